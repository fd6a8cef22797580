/*
 * Fills AuthApplyActivity's routed fields from its launching intent. inject reads the int extra
 * authtype, keeping the field's current value when the extra is absent, and the string extra
 * pagesource, which becomes null when absent.
 */
package com.qx.wz.qxwz.biz.auth.apply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthApplyActivity substitute = (AuthApplyActivity)target;
    substitute.mAuthType = substitute.getIntent().getIntExtra("authtype", substitute.mAuthType);
    substitute.mPageSource = substitute.getIntent().getStringExtra("pagesource");
  }
}
