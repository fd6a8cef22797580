// A small stand-in for KeyboardVisibilityEvent 2 (net.yslibrary.android.keyboardvisibilityevent), which no
// registry here serves.
package net.yslibrary.android.keyboardvisibilityevent;

/** Told when the soft keyboard opens or closes. */
public interface KeyboardVisibilityEventListener {

    void onVisibilityChanged(boolean isOpen);
}
