/*
 * Makes the two network calls of the find-password screen through FindPasswordModel and reports
 * the results to the presenter that created it. Each call builds a string map of parameters,
 * applies RxJavaUtil's single transformer and subscribes with a QxSingleObserver. The observer's
 * callbacks call back into the presenter.
 */
package com.qx.wz.qxwz.biz.login;

import android.graphics.Bitmap;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.UserInfo;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.FindPasswordModel;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordDataRepository {
    private FindPasswordPresenter mPresenter;
    private  FindPasswordModel mModel;
    public FindPasswordDataRepository(FindPasswordPresenter presenter) {
        this.mModel = ModelManager.getModelInstance(FindPasswordModel.class);
        this.mPresenter = presenter;
    }

    /**
     * The user name and image code are sent as "userName" and "imageCode"; every outcome reaches
     * the presenter, as (data, false) on success or (null, true) on failure.
     */
    public void getUserInfo(String user,String code){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", user);
        map.put("imageCode", code);
        mModel.getUserInfo(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<UserInfo>() {
                    @Override
                    public void onSucceed(UserInfo data) {
                        mPresenter.getUserInfoResult(data, false);
                    }

                    @Override
                    public void onFailed(RxException ex) {
                        mPresenter.getUserInfoResult(null, true);
                    }
                });
    }

    public void getImgCodeFormNet() {
        Map<String, String> map = new HashMap<String, String>();
        // The request carries an empty parameter map.
        mModel.getImgCode(map).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<Image>() {
            @Override
            public void onSucceed(Image imgCode) {
                // The pic string is decoded by BitmapUtil.bytes2Bimap; a blank string or a null
                // bitmap sends nothing, so the view keeps whatever image it showed before.
                String encryptionStr = imgCode.getPic();
                if (StringUtil.isNotBlank(encryptionStr)) {
                    Bitmap bitmap = BitmapUtil.bytes2Bimap(encryptionStr);
                    if (bitmap != null) {
                        mPresenter.getImgCode(bitmap);
                    }
                }
            }
            @Override
            public void onFailed(RxException ex) {

            }
        });
    }
}
