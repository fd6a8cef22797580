/*
 * Fills SmartH5Activity's route parameter from its launching intent, after first looking up
 * ARouter's serialization service.
 */
package com.qx.wz.qxwz.biz.partner.reward.smart;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartH5Activity substitute = (SmartH5Activity)target;
    // The "url" extra goes straight into the field, so the field cannot be private.
    substitute.mCurrentUrl = substitute.getIntent().getStringExtra("url");
  }
}
