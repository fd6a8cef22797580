/*
 * Connects ChooseAddressView to AddressRepository. subscribe only calls initView. Each
 * queryAddress asks the repository for the list, which comes back through queryAddressSuccess and
 * is passed straight to the view.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;

import com.qx.wz.qxwz.bean.AddressListBean;

import java.util.List;

public class ChooseAddressPresenter extends AddressContract.ChooseAddressBasePresenter implements AddressContract.AddressListCallback {
    private AddressRepository mRepository;

    public ChooseAddressPresenter(Context context){
        mRepository=new AddressRepository(context);
    }
    @Override
    public void queryAddress() {
        mRepository.queryAddressList(this);
    }

    @Override
    public void subscribe() {
        mMvpView.initView();
    }

    @Override
    public void queryAddressSuccess(List<AddressListBean> list) {
        mMvpView.onQueryAddressSuccess(list);
    }
}
