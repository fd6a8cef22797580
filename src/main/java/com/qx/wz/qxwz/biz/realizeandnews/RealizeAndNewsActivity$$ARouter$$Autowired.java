/*
 * Copies the "tabindex" intent extra into the activity's mPage, falling back to the field's
 * current value when the extra is missing; the serialization service is looked up first and kept
 * in a field.
 */
package com.qx.wz.qxwz.biz.realizeandnews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealizeAndNewsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealizeAndNewsActivity substitute = (RealizeAndNewsActivity)target;
    substitute.mPage = substitute.getIntent().getIntExtra("tabindex", substitute.mPage);
  }
}
