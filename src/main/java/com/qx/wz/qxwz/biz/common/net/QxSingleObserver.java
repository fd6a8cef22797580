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
 * 通用请求回调。With a Context the loading dialog is shown from subscribe until the result.
 * A failure first goes through the app-wide checks: an expired login opens login (ConfigUtil.
 * checkErrorCode), a network or system error posts EventErrorNetWork / EventErrorSystem for the
 * screens that show an error page; then onFailed gets it.
 */
public abstract class QxSingleObserver<T> extends BaseSingleObserver<T> implements QxObserver<T> {

    private Context mLoadingContext;

    public QxSingleObserver() {
    }

    public QxSingleObserver(Context context) {
        mLoadingContext = context;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        LoadingDialogHelper.getInstance().showLoadingDialog(mLoadingContext);
    }

    @Override
    public void onSuccess(@NonNull T t) {
        // hidden first, so a screen opened by onSucceed does not find the dialog still up
        LoadingDialogHelper.getInstance().hideLoadingDialog(mLoadingContext);
        mLoadingContext = null;
        onSucceed(RxJavaUtil.orNull(t));
    }

    @Override
    public void onError(RxException e) {
        LoadingDialogHelper.getInstance().hideLoadingDialog(mLoadingContext);
        mLoadingContext = null;
        ConfigUtil.checkErrorCode(e.getCode());
        ConfigUtil.checkErrorNetworkOrSystemWebview(e.getCode(), e.getMsg());
        // the server's message (wrong password, used phone number, ...) is shown to the user
        ConfigUtil.checkAppToast(e);
        onFailed(e);
    }
}
