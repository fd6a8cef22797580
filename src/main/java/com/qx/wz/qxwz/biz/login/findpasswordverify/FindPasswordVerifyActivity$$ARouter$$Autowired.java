/*
 * Copies the "userinfo" parcelable extra of the launching intent into
 * FindPasswordVerifyActivity.mUserInfo when inject is called with that activity as target; an
 * intent without the extra leaves the field null.
 */
package com.qx.wz.qxwz.biz.login.findpasswordverify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.bean.UserInfo;

public class FindPasswordVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPasswordVerifyActivity substitute = (FindPasswordVerifyActivity)target;
    substitute.mUserInfo = substitute.getIntent().getParcelableExtra("userinfo");
  }
}
