// A small stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe) on AndroidX RecyclerView;
// the only served version (1.1.4) has another API and the support RecyclerView.
package com.yanzhenjie.recyclerview.swipe;

/** The clicked menu button: its index in the menu, and a way to close the menu. */
public final class SwipeMenuBridge {

    private final SwipeMenuLayout mLayout;
    private final int mPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int position) {
        mLayout = layout;
        mPosition = position;
    }

    /** Index of the button in its menu, in addMenuItem order. */
    public int getPosition() {
        return mPosition;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }
}
