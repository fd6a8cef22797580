package com.qx.wz.mvp;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * Extends LifecycleObserver so that an implementation can be registered with an androidx
 * Lifecycle.
 */
public interface IView extends LifecycleObserver {

    /**
     * all View can implements
     */
    void showLoading();

    /**
     * all View can implements
     */
    void showErrorMsg(String message);

    /**
     * all View can implements
     */
    void hideLoading();

    /**
     * all View can implements
     */
    void showMsg(String message);

    /**
     * @return the android view of this page
     */
    android.view.View getView();

    /**
     * close this current view(fragment or activity)
     */
    void close();

    /**
     * @return Context
     */
    Context getContext();

    /**
     * The RxLifecycle provider used to bind Rx streams to this view's lifecycle.
     */
    LifecycleProvider getProvider();
}
