/*
 * Sends each address request to AddressRepository with itself as the callback, and relays each
 * result to the attached MVP view. Only a successful edit also posts an EventRefreshOrder on the
 * default EventBus, so other subscribers can refresh. mMvpView comes from the base presenter and
 * must be attached before subscribe or any callback runs.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.AreaListBean;
import com.qx.wz.qxwz.bean.eventbus.EventRefreshOrder;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateAddressPresenter extends AddressContract.CreateAddressBasePresenter
        implements AddressContract.AreaListCallback, AddressContract.CreateAddressCallback, AddressContract.EditAddressCallback {

    private AddressRepository mRepository;
    private Context mContext;

    public CreateAddressPresenter(Context context) {
        mContext = context;
        mRepository = new AddressRepository(context);
    }


    @Override
    public void subscribe() {
        // Throws if no view has been attached yet.
        mMvpView.initView();
    }

    @Override
    public void queryArea() {
        mRepository.queryAreaList(this);
    }

    @Override
    public void createAddress(Map<String, String> map) {
        // The form values go through unchanged; createAddressSuccess or createAddressFail later
        // receives the outcome.
        mRepository.createAddress(map, this);
    }

    @Override
    public void editAddress(Map<String, String> paramsMap) {
        mRepository.editAddress(paramsMap, this);
    }

    @Override
    public void queryAreaSuccess(AreaListBean areaListBean) {
        mMvpView.onQueryAreaSuccess(areaListBean);
    }

    @Override
    public void createAddressSuccess(AddressListBean addressListBean) {
        mMvpView.onCreateAddressSuccess(addressListBean);
    }

    @Override
    public void createAddressFail(RxException e) {
        mMvpView.onCreateAddressFail(e);
    }

    @Override
    public void editAddressSuccess() {
        mMvpView.onEditAddressSuccess();
        // The event is posted after the view is told of the edit. A successful create posts
        // nothing.
        EventRefreshOrder order = new EventRefreshOrder();
        EventBus.getDefault().post(order);
    }
}
