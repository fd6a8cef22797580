// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

/** Told when a button of an item's swipe menu is clicked; position is the item's adapter position. */
public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
