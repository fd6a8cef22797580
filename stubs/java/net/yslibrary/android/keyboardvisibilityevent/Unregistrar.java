// A small stand-in for KeyboardVisibilityEvent 2 (net.yslibrary.android.keyboardvisibilityevent), which no
// registry here serves.
package net.yslibrary.android.keyboardvisibilityevent;

/** Stops a registered listener. */
public interface Unregistrar {

    void unregister();
}
