package app.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public abstract class RefreshAndLoadMoreAdapter<T,D extends UltimateRecyclerviewViewHolder>  extends UltimateViewAdapter {
    /**
     * The Items.
     */
    protected List<T> items;

    /**
     * The M on long item click listener.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    /**
     * Create a new adapter backed by a list of {@link T} objects
     * @param items the list of events to be understood by the adapter
     */
    public RefreshAndLoadMoreAdapter(final List<T> items) {
        // Kept by reference; the insert and remove helpers change the caller's list directly.
        this.items = items;

    }

    /**
     * 查找只接收一个 View 参数的构造方法.
     *
     * @param viewHolderClass the view holder class
     * @return the constructor
     */
    private Constructor<?> getConstructorWithView(Class<? extends D> viewHolderClass) {
        Constructor<?>[] constructors = viewHolderClass.getDeclaredConstructors();
        if (constructors != null) {
            for (Constructor<?> constructor : constructors) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                // Only a single parameter that accepts a View matches; one typed as a View
                // subclass does not. Constructors of non-static inner classes carry the outer
                // instance as an extra parameter and never match.
                if (parameterTypes != null && parameterTypes.length == 1
                        && parameterTypes[0].isAssignableFrom(View.class)) {
                    return constructor;
                }
            }
        }
        // No match is a programming error, reported as an unchecked exception.
        throw new RuntimeException("Impossible to found a constructor with a view for " + viewHolderClass.getSimpleName());
    }


    @Override
    public UltimateRecyclerviewViewHolder newFooterHolder(final View view) {
        return new FootViewHolder(view);
    }

    @Override
    public D newHeaderHolder(final View view) {
        return null;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        return new UltimateRecyclerviewViewHolder<T>(parent);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(final ViewGroup parent) {

        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false));
    }

    /**
     * Gets view holder.
     *
     * @param view the view
     * @return the view holder
     */
    public abstract D getViewHolder(View view);


    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //        override and do nothing
    }

    /**
     *    绑定数据.
     *
     * @param holder holder
     * @param position position
     */
    protected void onBindTypeFourViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //override and do nothing
    }
    /**
     *   绑定数据.
     *
     * @param holder holder
     * @param position position
     */
    protected void onBindTypeFiveViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //        override and do nothing
    }
    /**
     *    绑定数据.
     *
     * @param holder holder
     * @param position position
     */
    protected void onBindTypeTwoViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //override and do nothing
    }



    @Override
    public long generateHeaderId(final int position) {
        return -1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Types 4, 5 and 2 go to the overridable hooks, 1 to the header hook and 0 to item data;
        // any other type binds nothing but still gets the click listeners.
        if (getItemViewType(position) == 4) {
            onBindTypeFourViewHolder(holder, position);
        } else if (getItemViewType(position) == 5) {
            onBindTypeFiveViewHolder(holder, position);
        } else if (getItemViewType(position) == 1) {
            onBindHeaderViewHolder(holder, position);
        } else if (getItemViewType(position) == 2) {
            onBindTypeTwoViewHolder(holder, position);
        } else if (getItemViewType(position) == 0) {

            final T element;
            // Read under the same lock as getItem, getObjects and hasItem.
            synchronized (g) {
                element = this.items.get(getDataPosition(position));
            }

            onBindItemViewHolder((D)holder, element, position);
        }

        // Listeners get the adapter position, header included, on every view type; index items
        // with getDataPosition. The position is fixed at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.setOnItemClick(position);
                }
            });}
        if (mOnLongItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnLongItemClickListener.onLongItemClick(view, position);
                    // 注意这里要用true
                    return true;
                }
            });
        }
    }

    /**
     *      绑定数据.
     *
     * @param holder holder
     * @param data data
     * @param position position
     */
    protected abstract void onBindItemViewHolder(D holder, T data, int position);


    /**
     *   Returns the position of the event according to the adapter.
     *
     * @param position from the ViewHolder
     * @return position of item depending on if there is a
     *         header or not
     */
    protected int getDataPosition(int position) {
        // Maps an adapter position to an index into items, clamped to 0..size-1. With a header,
        // position 0 gives -1 and clamps to 0; position 5 over 3 items gives 4 and falls back to
        // 0. With no items the result is 0, which items.get then rejects.
        final int result = position + (hasHeaderView() ? -1 : 0);
        if (result >= getAdapterItemCount()) {
            return 0;
        }
        else{
            return result<0?0:result;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data items only, without header or footer.
        return items.size();
    }

    /**
     * 获取布局ID
     *
     * @return the item layout res id
     */
    public abstract int getItemLayoutResId();

    /**
     * Is empty boolean.
     *
     * @return the boolean
     */
    public boolean isEmpty() {
        return items.size() == 0;
    }

    /**
     * Gets object.
     *
     * @param mPosition the position
     * @return the object
     */
    public T getItem(final int mPosition) {
        synchronized (g) {
            return items.get(mPosition);
        }
    }

    /**
     * Gets objects.
     *
     * @return the objects
     */
    public List<T> getObjects() {
        synchronized (g) {
            // Returns a copy, so callers can iterate or change it without touching the adapter's
            // list.
            return new ArrayList<>(this.items);
        }
    }

    /**
     * Has item boolean.
     *
     * @param item the item
     * @return the boolean
     */
    public boolean hasItem(final T item) {
        synchronized (g) {
            // Matches with equals, so a distinct but equal element counts as present.
            return this.items.contains(item);
        }
    }

    /**
     * 长条目点击事件监听
     */
    public interface OnRecyclerViewLongItemClickListener {
        /**
         * On long item click.
         *
         * @param view     the view
         * @param position the position
         */
        void onLongItemClick(View view, int position);
    }

    /**
     * Being non-static, this holder's constructor also takes the enclosing adapter, so
     * getConstructorWithView would not find it.
     */
    public class RefreshAndLoadMoreViewHolder extends  UltimateRecyclerviewViewHolder{

        /**
         * Instantiates a new view holder.
         *
         * @param view the view
         */
        public RefreshAndLoadMoreViewHolder(final View view) {
            super(view);
        }
    }
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    /**
     * The M on item click listener.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Sets on item click listener.
     *
     * @param listener the listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 设置条目点击事件监听
     */
    public interface OnItemClickListener {
        /**
         * Set on item click.
         *
         * @param position the position
         */
        void setOnItemClick(int position);
    }

    /**
     * Insert last.
     *
     * @param element the element
     */
    public void insertLast(final T element) {
        insertLastInternal(this.items, element);
    }

    /**
     * Insert first.
     *
     * @param element the element
     */
    public void insertFirst(final T element) {
        insertFirstInternal(this.items, element);
    }

    /**
     * Insert.
     *
     * @param elements the elements
     */
    public void insert(final List<T> elements) {
        insertInternal(elements, this.items);
    }

    /**
     * Remove first.
     */
    public void removeFirst() {
        removeFirstInternal(this.items);
    }

    /**
     * Remove last.
     */
    public void removeLast() {
        removeLastInternal(this.items);
    }

    /**
     * Remove all.
     */
    public void removeAll() {
        clearInternal(this.items);
    }

    /**
     * Remove at.
     *
     * @param position the position
     */
    public final void removeAt(final int position) {
        removeInternal(this.items, position);
    }

    /**
     * Swap positions.
     *
     * @param from the from
     * @param to   the to
     */
    public final void swapPositions(final int from, final int to) {
        swapPositions(this.items, from, to);
    }

    protected class FootViewHolder extends UltimateRecyclerviewViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Sets stable id.
     *
     * @param stable the stable
     */
    public void setStableId(boolean stable) {
        // setHasStableIds throws once observers are registered; here the call is skipped instead,
        // so the request is silently dropped after the adapter is attached.
        if(!hasObservers())
            setHasStableIds(stable);
    }

}
