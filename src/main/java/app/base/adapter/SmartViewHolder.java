package app.base.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;
    private int mPosition = -1;

    /**
     * Instantiates a new Smart view holder.
     *
     * @param itemView the item view
     * @param listener the listener
     */
    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        // Rows are clickable by default; BaseRecyclerAdapter replaces this handler when it has its
        // own item listener.
        itemView.setOnClickListener(this);

        // Only rows without their own background get the theme's selectable background for press
        // feedback.
        if (itemView.getBackground() == null) {
            TypedValue background = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            // Padding is saved first because setting a background resource can replace it with the
            // drawable's padding.
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, background,
                    true)) {
                itemView.setBackgroundResource(background.resourceId);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    private View findViewById(int id) {
        // Id 0 addresses the item view itself.
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    /**
     * Text smart view holder.
     *
     * @param viewId the view id
     * @param value  the value
     * @return the smart view holder
     */
    public SmartViewHolder text(int viewId, CharSequence value) {
        View view = findViewById(viewId);
        // A missing view or one of the wrong type is skipped silently; each setter returns this
        // for chaining.
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
        return this;
    }

    /**
     * Text Color smart view holder.
     *
     * @param viewId  the view id
     * @param colorId the color id
     * @return the smart view holder
     */
    public SmartViewHolder textColorId(int viewId, int colorId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    /**
     * Text smart view holder.
     *
     * @param viewId   the view id
     * @param stringId the string id
     * @return the smart view holder
     */
    public SmartViewHolder text(int viewId, @StringRes int stringId) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringId);
        }
        return this;
    }

    /**
     * Image smart view holder.
     *
     * @param viewId       the view id
     * @param imageResource the resource id
     * @return the smart view holder
     */
    public SmartViewHolder image(int viewId, int imageResource) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imageResource);
        }
        return this;
    }

    /**
     * Sets position.
     *
     * @param position the position
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // -1 when the holder is not laid out by a RecyclerView, as in the ListView path; then
            // the position from getView is used, and with neither the click is dropped.
            int position = getAdapterPosition();
            if (position >= 0) {
                // getItemId is RecyclerView.NO_ID unless the adapter has stable ids.
                mListener.onItemClick(null, v, position, getItemId());
            } else if (mPosition > -1) {
                mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }
}
