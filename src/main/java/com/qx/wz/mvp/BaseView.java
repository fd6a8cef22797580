package com.qx.wz.mvp;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.qx.wz.base.AppToast;
import com.trello.rxlifecycle3.LifecycleProvider;

import butterknife.ButterKnife;

/**
 * Base of every MVP view (XxxContract.View). It holds the page's context and root view; setView
 * binds the view's @BindView/@OnClick members through its checked-in XxxView_ViewBinding.
 * A page may add it as observer of its lifecycle (onStart/onStop/onDestroy(owner) overrides).
 */
public abstract class BaseView implements IContract.View, DefaultLifecycleObserver {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    /** Root view of the page, set by setView. */
    protected View mView;

    /** Lifecycle of the hosting activity/fragment, for screens that bind Rx streams to it. */
    private LifecycleProvider mProvider;

    /**
     * Keeps the root view and binds this view's fields and click handlers inside it.
     */
    public void setView(View view) {
        mView = view;
        if (view != null) {
            // views built without setContext (e.g. BindAlipayView) use their root view's context
            if (mContext == null) mContext = view.getContext();
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public void setProvider(LifecycleProvider provider) {
        mProvider = provider;
    }

    @Override
    public LifecycleProvider getProvider() {
        return mProvider;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMsg(String message) {
        AppToast.showToast(message);
    }

    @Override
    public void showErrorMsg(String message) {
        AppToast.showToast(message);
    }

    /**
     * Releases what the view holds when its page goes away. Subclasses stop web views and the
     * like, then call super.
     */
    @Override
    public void close() {
        unsubscribe();
    }

    /**
     * Stops the view's own running work (count-downs, timers). Called when the presenter
     * detaches and when an observed lifecycle is destroyed.
     */
    public void unsubscribe() {
    }

    /**
     * When the view observes the page lifecycle, the page's end stops its work.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unsubscribe();
    }
}
