/*
 * Turns a RenewalProductBean's buy-time options into a two-level picker and records the chosen
 * period. pickerView gets TimeModels from getTimes, splits each one's comma-separated values into
 * choices, and passes parallel name, type and value lists to selectTimePicker. When the user
 * confirms, the listener saves the picked indexes, writes a label to the view and calls
 * changeBuyTime. changeBuyTime stores day and month counts in the session before asking the
 * presenter to reprice. getPromotions separately maps the product's favorable entries to
 * PromotionModel objects.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.renewal;

import android.content.Context;
import android.view.View;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.RenewalProductBean;
import com.qx.wz.qxwz.bean.TimeModel;
import com.qx.wz.qxwz.bean.TimeType;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class RenewalUtil {
    /**
     * setBuyTime compares entries from typeList against these type codes, so any other code leaves
     * the stored counts unchanged.
     */
    public final static String DAY = "day";
    public final static String MONTH = "month";
    public final static String YEAR = "year";

    /**
     * Returns null, not an empty list, when either argument is null or the product has no time
     * entries. Null entries are skipped, so the result can be shorter than the source list. The
     * context is only checked, never used.
     */
    public static List<TimeModel> getTimes(Context context, RenewalProductBean productBean) {
        if (ObjectUtil.isNull(context) || ObjectUtil.isNull(productBean)) {
            return null;
        }
        List<TimeModel> list = null;
        List<RenewalProductBean.GoodsBuyTimeInfoListBean> lists = productBean.getGoodsBuyTimeInfoList();
        if (!CollectionUtil.isEmpty(lists)) {
            list = new ArrayList<>(lists.size());
            for (RenewalProductBean.GoodsBuyTimeInfoListBean bean : lists) {
                if (ObjectUtil.nonNull(bean)) {
                    TimeModel model = new TimeModel();
                    model.setName(bean.getName());
                    model.setType(bean.getType());
                    model.setValues(bean.getValues());
                    list.add(model);
                }
            }
        }
        return list;
    }

    public static void pickerView(Context context, RenewalProductBean productBean, final RenewalView mMvpView, final RenewalPresenter mPresenter) {
        if (ObjectUtil.isNull(context) || ObjectUtil.isNull(productBean)
                || ObjectUtil.isNull(mMvpView) || ObjectUtil.isNull(mPresenter)) {
            return;
        }
        // A null or empty result means there is nothing to pick, so no picker is shown.
        List<TimeModel> list = getTimes(context, productBean);
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        // The three lists stay index-aligned: position i in each describes the i-th time option,
        // which is how the picker's first index maps back to a name and a type.
        final List<String> nameList = new ArrayList<>(list.size());
        final List<String> typeList = new ArrayList<>(list.size());
        final List<List<String>> valueList = new ArrayList<>();
        for (TimeModel model : list) {
            typeList.add(model.getType());
            nameList.add(model.getName());
            // Blank pieces are dropped, e.g. values "1,3,,6" yield the choices 1, 3 and 6.
            String[] value = model.getValues().split(",");
            if (value != null) {
                List<String> nonBlankValues = new ArrayList<>(value.length);
                for (String v : value) {
                    if (StringUtil.isNotBlank(v)) {
                        nonBlankValues.add(v);
                    }
                }
                valueList.add(nonBlankValues);
            } else {
                return;
            }
        }
        selectTimePicker(context, nameList, valueList, typeList, mMvpView, mPresenter);
    }

    /**
     * Stores one period as a day count and a month count, zeroing the other. Example: type year
     * with numStr "2" stores MONTH_NUM "24" and DAY_NUM "0". For year, numStr must parse as an
     * integer, or Integer.valueOf throws.
     */
    public static void setBuyTime(String numStr, String type) {
             switch (type){
                 case DAY :
                     setDayNum(numStr);
                     setMonthNum("0");
                     break;
                 case MONTH :
                     setMonthNum(numStr);
                     setDayNum("0");
                     break;

                 case YEAR :
                     int monthNum = 12* Integer.valueOf(numStr).intValue();
                     setMonthNum(monthNum + "");
                     setDayNum("0");
                     break;
                 default:
                     break;
             }
    }

    /**
     * The counts are stored before changePrice runs, so they are already saved in the session when
     * the presenter reprices.
     */
    public static void changeBuyTime(RenewalPresenter mPresenter, String numStr, String buyType, String buyNum) {
        setBuyTime(numStr, buyType);
        mPresenter.changePrice(numStr,buyType);
    }

    /**
     * Returns null when the product or its favorable list is null or empty. Otherwise it returns
     * one PromotionModel per entry, in source order.
     */
    public static List<PromotionModel> getPromotions(RenewalProductBean productBean) {
        if (ObjectUtil.isNull(productBean)) return null;
        List<PromotionModel> list = null;
        List<RenewalProductBean.GoodsFavorableListBean> lists = productBean.getGoodsFavorableList();
        if (!CollectionUtil.isEmpty(lists)) {
            list = new ArrayList<>(lists.size());
            for (RenewalProductBean.GoodsFavorableListBean bean : lists) {
                PromotionModel model = new PromotionModel();
                model.setLabel(bean.getLabel());
                model.setDesc(bean.getDesc());
                model.setDetail(bean.getDetail());
                list.add(model);
            }
        }
        return list;
    }

    /**
     * DAY_NUM and MONTH_NUM are kept through SessionUtil, so the last chosen period outlives this
     * call. The getters fall back to "0" when nothing was stored.
     */
    public static void setDayNum(String numStr){
            SessionUtil.setStr("DAY_NUM",numStr);
    }

    public static String getDayNum(){
       return SessionUtil.getStr("DAY_NUM","0");
    }

    public static void setMonthNum(String numStr){
        SessionUtil.setStr("MONTH_NUM",numStr);
    }

    public static String getMonthNum(){
        return SessionUtil.getStr("MONTH_NUM","0");
    }


    public static void selectTimePicker(final Context context, final List<String> nameList,
                                         final List<List<String>> valueList, final List<String> typeList, final RenewalView mMvpView, final RenewalPresenter mPresenter) {
        // Any null or empty input skips showing the picker.
        if (ObjectUtil.isNull(context) || CollectionUtil.isEmpty(nameList) || CollectionUtil.isEmpty(valueList)
                || CollectionUtil.isEmpty(typeList) || ObjectUtil.isNull(mMvpView) || ObjectUtil.isNull(mPresenter)) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen indexes are stored so that the next picker opens on the same option
                // through setSelectOptions below.
                SessionUtil.setInt("POSITION1",options1);
                SessionUtil.setInt("POSITION2",options2);
                // options1 picks the time option and options2 the value within it. For example,
                // name "A" with value "3" gives the label "A  -  3" followed by the unit text for
                // that type.
                String name = nameList.get(options1);
                String numData = valueList.get(options1).get(options2);
                String buyType = typeList.get(options1);
                String unit = TimeType.getTypeName(buyType);
                String buyTime = name + "  -  " + numData + unit;
                mMvpView.updateTime(buyTime);
                changeBuyTime(mPresenter,numData,buyType,mMvpView.getBuyNum());
            }
        }).setTitleText(context.getResources().getString(R.string.select_purchasetime))
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(SessionUtil.getInt("POSITION1"), SessionUtil.getInt("POSITION2"))
                .setBgColor(0xFFFFFFFF).setTitleBgColor(0xFF444444).setTitleColor(0xFFCCCCCC)
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false).setLabels("", "", "")
                //设置显示的灰色区域
                .setBackgroundId(context.getResources().getColor(R.color.color_66000000))
                .build();

        // Passing two lists makes the second column depend on the first: column two shows
        // valueList.get(i) for the selected option i.
        pvOptions.setPicker(nameList,valueList);//二级选择器
        pvOptions.show();
    }
}
