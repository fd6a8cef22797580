/*
 * Helpers for the capacity screen's purchase-time picker, promotions and saved buy time.
 * pickerView turns the product's buy-time entries into a two-level list: entry names first, then
 * each entry's comma-separated values. It then opens an OptionsPickerView. Picking an option saves
 * the positions, updates the time label, stores the chosen duration in the session and asks the
 * presenter for a new price. Durations are kept as month and day counts under session keys, with
 * years converted to months.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.capacity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.CapacityProductBean;
import com.qx.wz.qxwz.bean.PromotionModel;
import com.qx.wz.qxwz.bean.TimeModel;
import com.qx.wz.qxwz.bean.TimeType;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class CapacityUtil {


    /**
     * Type codes compared with a buy-time entry's type in setBuyTime; any other type is ignored
     * there.
     */
    public static final String  YEAR                                          ="year";
    public static final String  DAY                                          ="day";
    public static final String  MONTH                                          ="month";

    /**
     * 获取时间次数的集合
     *
     * @param context
     * @param capacity
     * @return
     */
    public static List<TimeModel> getTimes(Context context, CapacityProductBean capacity) {
        // Returns null when context or product is null or the product has no buy-time entries.
        // Null entries are skipped, so the result can be shorter than the source list.
        if (ObjectUtil.isNull(context) || ObjectUtil.isNull(capacity)) {
            return null;
        }
        List<CapacityProductBean.GoodsBuyTimeInfoListBean> listBeanList = capacity
                .getGoodsBuyTimeInfoList();
        if (!CollectionUtil.isEmpty(listBeanList)) {
            List<TimeModel> list = new ArrayList<>(listBeanList.size());
            for (CapacityProductBean.GoodsBuyTimeInfoListBean info : listBeanList) {
                if (ObjectUtil.nonNull(info)) {
                    TimeModel time = new TimeModel();
                    time.setName(info.getName());
                    time.setType(info.getType());
                    time.setValues(info.getValues());
                    list.add(time);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Any null argument or an empty time list returns without showing anything. listtype, item1
     * and item2 stay index-aligned, which the selection callback relies on to match a pick to its
     * type.
     */
    public static void pickerView(Context context, CapacityProductBean  capacity, CapacityView mMvpView, CapacityPresenter  mPresenter) {
        if (ObjectUtil.isNull(context) || ObjectUtil.isNull(capacity) || ObjectUtil.isNull(mMvpView) || ObjectUtil.isNull(mPresenter)) {
            return;
        }
        List<TimeModel> list = getTimes(context, capacity);
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        List<String> item1 = new ArrayList<>(list.size());
        List<String> listtype = new ArrayList<>(list.size());
        List<List<String>> item2 = new ArrayList<>();
        for (TimeModel info : list) {
            listtype.add(info.getType());
            item1.add(info.getName());
            String[] values = info.getValues().split(",");
            if (values != null) {
                List<String> options = new ArrayList<>(values.length);
                // Blank values are dropped, e.g. "1,,3" gives the options 1 and 3.
                for (String value : values) {
                    if (StringUtil.isNotBlank(value)) {
                        options.add(value);
                    }
                }
                item2.add(options);
            } else {
                return;
            }
        }
        selectTimePicker(context, item1, item2, listtype, mMvpView, mPresenter);
    }

    /**
     *  设置购买的个数
     * @param value
     * @param type
     */
    public static void setBuyTime(String value, String type) {
        // Year values become months, e.g. "2" of type "year" stores MONTH_NUM "24" and DAY_NUM
        // "0". Month and day types each zero the other count. Unknown types leave both counts
        // unchanged.
        switch (type)
        {
            case YEAR:
                int years = Integer.valueOf(value);
                setMonthNum(""+years*12);
                setDayNum("0");
                break;
            case MONTH:
                setMonthNum(value);
                setDayNum("0");
                break;
            case DAY:
                setDayNum(value);
                setMonthNum("0");
                break;
            default:
                break;
        }
    }

    /**
     * 设置对应的参数值
     * @param mPresenter
     * @param value
     * @param type
     * @param num
     */
    public static void changeBuyTime(CapacityPresenter  mPresenter, String value, String type, String num) {
        // The session durations are stored before the price request, so both reflect the same
        // pick. value is passed on as the total quantity together with its type.
        setBuyTime( value,  type);
        mPresenter.changePrice(value, type);
    }

    /**
     *  获取优惠网络数据
     * @param data
     * @return
     */
    public static List<PromotionModel> getPromotions(CapacityProductBean  data) {
        // Returns null for null data or when there are no favorable entries. Otherwise it builds
        // one PromotionModel per entry, copying its label, desc and detail.
        if (ObjectUtil.isNull(data)) {
            return null;
        }
        List<PromotionModel> list = null;
        List<CapacityProductBean.GoodsFavorableListBean> dataList = data.getGoodsFavorableList();
        if (!CollectionUtil.isEmpty(dataList)) {
            list = new ArrayList<>(dataList.size());
            for (CapacityProductBean.GoodsFavorableListBean info : dataList) {
                PromotionModel promotionModel = new PromotionModel();
                promotionModel.setLabel(info.getLabel());
                promotionModel.setDesc(info.getDesc());
                promotionModel.setDetail(info.getDetail());
                list.add(promotionModel);
            }
        }
        return list;
    }

    /********************Save Data Start **************************/

    public static void setDayNum(String num) {
        // Stored as strings; both getters fall back to "0" when nothing has been saved.
        SessionUtil.setStr("DAY_NUM", num);
    }

    public static String getDayNum() {
        return SessionUtil.getStr("DAY_NUM", "0");
    }

    public static void setMonthNum(String num) {
        SessionUtil.setStr("MONTH_NUM", num);
    }

    public static String getMonthNum() {
        return SessionUtil.getStr("MONTH_NUM", "0");
    }
    /********************Save Data End **************************/


    /**
     * 时间选择器
     *
     * @param cxt
     * @param item1
     * @param item2
     */
    public static void selectTimePicker(Context cxt, final List<String> item1, final List<List<String>> item2, List<String> listtype, CapacityView mMvpView, CapacityPresenter  mPresenter) {
        // Returns silently when any input is null or empty. In the listener, options1 picks the
        // entry, its name and its type, and options2 picks a value within that entry. For example,
        // an entry named "Package" with value "6" of type "month" shows "Package  -  6" followed
        // by the type name. The picker opens at the positions saved by the last pick, which
        // subscribe resets to 0.
        if (ObjectUtil.isNull(cxt) || CollectionUtil.isEmpty(item1) || CollectionUtil.isEmpty(item2) || CollectionUtil.isEmpty(listtype) || ObjectUtil.isNull(mMvpView) || ObjectUtil.isNull(mPresenter)) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(cxt, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                SessionUtil.setInt("POSITION1", options1);
                SessionUtil.setInt("POSITION2", options2);
                String item1T = item1.get(options1);
                String item2T = item2.get(options1).get(options2);
                String type = listtype.get(options1);
                String typeName = TimeType.getTypeName(type);
                String buyTime = item1T + "  -  " + item2T + typeName;
                mMvpView.updateTime(buyTime);
                changeBuyTime(mPresenter, item2T, type, mMvpView.getBuyNum());
            }
        }).setTitleText(cxt.getResources().getString(R.string.select_purchasetime))
                .setContentTextSize(20)
                .setDividerColor(cxt.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(SessionUtil.getInt("POSITION1"), SessionUtil.getInt("POSITION2"))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(cxt.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(cxt.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(cxt.getResources().getColor(R.color.black))
                .setDividerColor(cxt.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(cxt.getResources().getColor(R.color.color_66000000))
                .build();

        // Each inner list of item2 fills the second column for the entry selected in the first.
        pvOptions.setPicker(item1, item2);//二级选择器
        pvOptions.show();
    }
}
