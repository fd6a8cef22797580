// A small stand-in for android-sku (com.wuhenzhizao.sku), which no registry here serves.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** One attribute value chip: centred text in a rounded box that shows its selected state. */
public class SkuItemView extends AppCompatTextView {

    private String attributeValue;

    public SkuItemView(Context context) {
        this(context, null);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        updateLook();
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
        setText(attributeValue);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateLook();
    }

    private void updateLook() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        background.setColor(isSelected() ? Color.parseColor("#FFF1F0") : Color.parseColor("#F5F5F5"));
        setBackground(background);
        setTextColor(isSelected() ? Color.parseColor("#FF4444") : Color.parseColor("#333333"));
    }
}
