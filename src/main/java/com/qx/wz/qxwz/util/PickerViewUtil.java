/*
 * Builds and shows wheel pickers from the OptionsPickerView library with one shared look. The
 * showDeviceInfos overloads reach getDefaultOptionsPickerView for styling and the initial
 * selection, then load one or two columns and show the picker. selectPicker builds its own picker
 * for the purchase duration. On selection it saves the chosen indexes in SessionUtil, updates the
 * page text and asks ShoppingUtil to re-price.
 */
package com.qx.wz.qxwz.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.StringRes;

import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.TimeType;
import com.qx.wz.qxwz.biz.shopping.ShopPresenter;
import com.qx.wz.qxwz.biz.shopping.ShopView;
import com.qx.wz.qxwz.biz.shopping.ShoppingUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;

import java.util.List;

public final class PickerViewUtil {

    /**
     * Single-column picker: optionValue1 is the preselected row, and the unused second-column
     * index is passed as 0.
     */
    public static void showDeviceInfos(Context context,
                                       @StringRes int title,
                                       List<String> options1Items,
                                       int optionValue1,
                                       OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView deivcePickerView = getDefaultOptionsPickerView(context, title, optionValue1, 0, onOptionsSelectListener);
        deivcePickerView.setPicker(options1Items);
        deivcePickerView.show();
    }

    /**
     * Two-column picker with no explicit preselection; it delegates with -1 for both indexes and
     * leaves their meaning to OptionsPickerView.
     */
    public static void showDeviceInfos(Context context,
                                       @StringRes int title,
                                       List<String> options1Items,
                                       List<List<String>> options2Items,
                                       OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        showDeviceInfos(context, title, options1Items, options2Items, -1, -1, onOptionsSelectListener);
    }

    /**
     * options2Items.get(i) is the second column shown when row i of options1Items is chosen, and
     * optionValue1 and optionValue2 preselect the row in each column.
     */
    public static void showDeviceInfos(Context context,
                                       @StringRes int title,
                                       List<String> options1Items,
                                       List<List<String>> options2Items,
                                       int optionValue1,
                                       int optionValue2,
                                       OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView deivcePickerView = getDefaultOptionsPickerView(context, title, optionValue1, optionValue2, onOptionsSelectListener);
        deivcePickerView.setPicker(options1Items, options2Items);
        deivcePickerView.show();
    }

    /**
     * Returns the picker without showing it, so callers can still set its data; title is a string
     * resource id resolved through context.
     */
    public static OptionsPickerView getDefaultOptionsPickerView(Context context,
                                                                @StringRes int title,
                                                                int optionValue1,
                                                                int optionValue2,
                                                                OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setTitleText(context.getString(title))
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))
                .setSelectOptions(optionValue1, optionValue2) //设置默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(context.getResources().
                        getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        return optionsPickerView;
    }

    /**
     * Purchase-duration picker of the product page. The three lists are parallel: valueList.get(i)
     * holds the numbers offered under nameList.get(i), whose type is typeList.get(i). The choice is
     * kept in the session so the picker reopens on it, shown on the page, and re-priced.
     */
    public static void selectPicker(final Context context, final List<String> nameList,
                                    final List<List<String>> valueList, final List<String> typeList,
                                    final ShopView mMvpView, final ShopPresenter mPresenter) {
        // A null context, view or presenter, or any empty list, returns before a picker is built,
        // so nothing is shown.
        if (ObjectUtil.isNull(context) || CollectionUtil.isEmpty(nameList) || CollectionUtil.isEmpty(valueList)
                || CollectionUtil.isEmpty(typeList) || ObjectUtil.isNull(mMvpView) || ObjectUtil.isNull(mPresenter)) {
            return;
        }
        // The listener closes over the final lists, view and presenter, so it reads them as they
        // are at selection time.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // These keys are shared by every call of selectPicker, so a pair saved from one
                // product's lists can preselect rows in another's, and the indexes must be valid
                // there.
                SessionUtil.setInt("POSITION1", options1);
                SessionUtil.setInt("POSITION2", options2);
                // options1 indexes all three parallel lists and options2 indexes the inner list.
                // For example, options1 1 and options2 0 pick nameList.get(1),
                // valueList.get(1).get(0) and typeList.get(1); a typeList shorter than nameList
                // would throw here.
                String name = nameList.get(options1);
                String numData = valueList.get(options1).get(options2);
                String buyType = typeList.get(options1);
                // e.g. "包年  -  2年": name, then the number with its unit.
                mMvpView.updateTime(name + "  -  " + numData + TimeType.getTypeName(buyType));
                // Pricing uses the chosen number and type together with the current quantity from
                // the view, so the new price reflects both duration and count.
                ShoppingUtil.changeBuyTime(mPresenter, numData, buyType, mMvpView.getBuyNum());
            }
        }).setTitleText(context.getResources().getString(R.string.select_purchasetime))
                .setContentTextSize(20)
                .setSelectOptions(SessionUtil.getInt("POSITION1"), SessionUtil.getInt("POSITION2"))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(0xFF444444)
                .setTitleColor(0xFFCCCCCC)
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(context.getResources().getColor(R.color.color_66000000))
                .build();
        // setPicker links the columns, so the second column shows valueList.get(i) for the
        // selected row i of nameList.
        pvOptions.setPicker(nameList, valueList);
        pvOptions.show();
    }
}
