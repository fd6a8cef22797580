/*
 * Fetches captcha settings for the smart-verification view from two models obtained through
 * ModelManager and returns the results through a SmartAutoVerfyView.CaptchaSwitcherListener. Each
 * request adds one key to the token map from QXHashMap, runs the model's Single through the
 * RxJavaUtil feed transformer, and receives the outcome in a QxSingleObserver. Both methods
 * tolerate a null listener.
 */
package com.qx.wz.qxwz.biz.common.view.smartverify;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.CaptchaSwitcherBean;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.CompanyChangeModel;
import com.qx.wz.qxwz.model.LoginModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class SmartAutoVerfyViewManager {

  private CompanyChangeModel mCompanyChangeModel;
  private LoginModel mLoginModel;

  public SmartAutoVerfyViewManager(){
    mCompanyChangeModel = ModelManager.getModelInstance(CompanyChangeModel.class);
    mLoginModel = ModelManager.getModelInstance(LoginModel.class);
  }

  /**
   * Puts configKey into the token map and asks the company-change model for the switch value. A
   * success that carries a null bean is reported as a failure with a null exception, so the
   * listener must accept a null argument.
   */
  public void getCaptchaSwitcher(String configKey, SmartAutoVerfyView.CaptchaSwitcherListener callBack){
    QXHashMap.getTokenHashMap().put("configKey", configKey);
    mCompanyChangeModel.getCaptchaSwitcher(QXHashMap.getTokenHashMap())
      .compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<CaptchaSwitcherBean>() {
        @Override public void onSucceed(CaptchaSwitcherBean captchaSwitcherBean) {
            if(ObjectUtil.nonNull(callBack)){
              if(ObjectUtil.nonNull(captchaSwitcherBean)){
                callBack.getCaptchaSwitcherSuccess(captchaSwitcherBean.getConfigValue());
              }
              else{
                callBack.getCaptchaSwitcherFail(null);
              }
          }
        }

        @Override public void onFailed(RxException e) {
          if(ObjectUtil.nonNull(callBack)){
            callBack.getCaptchaSwitcherFail(e);
          }
        }
      });
  }
  /**
   * Requests an image captcha of the given type. On success, the resulting Image is passed to the
   * listener's getImgVerificationCodeSuccess.
   */
  public void getImgVerificationCode(String type, SmartAutoVerfyView.CaptchaSwitcherListener callBack) {
    Map<String, String> param =  QXHashMap.getTokenHashMap();
    param.put("type",type);
    mLoginModel.getCaptchaImgCode(param)
      .compose(RxJavaUtil.getSingleFeedTransformer())
      .subscribe(new QxSingleObserver<Image>() {
        @Override
        public void onSucceed(Image result) {
          if(ObjectUtil.nonNull(callBack)){
            callBack.getImgVerificationCodeSuccess(result);
          }
        }

        @Override
        public void onFailed(RxException e) {

        }
      });
  }
}
