// A small stand-in for FloatWindow 1.0 (com.yhao.floatwindow), which no registry here serves.
package com.yhao.floatwindow;

import android.view.View;

/** A built floating window. */
public abstract class IFloatWindow {

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract int getX();

    public abstract int getY();

    public abstract void updateX(int x);

    public abstract void updateY(int y);

    public abstract View getView();
}
