/*
 * Declares the cart screen's MVP pair. The View renders list results, including failures, and
 * toggles delete icons. The Presenter loads the list, handles settling, deletion and navigation,
 * and passes load results back to the View.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;

/**
 * desc   : 购物车的contract
 */

public interface ShoppingCartContract extends IContract {
    public abstract class View extends BaseView {
        public abstract void initView(Presenter presenter);

        public abstract void updateShoppingList(ShoppingCartRpc res, RxException rx);

        public abstract void changeDeleteIcon(boolean isShowDeleteIcon);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void queryList();

        public abstract void settleAccounts();

        public abstract void changeDelete(boolean isShowDeleteIcon);

        /**
         * One of res and rx is null, matching the repository's success and failure callbacks.
         */
        public abstract void updateView(ShoppingCartRpc res, RxException rx);

        public abstract void chooseGoods();

        public abstract void deleteCart(int cartId);

    }
}
