/*
 * Copies the launching intent's "source" string extra into RegisterActivity's mSource. The target
 * must be a RegisterActivity because of the cast, and when the extra is missing mSource becomes
 * null.
 */
package com.qx.wz.qxwz.biz.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.mSource = substitute.getIntent().getStringExtra("source");
  }
}
