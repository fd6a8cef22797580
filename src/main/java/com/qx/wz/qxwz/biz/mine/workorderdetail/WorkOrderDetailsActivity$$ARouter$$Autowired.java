/*
 * Reads the "workordernum" string extra from the activity's intent into mWorkOrderNum when ARouter
 * injects fields; the field is null if the extra is missing, and a target of any other type fails
 * the cast.
 */
package com.qx.wz.qxwz.biz.mine.workorderdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkOrderDetailsActivity$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;
    
    @Override
    public void inject(final Object target) {
        // The serialization service is looked up again on every inject and stored, though the one
        // field filled here is a plain string.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        final WorkOrderDetailsActivity workOrderDetailsActivity = (WorkOrderDetailsActivity)target;
        workOrderDetailsActivity.mWorkOrderNum = workOrderDetailsActivity.getIntent().getStringExtra("workordernum");
    }
}
