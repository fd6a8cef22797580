/*
 * Fills the activity's four string fields from its launching Intent, each read from the extra
 * named in that field's route annotation, so the route arguments are in place before the screen
 * uses them.
 */
package com.qx.wz.qxwz.biz.partner.reward.cashbackbills;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashbackBillsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the router's serialization service, which the plain string extras below do not use.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashbackBillsListActivity substitute = (CashbackBillsListActivity)target;
    substitute.mBillNo = substitute.getIntent().getStringExtra("billNo");
    substitute.mBillData = substitute.getIntent().getStringExtra("bill_data");
    substitute.mTotalAmount = substitute.getIntent().getStringExtra("bill_totalamount");
    substitute.mBillStatus = substitute.getIntent().getStringExtra("bill_status");
    
  }
}
