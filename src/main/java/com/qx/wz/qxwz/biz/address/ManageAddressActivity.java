/*
 * Screen that lists the user's addresses through a presenter and view pair, reached by the router
 * path /user/address. Events from the list trigger a delete confirmation, open the edit screen, or
 * set the default address. The list is queried in init and again on every onResume, so it reloads
 * after returning from editing.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.bean.EventDefaultAddressBean;
import com.qx.wz.qxwz.bean.eventbus.EventDeleteAddress;
import com.qx.wz.qxwz.bean.eventbus.voicecode.EventEditAddress;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.IntentUtil;

@Route(name = "地址管理",path = "/user/address",extras = 1000)
@RootLayout(R.layout.act_manage_address)
public class ManageAddressActivity extends QxwzBaseActivity {

    public static void startRouterActivity(Context context) {
        // Uses the same path as the @Route annotation on this class.
        routerNavigation(context, ARouter.getInstance().build("/user/address"));
    }

    @BindView(R.id.view)
    View mView;
    private ManageAddressPresenter mPresenter;
    @AfterViews
    public void init(){
        mPresenter = new ManageAddressPresenter(this);
        ManageAddressView view= new ManageAddressView(this,mView,mPresenter);
        mPresenter.attachView(view);
        mPresenter.subscribe();
        mPresenter.queryAddress();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is null until init has run, so the check skips the query on any earlier
        // resume.
        if (mPresenter!=null){
            mPresenter.queryAddress();
        }
    }

    @Override
    public void onEventOnUI(EventClass eventClass) {
        // Dispatches on the event's runtime type. Other event types are ignored.
        if (eventClass!=null){
            if (eventClass instanceof EventDeleteAddress){
               showDeleteDialog(((EventDeleteAddress) eventClass).getmAddressId());
            }else if (eventClass instanceof EventEditAddress){
                go2EditAddressActivity(((EventEditAddress)eventClass).getmListBean());
            }else if (eventClass instanceof EventDefaultAddressBean){
                String addressId=((EventDefaultAddressBean)eventClass).getmAddressId();
                mPresenter.setDefaultAddress(addressId);
            }
        }
    }



    /**
     * 显示删除地址的对话框
     */
    private void showDeleteDialog(final String addressId){
        // Deletes only after the user confirms in the dialog.
        DialogUtil.dialog("确定删除地址吗", this, new DialogListener() {
            @Override
            public void afterDilog() {
                mPresenter.deleteAddress(addressId);
            }
        });
    }


    /**
     * 跳转到编辑地址activity
     */
    private void go2EditAddressActivity(AddressListBean bean){
        // Opens CreateAddressActivity in edit mode by passing the bean under "ADDRESS_LIST_BEAN",
        // the key that CreateAddressView also uses for its result.
        Intent intent=new Intent(this, CreateAddressActivity.class);
        Bundle bundle =new Bundle();
        bundle.putParcelable("ADDRESS_LIST_BEAN",bean);
        intent.putExtras(bundle);
        IntentUtil.startActivityForResult(this,intent, IntentKey.EDIT_ADDRESS);
    }


    /**
     * 监听返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always reports RESULT_OK to the caller, then falls through to the default
        // handling.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

}
