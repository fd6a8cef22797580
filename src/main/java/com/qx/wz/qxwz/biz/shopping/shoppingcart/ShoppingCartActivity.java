/*
 * Hosts the shopping cart screen. During view setup it builds a ShoppingCartView, attaches it to a
 * new ShoppingCartPresenter and starts that presenter. It then forwards events from the list
 * adapters to the presenter.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventConfirmOrder;
import com.qx.wz.qxwz.bean.eventbus.EventDeleteCart;

/**
 * desc   : 购物车的activity
 */
@RootLayout(R.layout.act_shopping_cart)
@Route(path = "/shopping/cart", name = "购物车", extras = 1000)
public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.view)
    View mView;
    private ShoppingCartPresenter mShoppingCartPresenter;

    @AfterViews
    public void init() {
        ShoppingCartView shoppingCartView = new ShoppingCartView(this, mView);
        // attachView must come before subscribe, because subscribe calls initView and queryList
        // through the attached view.
        mShoppingCartPresenter = new ShoppingCartPresenter(this);
        mShoppingCartPresenter.attachView(shoppingCartView);
        mShoppingCartPresenter.subscribe();
    }

    @OnClick(R.id.shopping_cart_exit_iv)
    public void exit() {
        finish();
    }

    @Override
    public void onEventOnUI(EventClass even) {
        // Confirm events from settlement rows open the order page for that merchant. Delete events
        // from cart rows go to the presenter, which asks for confirmation before deleting.
        if (even instanceof EventConfirmOrder) {
            mShoppingCartPresenter.startOrderInfoActivity(((EventConfirmOrder) even).getMerchantCode());
        } else if (even instanceof EventDeleteCart) {
            mShoppingCartPresenter.deleteCart(((EventDeleteCart) even).getCartId());
        }
    }
}
