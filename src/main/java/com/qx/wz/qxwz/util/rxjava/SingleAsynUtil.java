/*
 * Starts a SingleAsynObserver by making it both the source and the subscriber of one Single, with
 * RxJavaUtil's main-thread transformer applied last.
 */
package com.qx.wz.qxwz.util.rxjava;

import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.utils.ObjectUtil;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public class SingleAsynUtil {

    public static void execute(SingleAsynObserver singleAsynObserver) {
        Single.create(singleAsynObserver)
                .compose(RxJavaUtil.getSingleMainThread())
                .subscribe(singleAsynObserver);
    }

    /**
     * With a null transformer nothing runs: no dialog and no callbacks. A given transformer is
     * applied before the main-thread one.
     */
    public static void execute(SingleAsynObserver singleAsynObserver, SingleTransformer singleTransformer) {
        if (ObjectUtil.nonNull(singleTransformer)) {
            Single.create(singleAsynObserver)
                    .compose(singleTransformer)
                    .compose(RxJavaUtil.getSingleMainThread())
                    .subscribe(singleAsynObserver);
        }
    }
}
