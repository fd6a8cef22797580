/*
 * Fills QuickRenewActivity's mPageIndex from the launching intent's "pageindex" int extra.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuickRenewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickRenewActivity substitute = (QuickRenewActivity)target;
    // The field's current value is the fallback, so when the extra is missing mPageIndex keeps
    // whatever it already held.
    substitute.mPageIndex = substitute.getIntent().getIntExtra("pageindex", substitute.mPageIndex);
  }
}
