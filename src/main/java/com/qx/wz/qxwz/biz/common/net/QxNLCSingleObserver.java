package com.qx.wz.qxwz.biz.common.net;

import android.content.Context;

import com.qx.wz.net.BaseSingleObserver;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.LoadingDialogHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 不检查登录状态的请求回调 (No Login Check): like QxSingleObserver, but a login error code does
 * not open login; used for requests made without or around login (protocol, push, login itself).
 * Network and system errors still post EventErrorNetWork / EventErrorSystem.
 */
public abstract class QxNLCSingleObserver<T> extends BaseSingleObserver<T> implements QxObserver<T> {

    private Context mLoadingContext;

    public QxNLCSingleObserver() {
    }

    public QxNLCSingleObserver(Context context) {
        mLoadingContext = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        LoadingDialogHelper.getInstance().showLoadingDialog(mLoadingContext);
    }

    @Override
    public void onSuccess(@NonNull T t) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(mLoadingContext);
        mLoadingContext = null;
        onSucceed(RxJavaUtil.orNull(t));
    }

    @Override
    public void onError(RxException e) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(mLoadingContext);
        mLoadingContext = null;
        ConfigUtil.checkErrorNetworkOrSystemWebview(e.getCode(), e.getMsg());
        // the server's message (wrong password, used phone number, ...) is shown to the user
        ConfigUtil.checkAppToast(e);
        onFailed(e);
    }
}
