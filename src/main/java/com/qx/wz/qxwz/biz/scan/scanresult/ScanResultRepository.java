/*
 * Sends the scan-login auth request through ScanModel and turns its single result into a call on
 * the presenter's authSuccess or authFail.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.ScanModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.SharedUtil;

public class ScanResultRepository {

    private ScanModel mScanModel;

    public ScanResultRepository(){
        mScanModel = ModelManager.getModelInstance(ScanModel.class);
    }

    public void auth(Context context, String content,String type, ScanResultContract.Presenter model){
        // The request carries the token plus a token map extended with the scanned content under
        // "content", the type under "type" and the value from SharedUtil.getUniqueId under "uuid".
        mScanModel.auth(ConfigUtil.getToken(), QXHashMap.getTokenHashMap()
                .add("content",content)
                .add("type",type)
                .add("uuid", SharedUtil.getUniqueId()))
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .compose(model.getDefLifecycleTransformer())
                .subscribe(new QxNLCSingleObserver<Object>(context) {
                    @Override
                    public void onSucceed(Object result) {
                        model.authSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        model.authFail(e);
                    }
                });
    }
}
