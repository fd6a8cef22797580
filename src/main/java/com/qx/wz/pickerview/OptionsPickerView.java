package com.qx.wz.pickerview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Picker of one to three linked option columns (e.g. province / city / county). Built with
 * new Builder(ctx, listener).setTitleText(..)...build(), filled with setPicker and opened with
 * show(); 确定 reports the selected indices to OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelOptions<T> mWheelOptions;
    private final OnOptionsSelectListener mListener;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.options);
        this.mListener = builder.listener;
        this.mWheelOptions = new WheelOptions<>(this, new WheelOptions.ItemText() {
            @Override
            public String of(Object item) {
                return String.valueOf(item);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        mWheelOptions.setPicker(options1Items, options2Items, options3Items);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        mOptions.option3 = option3;
        mWheelOptions.setCurrentItems(option1, option2, option3);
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

        public Builder setSelectOptions(int option1, int option2, int option3) {
            options.option1 = option1;
            options.option2 = option2;
            options.option3 = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
