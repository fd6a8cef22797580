package com.qx.wz.net;

import com.qx.wz.net.internal.BaseObserver;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * SingleObserver whose failures arrive as RxException: any Throwable from the stream (network,
 * HTTP status, unreadable reply, failure code of a Feed) is converted before onError(RxException).
 */
public abstract class BaseSingleObserver<T> implements SingleObserver<T>, BaseObserver {

    /**
     * Nothing to do here; subclasses show their loading state and call super.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        onError(RxException.wrap(e));
    }
}
