/*
 * When the router injects a SolutionDetailActivity, fills its category field from the launching
 * intent's "category" string extra; it also looks up the router's serialization service.
 */
package com.qx.wz.qxwz.biz.solution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SolutionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SolutionDetailActivity, or the cast throws.
    SolutionDetailActivity substitute = (SolutionDetailActivity)target;
    substitute.mCategory = substitute.getIntent().getStringExtra("category");
  }
}
