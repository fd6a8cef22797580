/*
 * Performs the cart's network requests through ShoppingCartModel and reports results to
 * ShoppingCartPresenter. Loading the list ends in updateView with either the response or the
 * error. A successful delete triggers a fresh list load.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ShoppingCartModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : ShoppingCartRepository
 */

public class ShoppingCartRepository {
    private ShoppingCartModel mShoppingCartModel;
    private ShoppingCartPresenter mShoppingCartPresenter;
    private Context mContext;
    public ShoppingCartRepository(ShoppingCartPresenter presenter, Context context) {
        mShoppingCartModel = ModelManager.getModelInstance(ShoppingCartModel.class);
        mShoppingCartPresenter = presenter;
        mContext = context;
    }

    /**
     * 获取购物车选购列表
     */
    public void shoppingCart() {
        Map<String, String> map = new HashMap<>();
        // The token is sent only when the user is logged in; otherwise the list request goes out
        // with an empty parameter map.
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mShoppingCartModel.shoppingCart(map).compose(RxJavaUtil.<ShoppingCartRpc>getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ShoppingCartRpc>(mContext) {
                    @Override
                    public void onSucceed(ShoppingCartRpc res) {
                        // Both success and failure call updateView with the other argument null,
                        // so the presenter replaces its stored cart on either outcome.
                        mShoppingCartPresenter.updateView(res, null);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        mShoppingCartPresenter.updateView(null, e);
                    }
                });
    }

    /**
     * 删除购物车商品，成功后刷新列表
     */
    public void deleteCart(int cartId) {
        Map<String, String> map = new HashMap<>();
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        // The cart id is sent as its decimal string; for example, 42 becomes "42".
        map.put("cartId", String.valueOf(cartId));
        mShoppingCartModel.deleteCart(map).compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver(mContext) {
                    @Override
                    public void onSucceed(Object res) {
                        // The list is reloaded rather than edited locally, so after a delete the
                        // screen shows the server's cart.
                        mShoppingCartPresenter.queryList();
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
