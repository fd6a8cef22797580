package com.qx.wz.mvp;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of every presenter (XxxContract.Presenter). The page attaches its view, calls subscribe()
 * to start, and detachView() when it goes away; attachView binds the presenter's own click handlers
 * (a checked-in XxxPresenter_ViewBinding) in the view's root view, once per attach, and detachView
 * unbinds them; requests composed with
 * getDefLifecycleTransformer() are then dropped, so no result reaches a view that is gone.
 * A page may also add it as observer of its lifecycle (onStart/onDestroy(owner) overrides).
 */
public abstract class BasePresenter<V extends IContract.View> implements IContract.Presenter<V>, DefaultLifecycleObserver {

    protected final String TAG = getClass().getSimpleName();

    protected V mMvpView;

    /** The presenter's own view binding, made when a view with a root view attaches; released at detach. */
    private Unbinder mBinding;

    /** Emits once when the current requests must end; replaced when a view attaches again. */
    private BehaviorSubject<Object> mEnd = BehaviorSubject.create();

    @Override
    public void attachView(V view) {
        if (mEnd.hasValue()) {
            mEnd = BehaviorSubject.create();
        }
        mMvpView = view;
        View root = view != null ? view.getView() : null;
        if (mBinding == null && root != null) {
            mBinding = ButterKnife.bind(this, root);
        }
    }

    /**
     * Ends the pending requests, lets the view stop its own work, unbinds, then drops the view.
     */
    @Override
    public void detachView() {
        unsubscribe();
        if (mMvpView instanceof BaseView) {
            ((BaseView) mMvpView).unsubscribe();
        }
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /**
     * Context of the attached view; null while no view is attached.
     */
    public Context getContext() {
        return mMvpView != null ? mMvpView.getContext() : null;
    }

    /**
     * The page's onActivityResult, passed on by pages whose presenter started the other screen.
     */
    public void result(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Starts the page's work; the view is attached by then.
     */
    @Override
    public abstract void subscribe();

    /**
     * Ends every request composed with getDefLifecycleTransformer(). Subclasses that override it
     * call super.
     */
    @Override
    public void unsubscribe() {
        endRequests();
    }

    /**
     * Ties a request to this presenter: when the view detaches (or the page's lifecycle provider
     * is destroyed) the request is disposed and its observer gets no call at all.
     */
    public <T> SingleTransformer<T, T> getDefLifecycleTransformer() {
        final Observable<Object> end = endSignal();
        return new SingleTransformer<T, T>() {
            @Override
            public Single<T> apply(final Single<T> upstream) {
                return Single.create(emitter -> {
                    final CompositeDisposable group = new CompositeDisposable();
                    emitter.setDisposable(group);
                    // The end may already have come: then the request never starts.
                    group.add(end.take(1).subscribe(o -> group.dispose()));
                    if (!group.isDisposed()) {
                        group.add(upstream.subscribe(emitter::onSuccess, emitter::tryOnError));
                    }
                });
            }
        };
    }

    /**
     * The presenter's end, joined with the destroy event of the view's provider when it has one.
     */
    private Observable<Object> endSignal() {
        Observable<Object> end = mEnd;
        LifecycleProvider<?> provider = mMvpView != null ? mMvpView.getProvider() : null;
        if (provider != null) {
            Observable<Object> destroyed = provider.lifecycle()
                    .filter(event -> event == ActivityEvent.DESTROY || event == FragmentEvent.DESTROY)
                    .map(event -> (Object) event);
            end = Observable.merge(end, destroyed);
        }
        return end;
    }

    /**
     * When the presenter observes the page lifecycle, the page's end also ends the requests.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        endRequests();
    }

    private void endRequests() {
        if (!mEnd.hasValue()) {
            mEnd.onNext(Boolean.TRUE);
        }
    }
}
