/*
 * Gets a PersonApplyModel instance from ModelManager at construction and keeps it in mModel.
 */
package com.qx.wz.qxwz.biz.distributors;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.model.PersonApplyModel;

public class ApplyDistributorsDataRepository {
    private PersonApplyModel mModel;

    ApplyDistributorsDataRepository() {
        this.mModel = ModelManager.getModelInstance(PersonApplyModel.class);
    }

}
