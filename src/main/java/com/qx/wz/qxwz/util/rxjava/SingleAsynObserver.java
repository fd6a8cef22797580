/*
 * Gives background work an AsyncTask-like lifecycle by acting both as a Single's source and as its
 * observer. onSubscribe shows the loading dialog and calls onPreExecute, and subscribe runs
 * doInBackground with the stored params. onSuccess or onError then hides the dialog, calls
 * onPostExecute or onErrored, and clears the context and params. SingleAsynUtil.execute wires one
 * instance to both ends.
 */
package com.qx.wz.qxwz.util.rxjava;

import android.content.Context;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import com.qx.wz.qxwz.util.LoadingDialogHelper;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

/**
 * desc : 异步处理工具类
 */
public abstract class SingleAsynObserver<T, Params> implements SingleObserver<T>, SingleOnSubscribe<T> {

    /**
     * Cleared after the first terminal callback, so a reused instance would pass null to the
     * dialog helper.
     */
    private Context mContext;
    private Params params;

    public SingleAsynObserver() {
        this(null);
    }

    public SingleAsynObserver(Context context) {
        this(context, null);
    }

    public SingleAsynObserver(Context context, Params params) {
        mContext = context;
        this.params = params;
    }

    public void onPreExecute() {
    }

    public void onPostExecute(T t) {
    }

    public abstract T doInBackground(Params... params);

    public void onErrored(Throwable throwable) {

    }

    /**
     * Runs on the subscribing thread before the source starts, so the dialog and onPreExecute come
     * before doInBackground.
     */
    @Override
    public final void onSubscribe(Disposable d) {
        LoadingDialogHelper.getInstance().showLoadingDialog(mContext);
        onPreExecute();
    }

    @Override
    public final void onSuccess(T t) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(mContext);
        onPostExecute(t);
        //防止内存泄露 
        mContext = null;
        params = null;
    }

    @Override
    public final void onError(Throwable e) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(mContext);
        onErrored(e);
        //防止内存泄露
        mContext = null;
        params = null;
    }

    @Override
    public void subscribe(SingleEmitter<T> sourceEmitter) throws Exception {
        T t = doInBackground(wrapParams());
        sourceEmitter.onSuccess(t);
    }

    @SuppressWarnings("unchecked")
    private Params[] wrapParams() {
        // Params is erased at runtime, so the varargs array's element type is found from the
        // subclass's concrete doInBackground, with bridge methods skipped; it falls back to Object
        // when none is found. For a subclass declaring doInBackground(String... p), this builds a
        // String[1].
        Class<?> type = Object.class;
        for (Method m : getClass().getMethods()) {
            if ("doInBackground".equals(m.getName()) && !m.isBridge()
                    && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isArray()) {
                type = m.getParameterTypes()[0].getComponentType();
                break;
            }
        }
        Params[] array = (Params[]) Array.newInstance(type, 1);
        // The array always has one element, which is the constructor's params and may be null.
        array[0] = params;
        return array;
    }
}
