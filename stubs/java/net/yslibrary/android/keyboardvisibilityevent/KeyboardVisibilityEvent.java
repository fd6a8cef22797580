// A small stand-in for KeyboardVisibilityEvent 2 (net.yslibrary.android.keyboardvisibilityevent), which no
// registry here serves.
package net.yslibrary.android.keyboardvisibilityevent;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's layout: the keyboard counts as open when the visible part of the window
 * is shorter than the root view by more than 15% of the root's height.
 */
public class KeyboardVisibilityEvent {

    private static final double KEYBOARD_MIN_HEIGHT_RATIO = 0.15;

    public static Unregistrar registerEventListener(final Activity activity,
                                                    final KeyboardVisibilityEventListener listener) {
        if (activity == null || listener == null) {
            throw new NullPointerException("activity and listener must not be null");
        }
        // This stub never reads the window's soft input mode, whereas the library throws an
        // IllegalArgumentException when the activity uses adjustNothing, since the visible frame
        // then never shrinks for the keyboard.
        final View root = getActivityRoot(activity);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpened = isKeyboardVisible(activity);

            @Override
            public void onGlobalLayout() {
                boolean isOpen = isKeyboardVisible(activity);
                if (isOpen != wasOpened) {
                    wasOpened = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new Unregistrar() {
            @Override
            public void unregister() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }

    public static boolean isKeyboardVisible(Activity activity) {
        View root = getActivityRoot(activity);
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        int heightDiff = rootHeight - visible.height();
        return rootHeight > 0 && heightDiff > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
    }

    private static View getActivityRoot(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }
}
