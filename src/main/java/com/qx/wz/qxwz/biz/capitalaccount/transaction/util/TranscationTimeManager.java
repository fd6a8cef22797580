/*
 * Builds the year and month choices for a transaction time filter, from START_YEAR up to the
 * current month, and keeps the first-day and last-day boundary strings of the selected month.
 * yearList and monthList run in parallel by index, and the ForUnit lists mirror them with 年 and 月
 * labels for display. The constructor reads the current date first, then fills years, then months,
 * then sets the boundaries and picker indexes for the current month. A confirmed picker choice
 * updates the indexes and boundaries and sends them to the caller.
 */
package com.qx.wz.qxwz.biz.capitalaccount.transaction.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.utils.ObjectUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TranscationTimeManager {
    private List<Integer> yearList = new ArrayList<>();
    /**
     * monthList.get(i) holds the 1-based months offered for yearList.get(i).
     */
    private List<List<Integer>> monthList = new ArrayList<>();

    private List<String> yearListForUnit = new ArrayList<>();
    private List<List<String>> monthListForUnit = new ArrayList<>();

    /**
     * Format "yyyy-MM-dd 00:00:00"; the matching end string ends in " 23:59:59", and the YY_MM
     * fields hold "yyyy-MM".
     */
    private String startTimeYY_MM_DD_HHMMSS;
    private String startTimeYY_MM;
    private String endTimeYY_MM_DD_HHMMSS;
    private String endTimeYY_MM;

    private int mCurrentYear;
    private int mCurrentMonth;
    private static final int START_YEAR = 2010;
    private static final int START_MONTH = 1;
    private int mSelPosition1;//年选中tab
    /**
     * mSelPosition1 and mSelPosition2 are the year and month column indexes given to the picker; a
     * confirm overwrites them, so the next picker opens on the last choice.
     */
    private int mSelPosition2;

    private static final String startTimeSuffix = " 00:00:00";
    private static final String endTimeSuffix = " 23:59:59";
    private static final SimpleDateFormat sdf_yymm = new SimpleDateFormat("yyyy-MM");
    private static final SimpleDateFormat sdf_yymmddhhmmss = new SimpleDateFormat("yyyy-MM-dd");

    public String getStartTimeYY_MM() {
        return startTimeYY_MM;
    }

    public String getStartTimeYY_MM_DD_HHMMSS() {
        return startTimeYY_MM_DD_HHMMSS;
    }

    public String getEndTimeYY_MM() {
        return endTimeYY_MM;
    }

    public String getEndTimeYY_MM_DD_HHMMSS() {
        return endTimeYY_MM_DD_HHMMSS;
    }

    /**
     * Order matters: the current year and month must be read before the lists are built, and the
     * lists must exist before setDefalutPosition can look up their indexes.
     */
    public TranscationTimeManager() {
        readCurrentYearMonth();
        fillYearList();
        fillMonthList(yearList);
        setMonthEndTime(mCurrentYear, mCurrentMonth);
        setMonthStartTime(mCurrentYear, mCurrentMonth);
        //设置选择器默认定位
        setDefalutPosition(mCurrentYear, mCurrentMonth);
    }

    /**
     * 获取年份（从当前年倒序到2010年）
     */
    public void fillYearList() {
        if (ObjectUtil.nonNull(Calendar.getInstance())) {
            int END_YEAR = Calendar.getInstance().get(Calendar.YEAR);
            // 当前年份早于2010时只取当前年
            if (END_YEAR >= START_YEAR) {
                // Counts down, so index 0 is the newest year; if the current year is START_YEAR +
                // 3, the list holds four years, newest first.
                for (int i = END_YEAR - START_YEAR; i >= 0; i--) {
                    // Appends without clearing, so each extra call adds another full run of years.
                    yearList.add(i + START_YEAR);
                    //拼接单位"年"
                    yearListForUnit.add((i + START_YEAR) + "年");
                }
            } else {
                yearList.add(END_YEAR);
                //拼接单位"年"
                yearListForUnit.add(END_YEAR + "年");
            }
        }
    }

    /**
     * 获取当前年月
     */
    private void readCurrentYearMonth() {
        if (ObjectUtil.nonNull(Calendar.getInstance())) {
            mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added to give 1 to 12.
            mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        }
    }

    /**
     * 获取月份列表
     */
    public void fillMonthList(List<Integer> yearList) {
        if (!CollectionUtil.notEmpty(yearList) || yearList.size() <= 0) {
            return;
        }
        for (int i = 0; i < yearList.size(); i++) {
            ArrayList<Integer> secMonthList = new ArrayList<>();
            ArrayList<String> secMonthListForUnit = new ArrayList<>();//拼接单位"月"
            getMonths(yearList.get(i), secMonthList, secMonthListForUnit);
            monthList.add(secMonthList);
            monthListForUnit.add(secMonthListForUnit);
        }
    }

    /**
     * Adds the months for year to both given lists and returns the same months list: all months of
     * the year, or for the current year only months 1 through the current month.
     */
    public static List<Integer> getMonths(int year, List<Integer> months, List<String> monthsForUnit) {
        Calendar cal = Calendar.getInstance();
        int min = cal.getActualMinimum(Calendar.MONTH);
        int max = cal.getActualMaximum(Calendar.MONTH);
        if (year == cal.get(Calendar.YEAR)) {
            max = cal.get(Calendar.MONTH);
        }
        // In the current year with month index 5, this yields 1 to 6; when it is January, max
        // equals min, so the else branch adds only month 1.
        if (max > min) {
            for (int i = min; i <= max; i++) {
                months.add(i + 1);
                //拼接单位"月"
                monthsForUnit.add((i + 1) + "月");
            }
        } else {
            months.add(max + 1);
            //拼接单位"月"
            monthsForUnit.add((max + 1) + "月");
        }
        return months;
    }

    /**
     * 根据年 月 获取月份结束时间
     */
    public void setMonthEndTime(int year, int month) {
        // A non-positive year leaves the earlier end strings unchanged.
        if (year <= 0) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // The day is set to 1 before the month, so a current day such as 31 cannot roll the date
        // into the next month when the target month is shorter.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month - 1);
        // Gives the true month length, for example 29 for month 2 of a leap year, so the end
        // string reads "yyyy-02-29 23:59:59".
        int monthLastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);//本月最后一天
        c.set(Calendar.DAY_OF_MONTH, monthLastDay);
        endTimeYY_MM_DD_HHMMSS = sdf_yymmddhhmmss.format(c.getTime()) + endTimeSuffix;
        endTimeYY_MM = sdf_yymm.format(c.getTime());
    }

    /**
     * 根据年 月 获取月份开始时间
     */
    public void setMonthStartTime(int year, int month) {
        if (year <= 0) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // month is 1-based and Calendar.MONTH is 0-based, hence month - 1.
        c.set(Calendar.MONTH, month - 1);
        int monthFirstDay = c.getActualMinimum(Calendar.DAY_OF_MONTH);//本月第一天
        c.set(Calendar.DAY_OF_MONTH, monthFirstDay);
        startTimeYY_MM_DD_HHMMSS = sdf_yymmddhhmmss.format(c.getTime()) + startTimeSuffix;
        startTimeYY_MM = sdf_yymm.format(c.getTime());
    }

    /**
     * 设置弹框选中tab默认定位
     */
    private void setDefalutPosition(int mCurrentYear, int mCurrentMonth) {
        // Finds the index of the current year and of the current month within that year's list; if
        // any lookup throws, both indexes fall back to 0.
        try {
            if (CollectionUtil.notEmpty(yearList) && yearList.size() > 0) {
                for (int i = 0; i < yearList.size(); i++) {
                    if (mCurrentYear == yearList.get(i)) {
                        mSelPosition1 = i;
                        for (int j = 0; j < monthList.size(); j++) {
                            if (mCurrentMonth == monthList.get(i).get(j)) {
                                mSelPosition2 = j;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            mSelPosition1 = 0;
            mSelPosition2 = 0;
        }
    }

    /**
     * 弹框显示：选择年月
     */
    public void showTimeSelectorPicker(Context context, final OnTimeSelectListener onTimeSelectListener) {
        // Returns without showing when any input is missing or the lists are empty.
        if (ObjectUtil.isNull(context) || CollectionUtil.isEmpty(yearList) || CollectionUtil
            .isEmpty(monthList) || ObjectUtil.isNull(onTimeSelectListener)) {
            return;
        }
        OptionsPickerView timeSelector = new OptionsPickerView.Builder(context,
            new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The picker's indexes map straight into yearList and monthList, which line up
                    // with the label lists it shows.
                    mSelPosition1 = options1;
                    mSelPosition2 = option2;
                    Integer pickerYear = yearList.get(options1);
                    Integer pickerMonth = monthList.get(options1).get(option2);
                    // Both boundaries are recomputed before the callback, so the caller and the
                    // getters see the same month; the YY_MM fields change too but reach the caller
                    // only through the getters.
                    setMonthEndTime(pickerYear, pickerMonth);
                    setMonthStartTime(pickerYear, pickerMonth);
                    onTimeSelectListener.onTimeSelected(pickerYear, startTimeYY_MM_DD_HHMMSS, endTimeYY_MM_DD_HHMMSS, v);
                }
            }).setTitleText(context.getResources().getString(R.string.capitalaccount_select_year_month)).setContentTextSize(20)
            .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))
            .setSelectOptions(mSelPosition1, mSelPosition2).setBgColor(0xFFFFFFFF)
            .setTitleBgColor(0xFF444444).setTitleColor(0xFFCCCCCC).
                setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))
            .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))
            .setTextColorCenter(context.getResources().getColor(R.color.black)).
                setDividerColor(context.getResources().getColor(R.color.line_cccccc)).isCenterLabel(false)
            .setLabels("", "", "").setBackgroundId(context.getResources().getColor(R.color.color_66000000)).build();
        // The nested month label list gives each year its own month column, so the current year
        // offers only the months up to now.
        timeSelector.setPicker(yearListForUnit, monthListForUnit);
        //Activity 未结束时才显示弹框
        if (null != context && context instanceof Activity && !((Activity) context).isFinishing()) {
            timeSelector.show();
        }
    }

    /**
     * Receives the chosen year and that month's first-day and last-day strings on confirm.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(int year, String startTimeYY_MM_DD_HHMMSS, String endTimeYY_MM_DD_HHMMSS, View v);
    }
}
