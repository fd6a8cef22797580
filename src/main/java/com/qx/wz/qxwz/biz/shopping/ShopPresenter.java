/*
 * Drives the product purchase screen. subscribe resets the two buy-time picker positions and
 * fetches the product. getProductInfo stores the product, takes the current time type, buy total
 * and buy count from it and from the view, and fills the view. Later price changes go through the
 * private changePrice, which fills any blank argument from the stored values, asks
 * ShopDataRepository for a new rating and keeps the merged values for the next call. Until the
 * product has loaded, goBuy does nothing and addShopCart only shows a toast.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.TimeType;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.biz.shopping.onekeyorder.OneKeyOrderActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;

import java.util.List;

public class ShopPresenter<V extends ShopContract.View> extends ShopContract.Presenter {

    /**
     * The id passed in is used only to fetch the product; later requests use the goods id of the
     * loaded product.
     */
    private String pid = "-1";
    private Context mContext;
    private ShopDataRepository mDataCenter;
    /**
     * mType, mNum and mBuyTotalQuantity hold the last values used for rating. They fill blanks in
     * changePrice and feed goBuy.
     */
    private String mType = null;
    private String mNum = null;
    private String mBuyTotalQuantity;
    private ProductId mProductId;

    public ShopPresenter(Context context, String pid) {
        this.mContext = context;
        this.pid = pid;
        this.mDataCenter = new ShopDataRepository(this, mContext);
    }

    @Override
    public void subscribe() {
        this.mMvpView.initView(this);
        // 记录购买时间类型的选择条目
        SessionUtil.setInt("POSITION1", 0);
        SessionUtil.setInt("POSITION2", 0);
        if (StringUtil.isNotBlank(pid)) {
            mDataCenter.getProduct(pid);
        } else
            AppToast.showToast("pid为空！");
    }

    @Override
    public void getProductInfo(ProductId productId) {
        this.mProductId = productId;
        List<ProductId.GoodsBuyTimeInfoListBean> infoListBeen = mProductId.getGoodsBuyTimeInfoList();
        if (infoListBeen != null && !infoListBeen.isEmpty()) {
            mType = infoListBeen.get(0).getType();
            try {
                // The first comma-separated value becomes the default buy total; example: "1,3,6"
                // gives "1". A null values string throws, the exception is swallowed, and
                // mBuyTotalQuantity stays as it was.
                mBuyTotalQuantity = infoListBeen.get(0).getValues().split(",")[0];
            } catch (Exception e) {
            }
        }
        // The view's current amount becomes mNum, so a later change of time alone still sends a
        // count for rating.
        mNum = mMvpView.getBuyNum();
        mMvpView.updateView(productId);
        mMvpView.updatePromotion(ShoppingUtil.getPromotions(productId));
        mMvpView.updateContact(productId.getNumDesc());
        ProductId.DimUnitPriceBean dimUnitPriceBean = productId.getDimUnitPrice();
        if (ObjectUtil.nonNull(dimUnitPriceBean)) {
            mMvpView.updatePriceInfo(dimUnitPriceBean.getCurrency()
                    + dimUnitPriceBean.getAmount()
                    + dimUnitPriceBean.getSuffix());
        }
        // timetxt
        List<ProductId.GoodsBuyTimeInfoListBean> goodsBuyTimeInfoListBeanList = productId.getGoodsBuyTimeInfoList();
        if (goodsBuyTimeInfoListBeanList != null && !goodsBuyTimeInfoListBeanList.isEmpty()
                && goodsBuyTimeInfoListBeanList.get(0).getValues() != null) {
            String name = goodsBuyTimeInfoListBeanList.get(0).getName();
            String type = goodsBuyTimeInfoListBeanList.get(0).getType();
            // Only the first option is used. With values "1,3,6", the text is the name, then "  -
            // 1", then TimeType's name for the type. ShoppingUtil.setBuyTime receives the same
            // first value and type.
            String[] values = goodsBuyTimeInfoListBeanList.get(0).getValues().split(",");
            String typeName = TimeType.getTypeName(type);
            String msg = name + "  -  " + values[0] + typeName;
            mMvpView.updateTime(msg);
            ShoppingUtil.setBuyTime(values[0], type);
        }
        // waitPay text
        ProductId.NeedPayBean needPayBean = productId.getNeedPay();
        if (needPayBean != null) {
            mMvpView.updateWaitPayPrice(needPayBean.getDesc());
            mMvpView.updateWaitPayAmount(needPayBean.getCurrency() + needPayBean.getAmount());
        }
    }

    @Override
    public void getCartSuccess(int num) {
        // Negative counts are ignored and leave the badge as it was.
        if (num >= 0)
            mMvpView.updateShopCartNum(num);
    }

    @Override
    public void getRatingSuccess(NeedPay needPay) {
        PriceBean dimUnitPriceBean = needPay.getDimUnitPrice();
        if (dimUnitPriceBean != null)
            mMvpView.updatePriceInfo(needPay.getDimUnitPrice().getCurrency() + dimUnitPriceBean.getAmount() + dimUnitPriceBean.getSuffix());
        if (needPay.getNeedPay() != null) {
            mMvpView.updateWaitPayPrice(needPay.getNeedPay().getDesc());
            mMvpView.updateWaitPayAmount(needPay.getNeedPay().getCurrency() + needPay.getNeedPay().getAmount());
        }
    }

    @Override
    public void addShopCartSuccess() {
        queryShopCart();
    }

    @Override
    public void onTimeClick() {
        ShoppingUtil.pickerView(mContext, mProductId, (ShopView) mMvpView, this);
    }

    @Override
    public void changePrice(String num) {
        changePrice(num, null, null);
    }

    @Override
    public void changePrice(String buyTotalQuantity, String type) {
        changePrice(null, type, buyTotalQuantity);
    }

    private void changePrice(String num, String type, String buyTotalQuantity) {
        if (mProductId != null) {
            // Example: changePrice("3") takes the type and total from the stored values and sets
            // mNum to "3". A following changePrice("6", "month") keeps "3" as the count and stores
            // "6" and "month".
            if (StringUtil.isBlank(type)) {
                type = mType;
            }
            if (StringUtil.isBlank(num)) {
                num = mNum;
            }
            if (StringUtil.isBlank(buyTotalQuantity)) {
                buyTotalQuantity = mBuyTotalQuantity;
            }
            String pid = mProductId.getGoodsId() + "";
            // The stored values change as soon as the request is sent, before any reply arrives,
            // so a failed rating still changes what later calls and goBuy use.
            mDataCenter.rating(pid, num, type, buyTotalQuantity);
            mType = type;
            mNum = num;
            mBuyTotalQuantity = buyTotalQuantity;
        }
    }

    @Override
    public void goBuy() {
        if (mProductId != null) {
            String pid = String.valueOf(mProductId.getGoodsId());
            int quantity = 0;
            // The multiplier is month 1, year 12, anything else 0. Example: year with "2" gives
            // 24. A blank mBuyTotalQuantity gives 0; otherwise it must hold a number, since
            // Integer.valueOf throws.
            if ("month".equals(mType)) {
                quantity = 1;
            } else if ("year".equals(mType)) {
                quantity = 12;
            }
            quantity = StringUtil.isBlank(mBuyTotalQuantity) ? 0 : quantity * Integer.valueOf(mBuyTotalQuantity);
            Logger.d(TAG, "quantity = " + quantity);
            Intent i = new Intent(mContext, OneKeyOrderActivity.class);
            Bundle b = new Bundle();
            // num is the stored mNum, the last count taken at load or used for rating. It is not
            // read from the view here, unlike in addShopCart.
            b.putSerializable("info", QXHashMap.getTokenHashMap()
                    .add("goodsId", pid)
                    .add("num", mNum)
                    .add("ratingType", 1)
                    .add("quantity", quantity)
            );
            i.putExtra("informationBundle", b);
            IntentUtil.startActivity(mContext, i);
        }
    }

    @Override
    public void addShopCart() {
        if (mProductId == null) {
            AppToast.showToast("产品数据为空！");
            return;
        }
        String pid = mProductId.getGoodsId() + "";
        // This reads the count from the view and the month and day from ShoppingUtil. The
        // animation starts at once, without waiting for the request to finish.
        mDataCenter.addShopCart(pid, mMvpView.getBuyNum()
                , ShoppingUtil.getMonthNum()
                , ShoppingUtil.getDayNum());
        mMvpView.startShopCartAnimation();
    }

    @Override
    public void queryShopCart() {
        // When the user is logged out the cart query is skipped and the badge stays as it was.
        if (ConfigUtil.isLogin()) {
            mDataCenter.queryShopCart();
        }
    }

}
