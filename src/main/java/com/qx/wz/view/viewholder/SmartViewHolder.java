/*
 * Wraps one list item view. It forwards item clicks to an AdapterView-style listener and offers
 * shortcuts that set text on child views by id. The click handler is installed only when a
 * listener is given, and each call resolves the adapter position at click time. The text helpers
 * look the view up again on every call.
 */
package com.qx.wz.view.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of BaseRecyclerAdapter: finds views in its item and reports item clicks as
 * AdapterView.OnItemClickListener.onItemClick(null, itemView, position, itemId).
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        if (listener != null) {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A holder being removed has no position; its clicks are dropped.
        int position = getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            // The parent argument is always null, so listeners must rely on view and position.
            // getItemId is NO_ID unless the adapter uses stable ids.
            mListener.onItemClick(null, v, position, getItemId());
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (T) itemView.findViewById(id);
    }

    public SmartViewHolder text(@IdRes int id, CharSequence sequence) {
        View view = itemView.findViewById(id);
        // An id that is missing, or that isn't a TextView, is ignored without error.
        if (view instanceof TextView) {
            ((TextView) view).setText(sequence);
        }
        return this;
    }

    public SmartViewHolder text(@IdRes int id, @StringRes int stringRes) {
        View view = itemView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringRes);
        }
        return this;
    }
}
