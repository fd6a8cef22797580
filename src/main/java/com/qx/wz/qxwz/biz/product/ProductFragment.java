/*
 * Hosts the product web page. Once views are bound, it builds a ProductView around the refreshable
 * web view, attaches it to a ProductPresenter and subscribes, which loads the page. Resume calls
 * and EventResume events drive cart-count and page refreshes. Network and system error events from
 * the bus swap in the matching error panel, and either panel's button hides both panels and asks
 * the presenter to reload. The presenter is detached and dropped on destroy.
 */
package com.qx.wz.qxwz.biz.product;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseFragment;
import com.qx.wz.base.EventClass;
import com.qx.wz.jsbridge.RefreshProgressWebView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_product)
public class ProductFragment extends BaseFragment {
    private ProductPresenter mProductPresenter;

    @BindView(R.id.error_netowrk)           View mErrorNet;
    @BindView(R.id.error_system)            View mErrorSystem;
    @BindView(R.id.product_rpwv)            RefreshProgressWebView mRefProView;

    /**
     * Runs after views are bound, so mRefProView is non-null when it is handed to the view.
     */
    @AfterViews
    void onCreate() {
        ProductView homeView = new ProductView();
        homeView.setContext(getActivity());
        homeView.setView(mRefProView);
        mProductPresenter = new ProductPresenter(getActivity());
        mProductPresenter.attachView(homeView);
        mProductPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        mProductPresenter.onResume();
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mProductPresenter)) {
            mProductPresenter.detachView();
            mProductPresenter = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        reload();
    }

    @Override
    public void onEventOnUI(EventClass even) {
        // An EventResume reloads the page whatever its name. Only an event named ProductFragment
        // also runs onResume, which fetches the cart count again.
        if(even instanceof EventResume){
            if("ProductFragment".equals(((EventResume) even).getName())){
                onResume();
            }
            reload();
        }else if(even instanceof EventErrorNetWork){
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        }else if(even instanceof EventErrorSystem){
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both error panels before reloading, so a successful retry leaves only the page
     * visible.
     */
    private void reload(){
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mProductPresenter.reload();
    }
}
