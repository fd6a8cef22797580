/*
 * Shows the shopping-order list screen. After the views are bound, onCreate builds a ShopListView
 * over the content area, attaches it to a ShopListPresenter and calls subscribe to load the list.
 * Network and system error overlays are switched by events that arrive in onEventOnUI. Either
 * retry button, or a login event, hides both overlays and calls subscribe again.
 */
package com.qx.wz.qxwz.biz.shopping.list;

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

/*
* 我的订单-购物
* */
@RootLayout(R.layout.act_shop_list)
public class ShoppingListActivity extends BaseActivity {
    /**
     * Created in onCreate. clickError and onEventOnUI call it without a null check, so they depend
     * on onCreate having run first.
     */
    private ShopListPresenter mPresenter;

    @BindView(R.id.error_netowrk) View mErrorNet;
    @BindView(R.id.error_system) View mErrorSystem;
    @BindView(R.id.view) View mView;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_center) TextView mTvTitle;

    @AfterViews
    void onCreate() {
        ShopListView view = new ShopListView(this, mView);
        mPresenter = new ShopListPresenter<>(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.title_shop_list));
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }

    @OnClick({R.id.btn_login_network,R.id.btn_login_system})
    public void clickError() {
        // Both overlays are hidden before the reload so an old error does not cover new results. A
        // later failure event shows the matching overlay again.
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass even) {
        if (even instanceof EventLogin) {
            // 登录成功  刷新
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.subscribe();
        } else if (even instanceof EventErrorNetWork) {
            // 网络请求失败
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (even instanceof EventErrorSystem) {
            // 系统出错
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }
}
