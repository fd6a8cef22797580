/*
 * Fills UnionLoginActivity's routed extras: the static mPageIndex from pageindex and the instance
 * field mThirdPartyInfo from third_party. The current static value serves as the default, so an
 * intent without pageindex leaves the index from an earlier launch in place.
 */
package com.qx.wz.qxwz.biz.login.unionlogin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;

public class UnionLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnionLoginActivity substitute = (UnionLoginActivity)target;
    UnionLoginActivity.mPageIndex = substitute.getIntent().getIntExtra("pageindex", UnionLoginActivity.mPageIndex);
    substitute.mThirdPartyInfo = (ThirdPartyInfo) substitute.getIntent().getParcelableExtra("third_party");
  }
}
