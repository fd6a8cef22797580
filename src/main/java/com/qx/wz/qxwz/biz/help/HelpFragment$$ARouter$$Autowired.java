/*
 * Fills HelpFragment's page index from its ARouter arguments. inject reads the int stored under
 * "pageindex" and writes it to the static mPageIndex. It also fetches the serialization service.
 */
package com.qx.wz.qxwz.biz.help;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HelpFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HelpFragment substitute = (HelpFragment)target;
    // getArguments must not be null here. Bundle.getInt gives 0 when the key is absent, and 0
    // means the first tab.
    substitute.mPageIndex = substitute.getArguments().getInt("pageindex");
  }
}
