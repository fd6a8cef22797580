/*
 * Drives the capacity purchase screen. The constructor reads the service id and a second string
 * extra from the intent. subscribe initializes the view, resets the saved picker positions and
 * requests the product for that id. getProductInfo fills the view and seeds the current buy type,
 * number and total quantity. The changePrice overloads merge those three fields with new picks,
 * send a rating request and then store the merged values, and getRatingSuccess refreshes the
 * displayed prices.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.NeedPay;
import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.TimeType;
import com.qx.wz.qxwz.bean.PriceBean;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapacityPresenter<V extends CapacityContract.View> extends CapacityContract.Presenter {
    private Context mContext;
    private CapacityDataRepository mDataCenter;
    /**
     * -1 means no service id came with the intent; subscribe then shows a toast instead of loading
     * anything.
     */
    private long mSiId = -1;
    private String dsks = null;
    private CapacityProductBean mCapacityProductBean;
    private String mType = null;//buyType
    private String mNum = null;//buyNum
    private String mBuyTotalQuantity;//购买总数量


    public CapacityPresenter(Context context, Intent intent) {
        this.mContext = context;
        this.mDataCenter = new CapacityDataRepository(this, mContext);
        if (ObjectUtil.nonNull(intent)) {
            mSiId = intent.getLongExtra("SERVICE_ID", -1);
            dsks = intent.getStringExtra("SERVICE_DSK");
        }
    }

    @Override
    public void subscribe() {
        Logger.e("subscribe()");
        mMvpView.initView(this);
        SessionUtil.setInt("POSITION1", 0);
        SessionUtil.setInt("POSITION2", 0);
        if (mSiId != -1) {
            Map<String, String> map = new HashMap<>();
            map.put("siId", "" + mSiId);
            if (ConfigUtil.isLogin()) {
                map.put("token", ConfigUtil.getToken());
            }
            mDataCenter.getProduct(map);
        } else {
            AppToast.showToast(mContext.getString(R.string.sid_null));
        }
    }

    @Override
    public void getProductInfo(CapacityProductBean  capacity) {
        if (ObjectUtil.isNull(capacity)) {
            mMvpView.showMainView(false);
        } else {
            mMvpView.showMainView(true);
            mCapacityProductBean = capacity;

            List<CapacityProductBean.GoodsBuyTimeInfoListBean> buyTimeInfoListBeans = mCapacityProductBean
                    .getGoodsBuyTimeInfoList();
            if (!CollectionUtil.isEmpty(buyTimeInfoListBeans)) {
                mType = buyTimeInfoListBeans.get(0).getType();
                // If the first entry has no values string, the exception is caught and
                // mBuyTotalQuantity keeps its earlier value.
                try {
                    mBuyTotalQuantity = buyTimeInfoListBeans.get(0).getValues().split(",")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The buy number is taken from whatever the view holds at this moment, before
            // updateView repopulates it.
            mNum = mMvpView.getBuyNum();
            mMvpView.updateView(mCapacityProductBean);
            List<PromotionModel> mPromotionModels = CapacityUtil.getPromotions(mCapacityProductBean);
            mMvpView.updatePromotion(mPromotionModels);
            mMvpView.updateContact(mCapacityProductBean.getNumDesc());
            CapacityProductBean.DimUnitPriceBean dimUnitPrice = mCapacityProductBean.getDimUnitPrice();
            if (ObjectUtil.nonNull(dimUnitPrice)) {
                String priceInfo = dimUnitPrice.getCurrency() + dimUnitPrice.getAmount() + dimUnitPrice.getSuffix();
                mMvpView.updatePriceInfo(priceInfo);
            }


            // The default time label joins the entry name, its first value and the type's display
            // name. setBuyTime then stores that first value as a month or day count in the
            // session, so the saved duration matches the label.
            List<CapacityProductBean.GoodsBuyTimeInfoListBean> listBeanList = mCapacityProductBean.getGoodsBuyTimeInfoList();
            if (!CollectionUtil.isEmpty(listBeanList) && ObjectUtil.nonNull(listBeanList.get(0).getValues())) {
                String info = listBeanList.get(0).getName();
                String type = listBeanList.get(0).getType();
                String[] values = listBeanList.get(0).getValues().split(",");
                String typeName = TimeType.getTypeName(type);
                String defaultTime = values[0] + typeName;
                mMvpView.updateTime(info + "  -  " + defaultTime);
                CapacityUtil.setBuyTime(values[0], type);
            }

            // Amounts are shown as currency followed by amount with no separator, e.g. currency
            // "¥" and amount "100" give "¥100".
            ProductId.NeedPayBean needPayBean = mCapacityProductBean.getNeedPay();
            if (ObjectUtil.nonNull(needPayBean)) {
                mMvpView.updateWaitPayPrice(needPayBean.getDesc());
                String waitPayAmount = needPayBean.getCurrency() + needPayBean.getAmount();
                mMvpView.updateWaitPayAmount(waitPayAmount);
            }

        }
    }

    @Override
    public void getProductInfoFailed() {
        mMvpView.showMainView(false);
    }

    @Override
    public void getRatingSuccess(NeedPay needPay) {
        if (ObjectUtil.isNull(needPay)) {
            return;
        }
        PriceBean dimUnitPrice = needPay.getDimUnitPrice();
        if (ObjectUtil.nonNull(dimUnitPrice)) {
            String priceInfo = needPay.getDimUnitPrice().getCurrency() + dimUnitPrice.getAmount() + dimUnitPrice.getSuffix();
            mMvpView.updatePriceInfo(priceInfo);
        }

        PriceBean needPayBean = needPay.getNeedPay();
        if (ObjectUtil.nonNull(needPayBean)) {
            mMvpView.updateWaitPayPrice(needPayBean.getDesc());
            String waitPayAmount = needPayBean.getCurrency() + needPayBean.getAmount();
            mMvpView.updateWaitPayAmount(waitPayAmount);
        }
    }


    @Override
    public void onTimeClick() {
        CapacityUtil.pickerView(mContext, mCapacityProductBean, (CapacityView) mMvpView, this);
    }

    /**
     * Changes only the number; the type and total quantity fall back to the stored values.
     */
    @Override
    public void changePrice(String num) {
        changePrice(num, null, null);
    }

    /**
     * The first argument is passed through as the total quantity and the second as the type, while
     * the number falls back to mNum.
     */
    @Override
    public void changePrice(String totalQuantity, String type) {
        changePrice(null, type, totalQuantity);
    }

    /**
     * Does nothing until a product has loaded. Each blank argument falls back to its stored field.
     * For example, changePrice("5") with mType "month" and mBuyTotalQuantity "3" sends num 5,
     * buyType month and buyTotalQuantity 3. The fields are overwritten after the request is
     * issued, so the next call builds on this one even before the quote arrives.
     */
    private void changePrice(String num, String type, String totalQuantity) {
        if (ObjectUtil.isNull(mCapacityProductBean)) {
            return;
        }
        if (StringUtil.isBlank(type)) {
            type = mType;
        }

        if (StringUtil.isBlank(num)) {
            num = mNum;
        }

        if (StringUtil.isBlank(totalQuantity)) {
            totalQuantity = mBuyTotalQuantity;
        }

        String curnetProductBeanSid = "" + mCapacityProductBean.getGoodsId();
        Map<String, String> map = new HashMap<>();
        map.put("siId", "" + mSiId);
        map.put("num", num);
        map.put("buyType", type);
        map.put("buyTotalQuantity", totalQuantity);
        if (ConfigUtil.isLogin()) {
            map.put("token", ConfigUtil.getToken());
        }
        mDataCenter.rating(map);
        mType = type;
        mNum = num;
        mBuyTotalQuantity = totalQuantity;
    }

    @Override
    public long getSiId() {
        return mSiId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getNum() {
        return mNum;
    }

    @Override
    public String getBuyTotalQuantity() {
        return mBuyTotalQuantity;
    }
}
