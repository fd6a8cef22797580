/*
 * Presenter for holder5 that creates its own PlaceHolderDataRepository5 and, on subscribe, asks
 * the attached view to set itself up.
 */
package com.qx.wz.qxwz.biz.placeholder.holder5;

import com.qx.wz.utils.ObjectUtil;

public class PlaceHolderPresenter5<V extends PlaceHolderContract5.View> extends PlaceHolderContract5.Presenter {

    private PlaceHolderDataRepository5 mModel;

    public PlaceHolderPresenter5(){
        mModel = new PlaceHolderDataRepository5();
    }

    @Override
    public void subscribe() {
        // With no view attached, subscribe does nothing.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

}
