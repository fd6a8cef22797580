package com.qx.wz.net.utils;

import com.qx.wz.net.Feed;
import com.qx.wz.net.RxException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 transformers for the Retrofit services.
 * <p>
 * Callers use them on both shapes a model may declare: Single&lt;Feed&lt;X&gt;&gt; and Single&lt;X&gt;
 * (many models declare the unwrapped type for a service that returns Feed&lt;X&gt;; at run time
 * the Feed still flows until getSingleFeedTransformer unwraps it). That is why the transformers
 * are typed loosely.
 */
public final class RxJavaUtil {

    /**
     * Feed.code of a successful call.
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * Stands for a null Feed.data, which a Single cannot emit; the observers turn it back into
     * null with {@link #orNull(Object)}.
     */
    private static final Object NO_DATA = new Object();

    private RxJavaUtil() {
    }

    /**
     * The request runs on the io scheduler and the result is delivered on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<Object, T> getSingleMainThread() {
        return new SingleTransformer<Object, T>() {
            @Override
            public SingleSource<T> apply(Single<Object> upstream) {
                return (Single<T>) upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps a Feed: code 200 emits its data (a null data comes to the Qx observers as null),
     * any other code fails with RxException(code, msg). A value that is not a Feed passes
     * unchanged.
     * <p>
     * The raw return type lets it apply to Single&lt;Feed&lt;X&gt;&gt; and to Single&lt;X&gt; alike
     * (see the class comment); T only documents the data type at the call site.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> SingleTransformer getSingleFeedTransformer() {
        return new SingleTransformer<Object, Object>() {
            @Override
            public SingleSource<Object> apply(Single<Object> upstream) {
                return upstream.flatMap(new Function<Object, SingleSource<Object>>() {
                    @Override
                    public SingleSource<Object> apply(Object value) {
                        if (!(value instanceof Feed)) {
                            return Single.just(value);
                        }
                        Feed feed = (Feed) value;
                        if (feed.getCode() != SUCCESS_CODE) {
                            return Single.error(new RxException(feed.getCode(), feed.getMsg()));
                        }
                        Object data = feed.getData();
                        return Single.just(data == null ? NO_DATA : data);
                    }
                });
            }
        };
    }

    /**
     * @return null for the stand-in of a null Feed.data, else the value itself
     */
    public static <T> T orNull(T value) {
        return value == NO_DATA ? null : value;
    }
}
