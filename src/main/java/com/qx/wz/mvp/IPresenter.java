package com.qx.wz.mvp;

/**
 * V is the view type this presenter receives through attachView.
 */
public interface IPresenter<V extends IView> {
    /**
     * all Presenter can implements
     */
    void subscribe();

    /**
     * all Presenter can implements
     */
    void unsubscribe();


    void attachView(V view);


    void detachView();

}
