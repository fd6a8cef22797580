/*
 * Pairs a View with a Presenter bound to that View type.
 */
package com.qx.wz.mvp;

public interface IContract {

    interface View extends IView {
    }

    interface Presenter<V extends View> extends IPresenter<V> {

    }
}
