/*
 * Issues the two network calls of the forgotten-password flow and hands the results back to the
 * presenter it was built with. getUserInfo sends the account name and the typed image code, and
 * getImgCodeFormNet fetches a new image code and turns it into a Bitmap. Both requests pass
 * through the same single-value transformer before subscribing.
 */
package com.qx.wz.qxwz.biz.login.findpassword;

import android.content.Context;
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

  private FindPasswordModel mModel;

  public FindPasswordDataRepository(FindPasswordPresenter presenter) {
    mModel = ModelManager.getModelInstance(FindPasswordModel.class);
    mPresenter = presenter;
  }

  public void getUserInfo(Context mContext, String userName, String code) {
    Map<String, String> fields = new HashMap<>();
    // userName and imageCode are the request field names. Success reports false as isError, and
    // failure reports true with a null UserInfo, so the view can branch on the flag alone.
    fields.put("userName",userName);
    fields.put("imageCode",code);
    mModel.getUserInfo(fields).compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxSingleObserver<UserInfo>(mContext) {
      @Override
      public void onSucceed(UserInfo data) {
        mPresenter.getUserInfoResult(data,false);
      }

      @Override
      public void onFailed(RxException e) {
        mPresenter.getUserInfoResult(null,true);
      }
    });
  }

  /**
   * 刷新获取图形验证码
   */
  public void getImgCodeFormNet() {

    // The image request carries no fields.
    HashMap<String, String> loginReqBeanMap = new HashMap<>();
    mModel.getImgCode(loginReqBeanMap)
        .compose(RxJavaUtil.getSingleFeedTransformer())
        .subscribe(new QxSingleObserver<Image>() {
          @Override
          public void onSucceed(Image data) {
            String imgBase64strUrl = data.getPic();
            // If the pic string is blank or fails to decode, processing stops here without calling
            // the presenter, so the view keeps whatever image it already shows.
            if (StringUtil.isNotBlank(imgBase64strUrl)) {
              Bitmap imgBitmap = BitmapUtil.bytes2Bimap(imgBase64strUrl);
              if (imgBitmap != null) {
                mPresenter.getImgCode(imgBitmap);
              }
            }
          }

          @Override
          public void onFailed(RxException e) {

          }
        });
  }


}
