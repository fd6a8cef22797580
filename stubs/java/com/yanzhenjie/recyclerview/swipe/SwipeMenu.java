// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The buttons of one side's swipe menu. */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
