/*
 * Copies the "content" and "type" string extras from a ScanResultActivity's launching intent into
 * its mContent and mType fields when inject is called with that activity.
 */
package com.qx.wz.qxwz.biz.scan.scanresult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if target is not a ScanResultActivity, and an absent extra leaves its field
    // null.
    ScanResultActivity substitute = (ScanResultActivity)target;
    substitute.mContent = substitute.getIntent().getStringExtra("content");
    substitute.mType = substitute.getIntent().getStringExtra("type");
  }
}
