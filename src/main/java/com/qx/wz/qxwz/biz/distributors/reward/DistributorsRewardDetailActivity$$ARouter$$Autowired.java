/*
 * Copies the "pageindex" int extra from the launching intent into
 * DistributorsRewardDetailActivity.mPageIndex when inject is called, keeping the field's current
 * value as the default when the extra is absent.
 */
package com.qx.wz.qxwz.biz.distributors.reward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DistributorsRewardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DistributorsRewardDetailActivity substitute = (DistributorsRewardDetailActivity)target;
    substitute.mPageIndex = substitute.getIntent().getIntExtra("pageindex", substitute.mPageIndex);
  }
}
