package com.qx.wz.qxwz.biz.common.net;

import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;

import io.reactivex.MaybeObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Maybe 请求回调：a value goes to onSucceed, a failure (as RxException) to onFailed, and an
 * empty result (e.g. filtered out) to onComplete, which subclasses implement. Nothing is shown
 * or posted here.
 */
public abstract class QxMaybeObserver<T> implements MaybeObserver<T>, QxObserver<T> {

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onSuccess(@NonNull T t) {
        onSucceed(RxJavaUtil.orNull(t));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailed(RxException.wrap(e));
    }
}
