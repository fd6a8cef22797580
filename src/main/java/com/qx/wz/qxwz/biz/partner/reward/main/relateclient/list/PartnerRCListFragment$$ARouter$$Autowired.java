/*
 * Fills the fragment's type field from the "type" string in its arguments when inject is called
 * with that fragment. The target must be a PartnerRCListFragment with non-null arguments, or the
 * cast or the lookup throws.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.relateclient.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerRCListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerRCListFragment substitute = (PartnerRCListFragment)target;
    substitute.type = substitute.getArguments().getString("type");
  }
}
