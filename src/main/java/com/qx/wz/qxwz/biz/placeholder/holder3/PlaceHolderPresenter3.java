/*
 * Presenter for holder3 that creates its own PlaceHolderDataRepository3 and, on subscribe, asks
 * the attached view to set itself up.
 */
package com.qx.wz.qxwz.biz.placeholder.holder3;

import com.qx.wz.utils.ObjectUtil;

public class PlaceHolderPresenter3<V extends PlaceHolderContract3.View> extends PlaceHolderContract3.Presenter {

    private PlaceHolderDataRepository3 mModel;

    public PlaceHolderPresenter3(){
        mModel = new PlaceHolderDataRepository3();
    }

    @Override
    public void subscribe() {
        // With no view attached, subscribe does nothing.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

}
