/*
 * Activity for the product selection page. It reads a product id from the launching intent, builds
 * a ShopView over the bound container, creates a ShopPresenter for that id, attaches the view and
 * subscribes to load data. Each time the page resumes it refreshes the shopping cart, but only
 * when the user is logged in. UI events switch between the network-error and system-error
 * overlays. The retry buttons hide both overlays and subscribe again.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.qxwz.util.ConfigUtil;

/**
 * 选择商品页面Activity
 **/
@RootLayout(R.layout.act_shop_product)
public class ShoppingActivity extends BaseActivity{

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.error_system)
    View mErrorSystem;
    @BindView(R.id.error_netowrk)
    View mErrorNet;
    private ShopPresenter mPresenter;

    @AfterViews
    void onCreate() {
        //接受Intent传递的产品ID
        Intent intent = getIntent();
        // When the "PRODUCTID" extra is missing the id is -1, and it reaches the presenter as the
        // string "-1".
        int id = intent.getIntExtra("PRODUCTID", -1);
        // This local mView is the ShopView; the field this.mView is the container view it is built
        // on.
        ShopView mView = new ShopView(this, this.mView);
        //初始化mPresenter
        mPresenter = new ShopPresenter(this,id + "");
        mTvLeft.setVisibility(View.VISIBLE);
        //View绑定到mPersenter上
        mPresenter.attachView(mView);
        mPresenter.subscribe();//订阅
    }

    //每次页面切换显示时候调用
    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is only assigned in onCreate, so this relies on onCreate having run before
        // the first resume.
        if (ConfigUtil.isLogin()) {
            mPresenter.queryShopCart();
        }
    }
    //注意加入要重试的View
    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        // Subscribing again retries the load that led to the error overlay.
        mPresenter.subscribe();
    }

    //关闭当前Activity
    @OnClick({R.id.tv_left})
    public void close(View view) {
        finish();
    }

    //根据事件切换错误页面的显示
    @Override
    public void onEventOnUI(EventClass even) {
        // EventLogin hides both overlays; a network error shows only the network overlay; a system
        // error shows only the system overlay; any other event leaves the overlays unchanged.
        if (even instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }
}
