/*
 * Copies the routed fragment's argument bundle into its templatepypeid, status and template fields
 * under the same key names. The fragment must have arguments set, and absent int keys read as 0.
 */
package com.qx.wz.qxwz.biz.message.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;

public class MessageListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListFragment substitute = (MessageListFragment)target;
    substitute.templatepypeid = substitute.getArguments().getInt("templatepypeid");
    substitute.status = substitute.getArguments().getInt("status");
    substitute.template = substitute.getArguments().getParcelable("template");
  }
}
