/*
 * Copies the "url", "NEED_ACQUIRE_PRODUCT_COUNT" and "NEED_HIDE_TITLE_BAR_RIGHT_ICON" extras of a
 * WebViewActivity's launching intent into its matching package-private fields, after looking up
 * the router's serialization service.
 */
package com.qx.wz.qxwz.biz.showh5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
  
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
		WebViewActivity substitute = (WebViewActivity)target;
        substitute.mCurrentUrl = substitute.getIntent().getStringExtra("url");
        // Boolean extras default to the field's current value, so a missing extra leaves the field
        // unchanged.
        substitute.mNeedAcquireProductCount = substitute.getIntent().getBooleanExtra("NEED_ACQUIRE_PRODUCT_COUNT", substitute.mNeedAcquireProductCount);
        substitute.mNeedHideRightIcon = substitute.getIntent().getBooleanExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", substitute.mNeedHideRightIcon);
    }
}
