/*
 * Lets the user pick a shipping address and returns it to the caller as a Parcelable
 * "ADDRESS_LIST_BEAN" extra with RESULT_OK. The previously chosen id arrives as the "ADDRESS_ID"
 * extra and is handed to ChooseAddressView, which the presenter refills on every onResume. A row
 * tap returns at once through an EventChooseAddress. Back asks for confirmation when the address
 * it would return differs from the one passed in.
 */
package com.qx.wz.qxwz.biz.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.eventbus.EventChooseAddress;
import com.qx.wz.qxwz.hybird.adress.AddressComfirmDialogFragment;
import com.qx.wz.utils.StringUtil;

/**
* Description: 选择收货地址页面
*/
@RootLayout(R.layout.act_choose_address)
public class ChooseAddressActivity extends QxwzBaseActivity {
    @BindView(R.id.view)
    View mView;
    private ChooseAddressPresenter mPresenter;
    private ChooseAddressView mAddressView;
    private String mAddressId;

    /**
     * Presenter and view are wired here after view binding; attachView must come before subscribe,
     * because subscribe calls initView on the view.
     */
    @AfterViews
    public void init(){
        mPresenter=new ChooseAddressPresenter(this);
        mAddressId = getIntent().getStringExtra("ADDRESS_ID");
        mAddressView=new ChooseAddressView(this,mView,mPresenter,mAddressId);
        mPresenter.attachView(mAddressView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void back(){
        dealBackPress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mPresenter!=null)
        mPresenter.queryAddress();
    }

    @Override
    public void onEventOnUI(EventClass event) {
        // Rows post EventChooseAddress when tapped; receiving one ends the page with that row's
        // bean.
        if(event!=null && event instanceof EventChooseAddress){
            setChooseAddress(((EventChooseAddress)event).getmListBean());
        }
    }

    /**
     * Always finishes with RESULT_OK; with a null bean the extra is still put but holds null.
     */
    private void setChooseAddress(AddressListBean listBean){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ADDRESS_LIST_BEAN", listBean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        dealBackPress();
    }

    /**
     * Three cases. With no address at all, it returns null. If the chosen id equals the passed-in
     * one (e.g. ADDRESS_ID "7" and chosen id "7"), it returns that address without asking.
     * Otherwise, such as when ADDRESS_ID was blank and the default entry is chosen, a dialog shows
     * person, mobile and address first.
     */
    private void dealBackPress(){
        final AddressListBean addressListBean = mAddressView.getChosenAddress();
        if (addressListBean == null) {
            setChooseAddress(null);
        } else if (StringUtil.isNotBlank(mAddressId) &&
                mAddressId.equals(addressListBean.getAddressId())) {
            setChooseAddress(addressListBean);
        } else {
            AddressComfirmDialogFragment.Builder builder = new AddressComfirmDialogFragment.Builder(mContext);
            builder.setPerson(getString(R.string.receive_person, addressListBean.getLinkman()))
                    .setMobile(getString(R.string.receive_mobile, addressListBean.getPhone()))
                    .setAddress(getString(R.string.receive_address, addressListBean.getAddressDetail()))
                    .setHasCloseIcon(true)
                    .setHeightScale(0.3f)
                    .setWidthScale(0.9f)
                    .setOnClickListener(new AddressComfirmDialogFragment.Builder.OnButtonClickListener() {
                        @Override
                        public void onPositiveClick() {
                            setChooseAddress(addressListBean);
                        }

                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onCloseClick() {

                        }
                    })
                    .create();
        }
    }
}
