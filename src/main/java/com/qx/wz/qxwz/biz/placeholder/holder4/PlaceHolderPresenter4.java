/*
 * Presenter for holder4 that creates its own PlaceHolderDataRepository4 and, on subscribe, asks
 * the attached view to set itself up.
 */
package com.qx.wz.qxwz.biz.placeholder.holder4;

import com.qx.wz.utils.ObjectUtil;

public class PlaceHolderPresenter4<V extends PlaceHolderContract4.View> extends PlaceHolderContract4.Presenter {

    private PlaceHolderDataRepository4 mModel;

    public PlaceHolderPresenter4(){
        mModel = new PlaceHolderDataRepository4();
    }

    @Override
    public void subscribe() {
        // With no view attached, subscribe does nothing.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

}
