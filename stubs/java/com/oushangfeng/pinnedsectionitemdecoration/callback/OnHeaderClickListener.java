// A small stand-in for PinnedSectionItemDecoration 1.3 (com.oushangfeng.pinnedsectionitemdecoration), which
// no registry here serves.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/** Clicks on the pinned header; headerId is the header's view id (its root). */
public interface OnHeaderClickListener {

    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
