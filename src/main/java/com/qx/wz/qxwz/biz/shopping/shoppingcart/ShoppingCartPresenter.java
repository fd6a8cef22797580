/*
 * Drives the shopping cart screen. subscribe initialises the view and loads the cart through
 * ShoppingCartRepository, whose callbacks return here through updateView, which keeps the latest
 * response for settling. Settling opens the order page directly when there is one merchant group
 * and shows a chooser dialog when there are several. Deletion is confirmed in a dialog before the
 * repository removes the item and reloads the list.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.content.Intent;
import android.os.Bundle;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.shopping.DialogCommonUtil;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.DialogListener;

import java.util.ArrayList;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {
    private ShoppingCartRepository mShoppingCartRepository;
    /**
     * Holds the last loaded cart. A failed load sets it to null, which makes settleAccounts do
     * nothing until a later load succeeds.
     */
    private ShoppingCartRpc mShoppingCartRpc;
    private BaseActivity mContext;

    public ShoppingCartPresenter(BaseActivity context) {
        mContext = context;
        mShoppingCartRepository = new ShoppingCartRepository(this, context);
    }

    @Override
    public void queryList() {
        mShoppingCartRepository.shoppingCart();
    }

    @Override
    public void deleteCart(final int cartId) {
        // The repository call runs only inside the dialog listener's callback.
        DialogCommonUtil.dialog("是否删除当前商品？", mContext, new DialogListener() {
            @Override
            public void afterDilog() {
                mShoppingCartRepository.deleteCart(cartId);
            }
        });
    }

    @Override
    public void settleAccounts() {
        // There is nothing to settle when no cart has loaded or the cart has no merchant groups.
        if (mShoppingCartRpc == null || mShoppingCartRpc.getCartList() == null
                || mShoppingCartRpc.getCartList().size() == 0) {
            return;
        }

        // Each cart list entry is one merchant group. One group goes straight to its order page;
        // two or more let the user pick one.
        if (mShoppingCartRpc.getCartList().size() == 1) {
            startOrderInfoActivity(mShoppingCartRpc.getCartList().get(0).getMerchantCode());
        } else {//多个
            showMultiAccountFragment();
        }
    }

    public void startOrderInfoActivity(String merchantCode) {
        Intent intent = new Intent(mContext, OrderInfoActivity.class);
        intent.putExtra("MERCHANTCODE", merchantCode);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an order page already in the task and closes the
        // activities above it.
        mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void showMultiAccountFragment() {
        SettleAccountDialogFragment settleAccountDialogFragment = new SettleAccountDialogFragment();
        Bundle bundle = new Bundle();
        ArrayList<SettleAccountBean> list = new ArrayList<>();
        // Converts each group into a SettleAccountBean with its merchant code, count, payable
        // amount and currency. The beans are passed to the dialog as a parcelable list under
        // "ACCOUNTLIST".
        for (ShoppingCartRpc.CartListBean bean : mShoppingCartRpc.getCartList()) {
            SettleAccountBean settleAccountBean = new SettleAccountBean();
            settleAccountBean.setMerchantCode(bean.getMerchantCode());
            settleAccountBean.setCount(bean.getCount());
            settleAccountBean.setAmount(bean.getNeedPay().getAmount());
            settleAccountBean.setCurrency(bean.getNeedPay().getCurrency());
            list.add(settleAccountBean);
        }
        bundle.putParcelableArrayList("ACCOUNTLIST", list);
        settleAccountDialogFragment.setArguments(bundle);
        settleAccountDialogFragment.show(mContext.getFragmentManager(),
                SettleAccountDialogFragment.class.getName());
    }

    @Override
    public void updateView(ShoppingCartRpc res, RxException rx) {
        mShoppingCartRpc = res;
        mMvpView.updateShoppingList(res, rx);
    }

    @Override
    public void changeDelete(boolean isShowDeleteIcon) {
        mMvpView.changeDeleteIcon(isShowDeleteIcon);
    }

    @Override
    public void chooseGoods() {
        AppUtil.goMain(mContext, MainTab.TAB1.getIdx());
        mContext.finish();
    }

    @Override
    public void subscribe() {
        // initView runs before queryList, so the view is ready when the asynchronous result
        // reaches updateView.
        mMvpView.initView(this);
        queryList();
    }
}
