/*
 * Static helpers for the product page. They turn a ProductId's buy-time and promotion lists into
 * TimeModel and PromotionModel lists, and open a picker built from the time options. They also
 * store the chosen purchase length in the session as a day count or a month count. setBuyTime
 * keeps the two stored counts exclusive: writing one resets the other to "0", and years are stored
 * as months.
 */
package com.qx.wz.qxwz.biz.shopping;

import android.content.Context;

import com.qx.wz.qxwz.bean.ProductId;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.TimeModel;
import com.qx.wz.qxwz.util.PickerViewUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.SessionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品页面工具类，提供时间选择、促销信息解析、购买时长记录
 **/
public final class ShoppingUtil {

    /**
     * These strings are the type values setBuyTime switches on; any other type stores nothing.
     */
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";


    //解析时间
    public static List<TimeModel> getTimes(ProductId bean) {
        List<TimeModel> times;
        // A null product shows a toast and returns null, and a null time list also returns null;
        // an empty list returns an empty list.
        if (bean == null) {
            AppToast.showToast("产品数据为空！");
            times = null;
        } else {
            List<ProductId.GoodsBuyTimeInfoListBean> beanList = bean.getGoodsBuyTimeInfoList();
            if (beanList != null) {
                times = new ArrayList<>(beanList.size());
                for (ProductId.GoodsBuyTimeInfoListBean time : beanList) {
                    TimeModel timeModel = new TimeModel();
                    timeModel.setName(time.getName());
                    timeModel.setType(time.getType());
                    timeModel.setValues(time.getValues());
                    times.add(timeModel);
                }
            } else {
                times = null;
            }
        }
        return times;
    }


    /**
     * Builds three parallel lists with one entry per TimeModel at the same index: names, types and
     * that option's split values. It opens the picker only when at least one time option exists.
     */
    public static void pickerView(Context context, ProductId mProductId, ShopView mMvpView, ShopPresenter mPresenter) {
        List<TimeModel> times = ShoppingUtil.getTimes(mProductId);
        if (times != null && !times.isEmpty()) {
            List<String> names = new ArrayList<>(times.size());
            List<String> types = new ArrayList<>(times.size());
            List<List<String>> timesValue = new ArrayList<>();
            for (TimeModel timeModel : times) {
                types.add(timeModel.getType());
                names.add(timeModel.getName());
                // The values are split on commas with no trimming, so "1,3,6" gives ["1","3","6"],
                // while "1, 3" gives "1" and " 3".
                String[] strs = timeModel.getValues().split(",");
                List<String> values = new ArrayList<>(strs.length);
                for (String str : strs) {
                    values.add(str);
                }
                timesValue.add(values);
            }
            PickerViewUtil.selectPicker(context, names, timesValue, types, mMvpView, mPresenter);
        }
    }

    /**
     * A null type throws NullPointerException in the switch. For YEAR a non-numeric value throws
     * NumberFormatException.
     */
    public static void setBuyTime(String value, String type) {
        switch (type) {
            case DAY:
                setDayNum(value);
                setMonthNum("0");
                break;
            case MONTH:
                setMonthNum(value);
                setDayNum("0");
                break;
            case YEAR:
                // Years are stored as months, so a value of "2" is stored as MONTH_NUM "24" with
                // DAY_NUM "0".
                setMonthNum(Integer.valueOf(value) * 12 + "");
                setDayNum("0");
                break;

            default:
        }

    }

    /**
     * The time is stored locally first, so the stored counts are already updated when the
     * presenter recalculates the price.
     */
    public static void changeBuyTime(ShopPresenter mPresenter, String value, String type, String buyNum) {
        ShoppingUtil.setBuyTime(value, type);
        mPresenter.changePrice(value, type);
    }

    //得到促销信息列表
    public static List<PromotionModel> getPromotions(ProductId mProductId) {
        List<PromotionModel> promotions;
        // Unlike getTimes, this method has no null check on the product, so a null mProductId
        // throws.
        List<ProductId.GoodsFavorableListBean> beanList = mProductId.getGoodsFavorableList();
        if (beanList != null) {
            promotions = new ArrayList<>(beanList.size());
            for (ProductId.GoodsFavorableListBean favorableBean : beanList) {
                PromotionModel promotionModel = new PromotionModel();
                promotionModel.setLabel(favorableBean.getLabel());
                promotionModel.setDesc(favorableBean.getDesc());
                promotionModel.setDetail(favorableBean.getDetail());
                promotions.add(promotionModel);
            }
        } else {
            promotions = null;
        }
        return promotions;
    }

    //记录购买时长到本地
    public static void setDayNum(String dayNum) {
        // The value is stored as a string under "DAY_NUM"; getDayNum reads it back as "0" when
        // nothing has been stored.
        SessionUtil.setStr("DAY_NUM", dayNum);
    }

    public static String getDayNum() {
        return SessionUtil.getStr("DAY_NUM", "0");
    }

    public static void setMonthNum(String monthNum) {
        // The month count is stored under MONTH_NUM.
        SessionUtil.setStr("MONTH_NUM", monthNum);
    }

    /**
     * Returns "0" when no month count has been stored.
     */
    public static String getMonthNum() {
        return SessionUtil.getStr("MONTH_NUM", "0");
    }

}
