/*
 * Hosts the address form screen, building its presenter and a CreateAddressView around the bound
 * root view. An AddressListBean from the intent extras is passed in when extras exist, otherwise
 * null. It also intercepts the back key to ask for confirmation when the form has unsaved input.
 */
package com.qx.wz.qxwz.biz.address;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;

@RootLayout(R.layout.act_create_address)
public class CreateAddressActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;

    private CreateAddressView mAddressView;
    private CreateAddressPresenter mPresenter;

    @AfterViews
    public void init() {
        mPresenter = new CreateAddressPresenter(this);
        AddressListBean addressListBean = null;
        if (getIntent().getExtras() != null) {
            addressListBean = getIntent().getExtras().getParcelable("ADDRESS_LIST_BEAN");
        }
        // The view must be attached before subscribe, because subscribe calls initView on the
        // attached view. The area query is sent last, once the view exists to receive its result.
        mAddressView = new CreateAddressView(this, mView, mPresenter,addressListBean);
        mPresenter.attachView(mAddressView);
        mPresenter.subscribe();
        mPresenter.queryArea();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with changed input is intercepted; any other key, or back on an
        // untouched form, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAddressView.isInputChange()) {
            DialogUtil.dialog(getString(R.string.create_back_prompt), this, new DialogListener() {
                @Override
                public void afterDilog() {
                    // The page closes only from the dialog's confirm callback.
                    finish();
                }
            });
            // Consume the back key so the page only closes after confirmation
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
