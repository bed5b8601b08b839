/**
 * Stand-in for UltimateViewAdapter (com.marshalchen.ultimaterecyclerview, UltimateRecyclerView
 * library): the adapter base of UltimateRecyclerView. Rows come from onCreateViewHolder(parent);
 * when the owning UltimateRecyclerView has a load-more view and listener, a footer row made by
 * newFooterHolder follows the data rows. Also list helpers that change a data list and notify the
 * matching rows, guarded by the lock g. This stand-in never shows a header row. Only the members
 * the app's subclass uses.
 */
package com.marshalchen.ultimaterecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 2;

    /** Lock for reads and changes of the data list. */
    protected final Object g = new Object();

    /** Layout of the load-more footer row; 0 means no footer. Set by UltimateRecyclerView. */
    private int mLoadMoreLayoutId;

    /** Holder for the load-more footer view. */
    public abstract UltimateRecyclerviewViewHolder newFooterHolder(View view);

    /** Holder for a header view. */
    public abstract UltimateRecyclerviewViewHolder newHeaderHolder(View view);

    /** Holder for a data row. */
    public abstract UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent);

    /** Holder for the header row. */
    public abstract UltimateRecyclerviewViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Id of the sticky header group of a position. */
    public abstract long generateHeaderId(int position);

    /** Number of data rows, without header or footer. */
    public abstract int getAdapterItemCount();

    /**
     * Whether a header row comes first. This stand-in has no way to set a header view.
     */
    public boolean hasHeaderView() {
        return false;
    }

    void setLoadMoreLayout(int layoutId) {
        if (mLoadMoreLayoutId != layoutId) {
            mLoadMoreLayoutId = layoutId;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return mLoadMoreLayoutId != 0;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position >= getAdapterItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(mLoadMoreLayoutId, parent, false);
            return newFooterHolder(footer);
        }
        return onCreateViewHolder(parent);
    }

    // ---- list helpers ----

    protected <T> void insertLastInternal(List<T> list, T item) {
        int position;
        synchronized (g) {
            list.add(item);
            position = list.size() - 1;
        }
        notifyItemInserted(position);
    }

    protected <T> void insertFirstInternal(List<T> list, T item) {
        synchronized (g) {
            list.add(0, item);
        }
        notifyItemInserted(0);
    }

    protected <T> void insertInternal(List<T> insertList, List<T> list) {
        int start;
        synchronized (g) {
            start = list.size();
            list.addAll(insertList);
        }
        notifyItemRangeInserted(start, insertList.size());
    }

    protected <T> void removeFirstInternal(List<T> list) {
        synchronized (g) {
            if (list.isEmpty()) {
                return;
            }
            list.remove(0);
        }
        notifyItemRemoved(0);
    }

    protected <T> void removeLastInternal(List<T> list) {
        int position;
        synchronized (g) {
            if (list.isEmpty()) {
                return;
            }
            position = list.size() - 1;
            list.remove(position);
        }
        notifyItemRemoved(position);
    }

    protected <T> void clearInternal(List<T> list) {
        synchronized (g) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    protected <T> void removeInternal(List<T> list, int position) {
        synchronized (g) {
            if (position < 0 || position >= list.size()) {
                return;
            }
            list.remove(position);
        }
        notifyItemRemoved(position);
    }

    protected <T> void swapPositions(List<T> list, int from, int to) {
        synchronized (g) {
            Collections.swap(list, from, to);
        }
        notifyItemChanged(from);
        notifyItemChanged(to);
    }
}
