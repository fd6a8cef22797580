/*
 * Sends the product screen's four requests through ShopModel and passes each successful result
 * back to ShopPresenter. Each method builds a string map of parameters and adds the login token
 * only when ConfigUtil reports a logged-in user. It then applies RxJavaUtil's single transformer
 * and subscribes with a QxSingleObserver. Failures are received and ignored, so the presenter and
 * the view keep their previous values.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.content.Context;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.ShopCartCount;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ShopModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class ShopDataRepository {

    private ShopPresenter mPresenter;
    private Context mContext;
    private ShopModel mModel;

    public ShopDataRepository(ShopPresenter presenter, Context context) {
        // The model comes from ModelManager by class. The presenter and context are kept so the
        // observers can reach them.
        this.mModel = ModelManager.getModelInstance(ShopModel.class);
        this.mPresenter = presenter;
        this.mContext = context;
    }

    //获取productInfo
    public void getProduct(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", pid);
        // Anonymous users get no token key at all, not an empty one.
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }

        mModel.getProductInfo(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ProductId>(mContext) {
                    @Override
                    public void onSucceed(ProductId productId) {
                        mPresenter.getProductInfo(productId);
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }
                });
    }

    //查询购物车数量
    public void queryShopCart() {
        Map<String, String> map = new HashMap<>();
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }

        mModel.getCartCount(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<ShopCartCount>() {
                    @Override
                    public void onSucceed(ShopCartCount shopCartCount) {
                        // The raw count is passed on; ShopPresenter shows it only when it is zero
                        // or more.
                        mPresenter.getCartSuccess(shopCartCount.getCount());
                    }

                    @Override
                    public void onFailed(RxException e) {
                    }
                });
    }

    //获取需付款
    public void rating(String pid, String num, String type, String buyTotal) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", pid);
        map.put("num", num);
        map.put("buyType", type);
        // num is the buy count, and buyType and buyTotalQuantity are the time type and total that
        // the presenter keeps from its last change.
        map.put("buyTotalQuantity", buyTotal);
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }

        mModel.getRating(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<NeedPay>() {
                    @Override
                    public void onSucceed(NeedPay needPay) {
                        mPresenter.getRatingSuccess(needPay);
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    //添加购物车
    public void addShopCart(String pid, String num, String month, String day) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", pid);
        map.put("num", num);
        // A month or day of "0" means that unit was not chosen, so its key is left out. Example:
        // month "3" with day "0" sends monthNum=3 and no dayNum.
        if (!"0".equals(month))
            map.put("monthNum", month);
        if (!"0".equals(day))
            map.put("dayNum", day);
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }

        mModel.addShopCart(map)
                .compose(RxJavaUtil.getSingleFeedTransformer())
                .subscribe(new QxSingleObserver<String>() {
                    @Override
                    public void onSucceed(String s) {
                        // On success the presenter queries the cart count again, so the badge
                        // shows the new item.
                        mPresenter.addShopCartSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }
}
