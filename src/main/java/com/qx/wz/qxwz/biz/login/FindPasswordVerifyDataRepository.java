package com.qx.wz.qxwz.biz.login;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.FindPasswordVerifyModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the two network calls of the verification step through FindPasswordVerifyModel and reports
 * the results to the presenter that created it. Each call sends a string map with the "receiver"
 * value through RxJavaUtil's single transformer and a QxSingleObserver.
 */
public class FindPasswordVerifyDataRepository {
    private FindPasswordVerifyPresenter mPresenter;
    private FindPasswordVerifyModel mModel;
    public FindPasswordVerifyDataRepository(FindPasswordVerifyPresenter presenter) {
        this.mModel = ModelManager.getModelInstance(FindPasswordVerifyModel.class);
        this.mPresenter = presenter;
    }
    /**
     * Sends "receiver" and "verifyCode"; success reports verifyCodeResult(true).
     */
    public void VerifyFromNet(String receiver,String verifyCode){
        Map<String, String> map = new HashMap<String, String>();
        map.put("receiver", receiver);
        map.put("verifyCode", verifyCode);
        mModel.VerifyCode(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        mPresenter.verifyCodeResult(true);
                    }
                    @Override
                    public void onFailed(RxException ex) {
                    }
                });
    }
    /**
     * Both outcomes of sending the code reach the presenter, as getVerifyResult(true) or
     * getVerifyResult(false).
     */
    public void getVerifyCodeFromNet(String receiver){
        Map<String, String> map = new HashMap<String, String>();
         map.put("receiver", receiver);
         mModel.getVerifyCode(map)
                 .compose(RxJavaUtil.getSingleFeedTransformer())
                 .subscribe(new QxSingleObserver<Object>() {
                     @Override
                     public void onSucceed(Object data) {
                         mPresenter.getVerifyResult(true);
                     }

                     @Override
                     public void onFailed(RxException ex) {
                         mPresenter.getVerifyResult(false);
                     }
                 });
    }
}
