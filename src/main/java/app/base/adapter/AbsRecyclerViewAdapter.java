package app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @param <T> the type parameter
 */
public abstract class AbsRecyclerViewAdapter<T, D extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<D> {

    /**
     * The M inflater.
     */
    public LayoutInflater mInflater;
    /**
     * The M list.
     */
    public List<T> mList;
    /**
     * The M context.
     */
    public Context mContext;
    /**
     * The M on long item click listener.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Instantiates a new Abs recycler view adapter.
     *
     * @param mContext the m context
     * @param mList    the m list
     */
    public AbsRecyclerViewAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        // The list is kept by reference, so changes made through the caller's copy show up here
        // but are not notified.
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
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
        // Returning true consumes the long press so no ordinary click follows it.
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
        // attachToRoot must be false: RecyclerView attaches item views itself and rejects ones
        // that already have a parent.
        final View view = mInflater.inflate(getItemLayoutID(), parent,
                false);
        return getViewHolder(view);
    }

    /**
     * Gets view holder.
     *
     * @param view the view
     * @return the view holder
     */
    public abstract D getViewHolder(View view);

    @Override
    public void onBindViewHolder(D holder, final int position) {
        bindData(holder, mList.get(position), position);

        // Listeners are attached only while binding, so one set after rows are shown takes effect
        // on their next bind.
        if (mOnItemClickListener != null) {
            // The position is captured at bind time; the full notifyDataSetChanged in every
            // mutator rebinds all rows, keeping it current.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
        }
        if (mOnLongItemClickListener != null) {
            holder.itemView.setOnLongClickListener(
                    view -> dispatchLongItemClick(position, view));
        }

    }

    /**
     * Bind data.
     *
     * @param holder   the holder
     * @param data     the data
     * @param position the position
     */
    public abstract void bindData(D holder, T data, int position);

    /**
     * Gets item layout id.
     *
     * @return the item layout id
     */
    public abstract int getItemLayoutID();

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Add item.
     *
     * @param data the data
     */
    public void addItem(T data) {
        mList.add(data);
        this.notifyDataSetChanged();
    }

    /**
     * Is empty boolean.
     *
     * @return the boolean
     */
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    /**
     * Gets list.
     *
     * @return the list
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * Add list.
     *
     * @param list the list
     */
    public void addList(List<T> list) {
        // A null list throws NullPointerException from addAll before anything is notified.
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Remove all.
     */
    public void removeAll() {
        mList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Remove item.
     *
     * @param position the position
     */
    public void removeItem(int position) {
        // Removes by index, not by value; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        mList.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    public T getItem(int position) {
        return mList.get(position);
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
