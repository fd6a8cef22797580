// A small stand-in for FloatWindow 1.0 (com.yhao.floatwindow), which no registry here serves.
package com.yhao.floatwindow;

/** Told what the floating window does. */
public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
