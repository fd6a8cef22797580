/*
 * ARouter calls inject with the activity. It copies the launching intent's RECHARGE_NO string
 * extra into mRechargeNo, which stays null if the extra is absent.
 */
package com.qx.wz.qxwz.biz.recharge.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeDetailActivity substitute = (RechargeDetailActivity)target;
    substitute.mRechargeNo = substitute.getIntent().getStringExtra("RECHARGE_NO");
  }
}
