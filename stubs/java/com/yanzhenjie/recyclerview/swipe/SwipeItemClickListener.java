// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

/** Told when an item is clicked. */
public interface SwipeItemClickListener {

    void onItemClick(View itemView, int position);
}
