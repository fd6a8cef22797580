/*
 * Coordinates the cart screen: subscribe sets up the view and loads the cart and its count, and
 * each successful list response redraws the rows and the bottom total. A delete reloads the list.
 * Settlement also reloads it, then opens the order page only when the fresh cart is not empty. The
 * latest successful count and list responses are kept in fields.
 */
package com.qx.wz.qxwz.biz.shopping.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.CountRpc;
import com.qx.wz.qxwz.bean.ListRpc;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.shopping.order.OrderInfoActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;

/**
 * 商品列表Presenter层实现类 监听回调后的信息根据回调结果方法进行相应的业务处理
 */

public class ShopListPresenter<V extends ShopListContract.View> extends ShopListContract.Presenter {
    private Context mContext;
    private ShopListDataRepository mDataCenter;

    private CountRpc mCountRpc;
    private ListRpc mListRpc;

    public ShopListPresenter(Context context) {
        mContext = context;
        // The repository keeps this presenter and calls back into it with every result.
        mDataCenter = new ShopListDataRepository(this, mContext);
    }

    /**
     * initView runs first so the view holds its presenter before any response arrives; list and
     * count then run as two separate requests.
     */
    @Override
    public void subscribe() {
        //初始化
        mMvpView.initView(this);
        //默认加载
        mDataCenter.list();
        mDataCenter.count();
    }

    @Override
    public void countResult(CountRpc result, RxException e) {
        // A failed count leaves the previous value in place.
        if(e == null){
            mCountRpc = result;
        }
    }

    @Override
    public void listResult(ListRpc result, RxException e) {
        // Errors and null responses leave the screen unchanged; isCreate is always false here.
        if(e == null && result != null){
            mListRpc = result;
            mMvpView.updateOrder(mListRpc.getCartList(), false);
            ListRpc.TotalNeedPayBean totalPayBean = mListRpc.getTotalNeedPay();
            if(totalPayBean != null) {
                mMvpView.updateProductDesc(totalPayBean.getDesc());
                // The total shows the currency followed by the amount, so "CNY" and "99.00" give
                // "CNY99.00".
                mMvpView.updateProductPrice(totalPayBean.getCurrency() + totalPayBean.getAmount());
            }
        }
    }

    @Override
    public void deleteResult(String result, RxException e) {
        if(e == null){
            mDataCenter.list();
        }
    }

    @Override
    public void payListResult(ListRpc result, RxException e) {
        // Settlement continues only when the cart has at least one item; a null or empty cart
        // keeps the user on this screen.
        if(ObjectUtil.nonNull(result) && result.getCartList() != null && !result.getCartList().isEmpty()){
            IntentUtil.startActivity(mContext, OrderInfoActivity.class);
        }
    }

    @Override
    public void settlement() {
        //跳转到订单结算界面
        mDataCenter.list(true);
    }

    @Override
    public void deleteCartId(int cartId) {
        //删除商品
        mDataCenter.delete(cartId);
    }

    @Override
    public void chooseGoods() {
        //空白点击事件
        AppUtil.goMain(mContext, MainTab.TAB1.getIdx());
        ((Activity)mContext).finish();
    }

    @Override
    public void showProductInfo(String productUrl) {
        //商品信息
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("URL", productUrl);
        intent.putExtra("NEED_ACQUIRE_PRODUCT_COUNT", true);
        mContext.startActivity(intent);
    }
}
