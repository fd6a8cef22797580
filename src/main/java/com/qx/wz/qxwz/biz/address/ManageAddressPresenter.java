/*
 * Drives the address management screen by sending requests to AddressRepository and passing
 * results to the view. Delete and set-default each build a map with addressId and, when logged in,
 * the token. A successful set-default runs a fresh list query so the new default appears. A
 * successful delete calls the view, which queries again, and then posts EventRefreshOrder.
 * subscribe calls mMvpView.initView, so the view must be attached before subscribe runs.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;

import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.eventbus.EventRefreshOrder;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ManageAddressPresenter extends AddressContract.ManageAddressBasePresenter
        implements AddressContract.AddressListCallback,
                   AddressContract.DeleteAddressCallback,
                   AddressContract.DefaultAddressCallback {

    private AddressRepository mRepository;

    public ManageAddressPresenter(Context context){
        mRepository = new AddressRepository(context);
    }

    @Override
    public void queryAddress() {
        mRepository.queryAddressList(this);
    }

    @Override
    public void deleteAddress(String addressId) {
        Map<String,String> params = new HashMap<>();
        params.put("addressId",addressId);
        // When not logged in, the request carries only addressId.
        if (ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mRepository.deleteAddress(params,this);
    }

    @Override
    public void setDefaultAddress(String addressId) {
        Map<String,String> params = new HashMap<>();
        params.put("addressId",addressId);
        if (ConfigUtil.isLogin()) {
            params.put("token", ConfigUtil.getToken());
        }
        mRepository.setDefaultAddress(params,this);
    }
    @Override
    public void subscribe() {
        mMvpView.initView();
    }

    @Override
    public void queryAddressSuccess(List<AddressListBean> result) {
        mMvpView.onQueryAddressSuccess(result);
    }

    @Override
    public void deleteAddressSuccess() {
        mMvpView.onDeleteAddressSuccess();

        // This event goes out after the view has been told, on the default EventBus.
        EventRefreshOrder refreshList=new EventRefreshOrder();
        EventBus.getDefault().post(refreshList);
    }

    @Override
    public void setDefaultAddressSuccess() {
        // The reloaded list reaches the view through queryAddressSuccess, the same path as an
        // ordinary query.
        mRepository.queryAddressList(this);
    }
}
