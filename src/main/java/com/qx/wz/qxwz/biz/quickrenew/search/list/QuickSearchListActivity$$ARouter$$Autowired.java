/*
 * Reads the "pageindex" int extra from the launching intent into
 * QuickSearchListActivity.mPageIndex when ARouter calls inject for that activity.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuickSearchListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickSearchListActivity substitute = (QuickSearchListActivity)target;
    // The field's current value is the default, so a missing extra leaves mPageIndex as it was (0
    // for an int field not yet set).
    substitute.mPageIndex = substitute.getIntent().getIntExtra("pageindex", substitute.mPageIndex);
  }
}
