/*
 * Single observer that ties a shared loading dialog to one request. The dialog is shown on
 * subscribe and hidden on either outcome. Results and errors are then handed to onSucceed and
 * onFailed for subclasses.
 */
package com.qx.wz.qxwz.biz.common.net;

import android.content.Context;

import com.qx.wz.net.BaseSingleObserver;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.util.LoadingDialogHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

@SuppressWarnings("All")
@Deprecated
public abstract class QxNCSingleObserver<T> extends BaseSingleObserver<T> implements QxObserver<T> {
    /**
     * May stay null when the no-argument constructor is used; it is also nulled after the first
     * success or error.
     */
    private Context mContext;

    public QxNCSingleObserver() {
    }

    public QxNCSingleObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        // Runs after the base class has recorded the Disposable, so the dialog appears only once
        // the request is subscribed.
        LoadingDialogHelper.getInstance().showLoadingDialog(mContext);
    }

    @Override
    public void onSuccess(@NonNull T t) {
        // The dialog is hidden before onSucceed runs, so anything that callback opens is not
        // covered by the loading dialog.
        LoadingDialogHelper.getInstance().hideLoadingDialog(mContext);
        onSucceed(t);
        //防止fragment按返回键的时候此处代码还未执行，此时Context已经被系统杀死，导致LoadingDailog出问题
        mContext = null;
    }

    @Override
    public void onError(RxException e) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(mContext);
        onFailed(e);
        //防止fragment按返回键的时候此处代码还未执行，此时Context已经被系统杀死，导致LoadingDailog出问题
        mContext = null;
    }

}
