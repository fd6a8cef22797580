/*
 * Reads the REditText styleable once, at construction, and passes the values to RViewHelper, which
 * builds a state-list background and a ColorStateList. Pressed and focused share one look here, so
 * a focused field keeps its pressed colours while the user types.
 */
package com.qx.wz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.qx.wz.base.R;

/**
 * EditText whose shape (corner radius, fill and border colours) and text colours are set by
 * attributes for the normal, pressed/focused and unable (disabled) state. Without any shape
 * attribute the background from XML (or the theme) is kept.
 */
public class REditText extends AppCompatEditText {

    /**
     * RViewHelper adds the disabled state first, then these in order. A StateListDrawable uses the
     * first match, so a disabled field shows its unable look even when it is focused.
     */
    private static final int[] PRESSED_STATES = {android.R.attr.state_pressed, android.R.attr.state_focused};

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // A view created in code has no attributes and keeps its default background and text
        // colour.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.REditText);
        int none = RViewHelper.NONE;
        // A pressed or unable colour given alone does not replace the background. It takes a
        // normal fill, a normal border colour or a corner radius.
        boolean hasShape = a.hasValue(R.styleable.REditText_background_normal)
                || a.hasValue(R.styleable.REditText_border_color_normal)
                || a.hasValue(R.styleable.REditText_corner_radius);
        // Colours that are not given come back as NONE, and RViewHelper replaces them with the
        // normal colour.
        int bgNormal = a.getColor(R.styleable.REditText_background_normal, none);
        int bgPressed = a.getColor(R.styleable.REditText_background_pressed, none);
        int bgUnable = a.getColor(R.styleable.REditText_background_unable, none);
        int borderNormal = a.getColor(R.styleable.REditText_border_color_normal, none);
        int borderPressed = a.getColor(R.styleable.REditText_border_color_pressed, none);
        int borderUnable = a.getColor(R.styleable.REditText_border_color_unable, none);
        // A width of 0 draws no border, even when border colours are set.
        int borderWidth = a.getDimensionPixelSize(R.styleable.REditText_border_width_normal, 0);
        float radius = a.getDimension(R.styleable.REditText_corner_radius, 0);
        boolean hasTextColor = a.hasValue(R.styleable.REditText_text_color_normal);
        int textNormal = a.getColor(R.styleable.REditText_text_color_normal, getCurrentTextColor());
        int textPressed = a.getColor(R.styleable.REditText_text_color_pressed, none);
        int textUnable = a.getColor(R.styleable.REditText_text_color_unable, none);
        // Recycled after every value has been read and before any is used, because a TypedArray
        // must not be read after recycling.
        a.recycle();

        if (hasShape) {
            setBackground(RViewHelper.background(PRESSED_STATES, bgNormal, bgPressed, bgUnable,
                    borderNormal, borderPressed, borderUnable, borderWidth, radius));
        }
        // Without a normal text colour, pressed and unable text colours are ignored.
        if (hasTextColor) {
            setTextColor(RViewHelper.textColors(PRESSED_STATES, textNormal, textPressed, textUnable));
        }
    }
}
