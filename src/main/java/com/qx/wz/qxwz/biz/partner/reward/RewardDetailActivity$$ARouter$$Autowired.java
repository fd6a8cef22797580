/*
 * Copies the "pageindex" integer extra of the launching intent into
 * RewardDetailActivity.mPageIndex when inject is called with that activity.
 */
package com.qx.wz.qxwz.biz.partner.reward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RewardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RewardDetailActivity substitute = (RewardDetailActivity) target;
    // The field's current value serves as the default, so an intent without the extra leaves
    // mPageIndex unchanged.
    substitute.mPageIndex = substitute.getIntent().getIntExtra("pageindex", substitute.mPageIndex);
  }
}
