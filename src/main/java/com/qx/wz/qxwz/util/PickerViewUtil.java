package com.qx.wz.qxwz.util;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.StringRes;

import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;

import java.util.List;

public final class PickerViewUtil {

    /**
     * This is the single-column variant. The second preset index is fixed at 0.
     */
    public static void showDeviceInfos(Context context,
                                       @StringRes int title,
                                       List<String> options1Items,
                                       int optionValue1,
                                       OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // The picker is built with its preset indices first, then filled with items, then shown.
        OptionsPickerView deivcePickerView = getDefaultOptionsPickerView(context, title, optionValue1, 0, onOptionsSelectListener);
        deivcePickerView.setPicker(options1Items);
        deivcePickerView.show();
    }

    /**
     * This two-column overload passes -1 for both preset indices.
     */
    public static void showDeviceInfos(Context context,
                                       @StringRes int title,
                                       List<String> options1Items,
                                       List<List<String>> options2Items,
                                       OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        showDeviceInfos(context, title, options1Items, options2Items, -1, -1, onOptionsSelectListener);
    }

    public static void showDeviceInfos(Context context,
                                       @StringRes int title,
                                       List<String> options1Items,
                                       List<List<String>> options2Items,
                                       int optionValue1,
                                       int optionValue2,
                                       OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // Each options2Items entry is the second column for the matching options1Items entry.
        OptionsPickerView deivcePickerView = getDefaultOptionsPickerView(context, title, optionValue1, optionValue2, onOptionsSelectListener);
        deivcePickerView.setPicker(options1Items, options2Items);
        deivcePickerView.show();
    }

    /**
     * The title must be a valid string resource, because it is resolved through context.getString.
     */
    public static OptionsPickerView getDefaultOptionsPickerView(Context context,
                                                                @StringRes int title,
                                                                int optionValue1,
                                                                int optionValue2,
                                                                OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        // All three unit labels are empty, so no unit text appears next to a column.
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
        // The returned picker is not shown yet. The caller must set items and call show().
        return optionsPickerView;
    }
}
