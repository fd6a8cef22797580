/*
 * Decides which endpoint loads the partner list and relays the outcome to the attached view.
 * subscribe asks the view to set itself up. getAmbList picks the logged-in or not-logged-in
 * repository call from ConfigUtil.isLogin and passes itself as the callback. The repository then
 * calls getAmbListSuccess or getAmbListFail, and each reaches the view only while one is attached.
 */
package com.qx.wz.qxwz.biz.distributors.ecological;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.EcologicalAmbBean;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;

public class EcologicalPartnerPresenter<V extends EcologicalPartnerContract.View> extends EcologicalPartnerContract.Presenter {

    private EcologicalPartnerDataRepository mModel;

    public EcologicalPartnerPresenter() {
        mModel = new EcologicalPartnerDataRepository();
    }

    @Override
    public void subscribe() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().initView();
        }
    }

    /***
     * 获取生态合作伙伴列表
     **/
    @Override
    public void getAmbList() {
        // With no view attached, for instance after detachView, no request is sent at all.
        if (ObjectUtil.nonNull(getMvpView())) {
            if (ConfigUtil.isLogin()){
                mModel.getAmbList(getMvpView().getContext(), this);
            }else {
                mModel.getAmbListNotLogin(getMvpView().getContext(), this);
            }
        }
    }

    /***
     * 获取生态合作伙伴列表  成功
     **/
    @Override
    public void getAmbListSuccess(EcologicalAmbBean response) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getAmbListSuccess(response);
        }
    }

    /***
     * 获取生态合作伙伴列表  失败
     **/
    @Override
    public void getAmbListFail(RxException e) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().getAmbListFail(e);
        }
    }
}
