/*
 * Requests one year's partner rewards through QxPartnerModel and forwards the outcome to the
 * presenter passed in as callback.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.QxPartnerModel;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.ObjectUtil;

import java.util.HashMap;

public class RewardDetailDataRepository {
  private QxPartnerModel    mModel    = ModelManager.getModelInstance(QxPartnerModel.class);

  /**
   * 通过年份获取 奖励
   *
   * @param context
   * @param callback
   */
  public void getPartnerReward(Context context, int year, RewardDetailContract.Presenter callback) {
    // Starts from the token map and adds the year as a decimal string under "year".
    final HashMap<String, String> map = QXHashMap.getTokenHashMap();
    map.put("year", year+"");
    // Both transformers are applied before subscribing; the second is obtained from the callback
    // presenter itself.
    mModel.getPartnerReward(map)
            .compose(RxJavaUtil.getSingleFeedTransformer())
            .compose(callback.getDefLifecycleTransformer())
            .subscribe(new QxSingleObserver<PartnerRewardBean>(context) {
              @Override
              public void onSucceed(PartnerRewardBean data) {
                // Success and failure each check the callback for null before reporting to it.
                if (ObjectUtil.nonNull(callback)) {
                  callback.getPartnerRewardSuccess(data);
                }
              }

              @Override
              public void onFailed(RxException e) {
                if (ObjectUtil.nonNull(callback)) {
                  callback.getPartnerRewardFail(e);
                }
              }
            });
  }


}
