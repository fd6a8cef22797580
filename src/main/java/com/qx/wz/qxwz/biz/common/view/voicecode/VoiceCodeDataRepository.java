/*
 * Sends the voice-code request for VoiceCodeLayout through VoiceCodeModel and reports a successful
 * reply to the layout's presenter.
 */
package com.qx.wz.qxwz.biz.common.view.voicecode;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.VoiceCodeModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.Map;

public class VoiceCodeDataRepository {
    private VoiceCodeModel mModel;
    private VoiceCodeLayout.VoiceCodePresenter mPresenter;

    public VoiceCodeDataRepository(VoiceCodeLayout.VoiceCodePresenter presenter) {
        mModel = ModelManager.getModelInstance(VoiceCodeModel.class);
        mPresenter = presenter;
    }

    public void getVoiceCodeFromNet(String url, Map<String, String> requestMap){
        // A null map sends no request at all.
        if(requestMap == null)
            return;

        if(ConfigUtil.isLogin()){
            // The token is written into the caller's own map, so it remains there for later
            // requests.
            requestMap.put("token", ConfigUtil.getToken());
        }

        // The reply body is not read. Success only notifies the presenter, and a failure leaves
        // the presenter uncalled, so the layout status does not change.
        mModel.getVoice(url,requestMap)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String json) {
                        mPresenter.onVoiceResult();
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
