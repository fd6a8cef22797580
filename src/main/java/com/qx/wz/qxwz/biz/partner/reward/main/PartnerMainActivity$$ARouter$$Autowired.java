/*
 * Copies router-passed extras into a PartnerMainActivity instance, looking up the router's
 * SerializationService before it reads the intent.
 */
package com.qx.wz.qxwz.biz.partner.reward.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerMainActivity substitute = (PartnerMainActivity)target;
    // getIntExtra falls back to the field's current value, so a launch without "pageindex" leaves
    // mPageIndex unchanged (0 for a fresh instance).
    substitute.mPageIndex = substitute.getIntent().getIntExtra("pageindex", substitute.mPageIndex);
  }
}
