package app.base.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * @param <T> the type parameter
 */
public abstract class BaseRecyclerAdapter<T, D extends SmartViewHolder>
        extends RecyclerView.Adapter<D> implements ListAdapter {
    /**
     * The M list.
     */
    private final List<T> mList;
    private final int mLayoutId;
    /**
     * Observers registered through the ListAdapter interface live here, apart from RecyclerView's
     * own. The mutators call only notifyDataSetChanged, so a ListView or GridView host also needs
     * notifyListDataSetChanged.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private int mLastPosition = -1;
    private boolean mOpenAnimationEnable = true;
    /**
     * The M context.
     */
    private Context mContext;
    private AdapterView.OnItemClickListener mListener;
    public LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The M on long item click listener.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;


    /**
     * Instantiates a new Abs recycler view adapter.
     *
     * @param context the context
     * @param list    the list
     */
    public BaseRecyclerAdapter(Context context, List<T> list) {
        // Stable ids can only be changed before any observer is registered, which holds inside the
        // constructor.
        setHasStableIds(false);
        mList = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Called from the constructor, before subclass fields are set, so getItemLayoutID must not
        // read subclass instance state.
        mLayoutId = getItemLayoutID();
    }

    /**
     * Instantiates a new Base recycler adapter.
     *
     * @param context  the context
     * @param list     the list
     * @param listener the listener
     */
    public BaseRecyclerAdapter(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        setHasStableIds(false);
        setOnItemClickListener(listener);
        mList = list;
        mContext = context;
        mLayoutId = getItemLayoutID();
    }

    /**
     * Sets on item click listener.
     *
     * @param listener the listener
     */
    public BaseRecyclerAdapter<T, D> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Sets on item click listener.
     *
     * @param listener the listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private void dispatchItemClick(int position, View view) {
        mOnItemClickListener.setOnItemClick(position);
    }

    private boolean dispatchLongItemClick(int position, View view) {
        mOnLongItemClickListener.onLongItemClick(view, position);
        return true;
    }

    /**
     * Sets on long item click listener.
     *
     * @param listener the listener
     */
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    @Override
    public D onCreateViewHolder(ViewGroup parent, int viewType) {
        // the three-argument constructor does not create the inflater
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        return getViewHolder(mInflater.inflate(getItemLayoutID(), parent, false), mListener);
    }

    @Override
    public void onViewAttachedToWindow(D holder) {
        super.onViewAttachedToWindow(holder);
        addAnimate(holder, holder.getLayoutPosition());
    }

    @Override
    public void onBindViewHolder(D holder, final int position) {
        T data = null;
        // Data is null for any position past the list, so bindData must accept a null item.
        if (position < mList.size()) {
            data = mList.get(position);
        }
        bindData(holder, data, position);
        // When set, this replaces the click handler SmartViewHolder installed at creation, so the
        // AdapterView listener is no longer called for that row.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
        }
        if (mOnLongItemClickListener != null) {
            // Returning true keeps a click from following the long press.
            holder.itemView.setOnLongClickListener(view -> dispatchLongItemClick(position, view));
        }
    }

    private void addAnimate(SmartViewHolder holder, int position) {
    }

    /**
     * Gets view holder.
     *
     * @param view     the view
     * @param listener the listener
     * @return the view holder
     */
    public abstract D getViewHolder(View view, AdapterView.OnItemClickListener listener);

    /**
     * Bind data.
     *
     * @param holder   the holder
     * @param data     the data
     * @param position the position
     */
    protected abstract void bindData(D holder, T data, int position);

    /**
     * Gets item layout id.
     *
     * @return the item layout id
     */
    public abstract int getItemLayoutID();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Notifies the attached observers that the underlying data is no longer valid or available.
     * Once invoked this adapter is no longer valid and should not report further data set
     * changes.
     */
    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    public void notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        D holder;
        if (convertView != null) {
            // ListView path: the holder rides on the view's tag, so convertView must come from
            // this adapter.
            holder = (D) convertView.getTag();
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        }
        // Outside a RecyclerView getAdapterPosition is -1, so SmartViewHolder falls back to this
        // stored position for clicks.
        holder.setPosition(position);
        onBindViewHolder(holder, position);
        addAnimate(holder, position);
        return convertView;
    }

    /**
     * Must stay below getViewTypeCount, as ListAdapter requires; 0 with a count of 1 keeps both
     * interfaces consistent.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Add item.
     *
     * @param data the data
     */
    public void addItem(T data) {
        mList.add(data);
        notifyDataSetChanged();
    }


    /**
     * Add list.
     *
     * @param list the list
     */
    public void addList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Remove all.
     */
    public void removeAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Remove item.
     *
     * @param position the position
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    public Object getItem(int position) {
        // Serves ListAdapter's getItem; callers cast the result to T. Throws
        // IndexOutOfBoundsException outside 0..size-1.
        return mList.get(position);
    }

    /**
     * Sets open animation enable.
     *
     * @param openAnimationEnable the open animation enable
     */
    public void setOpenAnimationEnable(boolean openAnimationEnable) {
        mOpenAnimationEnable = openAnimationEnable;
    }

    /**
     * Refresh base recycler adapter.
     *
     * @param newList the new list
     * @return the base recycler adapter
     */
    public BaseRecyclerAdapter<T, D> refresh(Collection<T> newList) {
        // newList must not be the backing list itself: it is cleared first, so nothing would be
        // copied back.
        mList.clear();
        mList.addAll(newList);
        notifyDataSetChanged();
        mLastPosition = -1;
        return this;
    }

    /**
     * Load more base recycler adapter.
     *
     * @param moreList the more list
     * @return the base recycler adapter
     */
    public BaseRecyclerAdapter<T, D> loadMore(Collection<T> moreList) {
        // Appends to the end; unlike refresh it leaves mLastPosition unchanged.
        mList.addAll(moreList);
        notifyDataSetChanged();
        return this;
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


}
