/*
 * Subscribes a Single without callbacks and returns the Disposable for later cancellation.
 */
package com.qx.wz.mvp;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class BaseDataRepository {

    public <T> Disposable subscribe(Single<T> single){
        return  single.subscribe();
    }
}
