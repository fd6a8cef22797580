/*
 * Declares the shopping-cart screen's view and presenter. The presenter gets each network outcome
 * as a result and exception pair and turns user actions (settle, delete, browse, open a product)
 * into requests. The view draws the cart rows and the bottom summary.
 */
package com.qx.wz.qxwz.biz.shopping.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.CountRpc;
import com.qx.wz.qxwz.bean.ListRpc;

import java.util.List;

/**
 * 商品列表 contract
 */

public interface ShopListContract extends IContract {
    abstract class View extends BaseView{
        public abstract void initView(ShopListContract.Presenter presenter);

        public abstract void updateOrder(List<ListRpc.CartListBean> cartList, boolean isCreate);
        /**
         * 更新底部描述
         * @param desc 描述
         */
        public abstract void updateProductDesc(String desc);

        /**
         * 更新底部价格
         * @param price 价格
         */
        public abstract void updateProductPrice(String price);
    }

    abstract class Presenter extends BasePresenter<ShopListContract.View>{
        /**
         * In every result callback a null exception means the call succeeded; on failure the
         * repository passes a null result.
         */
        public abstract void countResult(CountRpc result, RxException e);

        public abstract void listResult(ListRpc result, RxException e);

        public abstract void deleteResult(String result, RxException e);

        public abstract void payListResult(ListRpc result, RxException e);

        public abstract void settlement();

        public abstract void deleteCartId(int cartId);

        public abstract void chooseGoods();

        public abstract void showProductInfo(String url);
    }
}
