/*
 * Shows five NumberPicker wheels on the base picker: year, month, day, hour and minute. Each value
 * is padded to two digits and followed by its label. Year and month share one change listener that
 * recomputes how many days the day wheel offers, so the day never runs past the end of the month.
 * The constructor starts the wheels at the current time, setDate can move them later, and
 * returnData turns the five values back into a Date for the listener.
 */
package com.qx.wz.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-and-time picker: year / month / day / hour / minute wheels (1900–2100), starting at the
 * current time. 确定 reports the chosen moment (seconds 0) to OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener mListener;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;

    /**
     * Wheels are created in display order, because each numberWheel call adds its wheel to the
     * layout. The listeners are attached before setDate fills every wheel.
     */
    private TimePickerView(Builder builder) {
        super(builder.context, builder.options);
        this.mListener = builder.listener;
        mYear = numberWheel(START_YEAR, END_YEAR, "年");
        mMonth = numberWheel(1, 12, "月");
        mDay = numberWheel(1, 31, "日");
        mHour = numberWheel(0, 23, "时");
        mMinute = numberWheel(0, 59, "分");
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);
        setDate(Calendar.getInstance());
    }

    private NumberPicker numberWheel(int min, int max, final String label) {
        NumberPicker wheel = createWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // For 5 with label 月 this passes "05" and 月 to withLabel.
                return withLabel(String.format(Locale.getDefault(), "%02d", value), label);
            }
        });
        addWheel(wheel, label);
        return wheel;
    }

    /**
     * Days 28–31 follow the chosen year and month.
     */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // The month wheel counts 1–12 while Calendar months start at 0. clear() keeps leftover
        // time fields out of the lookup.
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For year 2023 and month 2 the maximum is 28, so a chosen 31 becomes 28. The clamped day
        // is worked out before the range shrinks.
        int day = Math.min(mDay.getValue(), max);
        mDay.setMaxValue(max);
        mDay.setValue(day);
    }

    /**
     * Shows the given moment (clamped to the year range).
     */
    public void setDate(Calendar date) {
        // A year of 1850 shows as 1900 and 2150 as 2100. The other fields are taken from the
        // Calendar as given.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, date.get(Calendar.YEAR)));
        mYear.setValue(year);
        mMonth.setValue(date.get(Calendar.MONTH) + 1);
        // The day range must follow the new year and month before the day is set.
        // NumberPicker.setValue called from code does not fire the change listener, so the range
        // is updated here directly.
        updateDayRange();
        mDay.setValue(Math.min(date.get(Calendar.DAY_OF_MONTH), mDay.getMaxValue()));
        mHour.setValue(date.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(date.get(Calendar.MINUTE));
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            // clear() plus seconds 0 gives a moment on the whole minute, with zero milliseconds,
            // in the default time zone.
            c.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                    mHour.getValue(), mMinute.getValue(), 0);
            mListener.onTimeSelect(c.getTime(), clickView);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final PickerOptions options = new PickerOptions();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
