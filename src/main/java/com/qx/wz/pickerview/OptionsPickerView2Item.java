package com.qx.wz.pickerview;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;
import java.util.List;

/**
 * One-column picker whose items are beans (e.g. access modes): each row shows the bean's
 * getName() (or toString() without one). Built like OptionsPickerView:
 * new Builder(ctx, listener)...build(), setPicker(list), show(); 确定 reports the index.
 */
public class OptionsPickerView2Item<T> extends BasePickerView {

    private final WheelOptions<T> mWheelOptions;
    private final OnOptionsSelectListener mListener;

    private OptionsPickerView2Item(Builder builder) {
        super(builder.context, builder.options);
        this.mListener = builder.listener;
        this.mWheelOptions = new WheelOptions<>(this, new WheelOptions.ItemText() {
            @Override
            public String of(Object item) {
                return nameOf(item);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        mWheelOptions.setPicker(optionsItems, null, null);
    }

    /**
     * The bean's name for display: CharSequence as is, else a public getName(), else toString().
     */
    static String nameOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            Method getName = item.getClass().getMethod("getName");
            Object name = getName.invoke(item);
            return name == null ? "" : name.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    public void setSelectOptions(int option1) {
        mOptions.option1 = option1;
        mWheelOptions.setCurrentItems(option1, 0, 0);
    }

    @Override
    public void returnData() {
        if (mListener != null) {
            int[] selected = mWheelOptions.getCurrentItems();
            mListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final PickerOptions options = new PickerOptions();

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            options.textContentTitle = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.textColorConfirm = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.textColorCancel = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.textColorTitle = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.bgColorTitle = color;
            return this;
        }

        /**
         * Background of the wheels.
         */
        public Builder setBgColor(int color) {
            options.bgColorWheel = color;
            return this;
        }

        /**
         * Colour of the mask around the picker (a colour, despite the name).
         */
        public Builder setBackgroundId(int color) {
            options.outSideColor = color;
            return this;
        }

        /**
         * Wheel text size in sp.
         */
        public Builder setContentTextSize(int size) {
            options.textSizeContent = size;
            return this;
        }

        /**
         * Kept for the callers; the wheels draw their theme's divider.
         */
        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            options.label1 = label1;
            options.label2 = label2;
            options.label3 = label3;
            return this;
        }

        /**
         * true: each label is drawn once beside its wheel; false: after every item.
         */
        public Builder isCenterLabel(boolean isCenterLabel) {
            options.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            options.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            options.option1 = option1;
            options.option2 = option2;
            return this;
        }

        public <T> OptionsPickerView2Item<T> build() {
            return new OptionsPickerView2Item<>(this);
        }
    }
}
