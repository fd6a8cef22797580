/*
 * Holds a MainModel instance obtained from ModelManager when the repository is constructed.
 */
package com.qx.wz.qxwz.biz.main;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.qxwz.model.MainModel;

public class MainDataRepository {
    private MainModel mModel;
    public MainDataRepository() {
        mModel = ModelManager.getModelInstance(MainModel.class);
    }

    public void getMovies(int start, int count){

    }
}
