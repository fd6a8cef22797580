/*
 * Reads attributes the way REditText does, with a pressed-only state set, and adds an optional
 * icon. applyIcon combines the normal and pressed icons into one state list, sizes it from
 * icon_width and icon_height or the normal icon's own size, and puts it in one relative compound
 * drawable slot. The other three slots keep whatever drawables they already held.
 */
package com.qx.wz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.qx.wz.base.R;

/**
 * TextView whose shape (corner radius, fill and border colours), text colours and icon are set by
 * attributes, each for the normal, pressed and unable (disabled) state. Without any shape
 * attribute the background from XML is kept. The icon sits on one side (icon_direction
 * left/top/right/bottom) at icon_width x icon_height, or its own size.
 */
public class RTextView extends AppCompatTextView {

    /**
     * These values match the icon_direction integer attribute. LEFT and RIGHT map to the start and
     * end slots, so they swap sides in right-to-left layouts.
     */
    public static final int ICON_DIR_LEFT = 1;
    public static final int ICON_DIR_TOP = 2;
    public static final int ICON_DIR_RIGHT = 3;
    public static final int ICON_DIR_BOTTOM = 4;

    /**
     * Only pressed, unlike REditText, which also treats focus as pressed.
     */
    private static final int[] PRESSED_STATES = {android.R.attr.state_pressed};

    private Drawable mIconNormal;
    private Drawable mIconPressed;
    /**
     * 0 means the normal icon's own width or height is used.
     */
    private int mIconWidth;
    private int mIconHeight;
    /**
     * Any value that is not 2, 3 or 4 also ends up in the start slot.
     */
    private int mIconDirection = ICON_DIR_LEFT;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        int none = RViewHelper.NONE;
        boolean hasShape = a.hasValue(R.styleable.RTextView_background_normal)
                || a.hasValue(R.styleable.RTextView_border_color_normal)
                || a.hasValue(R.styleable.RTextView_corner_radius);
        int bgNormal = a.getColor(R.styleable.RTextView_background_normal, none);
        int bgPressed = a.getColor(R.styleable.RTextView_background_pressed, none);
        int bgUnable = a.getColor(R.styleable.RTextView_background_unable, none);
        int borderNormal = a.getColor(R.styleable.RTextView_border_color_normal, none);
        int borderPressed = a.getColor(R.styleable.RTextView_border_color_pressed, none);
        int borderUnable = a.getColor(R.styleable.RTextView_border_color_unable, none);
        int borderWidth = a.getDimensionPixelSize(R.styleable.RTextView_border_width_normal, 0);
        float radius = a.getDimension(R.styleable.RTextView_corner_radius, 0);
        boolean hasTextColor = a.hasValue(R.styleable.RTextView_text_color_normal);
        int textNormal = a.getColor(R.styleable.RTextView_text_color_normal, getCurrentTextColor());
        int textPressed = a.getColor(R.styleable.RTextView_text_color_pressed, none);
        int textUnable = a.getColor(R.styleable.RTextView_text_color_unable, none);
        // Icons from XML. Either icon alone is enough to make applyIcon run below.
        mIconNormal = a.getDrawable(R.styleable.RTextView_icon_src_normal);
        mIconPressed = a.getDrawable(R.styleable.RTextView_icon_src_pressed);
        mIconWidth = a.getDimensionPixelSize(R.styleable.RTextView_icon_width, 0);
        mIconHeight = a.getDimensionPixelSize(R.styleable.RTextView_icon_height, 0);
        mIconDirection = a.getInt(R.styleable.RTextView_icon_direction, ICON_DIR_LEFT);
        a.recycle();

        if (hasShape) {
            setBackground(RViewHelper.background(PRESSED_STATES, bgNormal, bgPressed, bgUnable,
                    borderNormal, borderPressed, borderUnable, borderWidth, radius));
        }
        if (hasTextColor) {
            setTextColor(RViewHelper.textColors(PRESSED_STATES, textNormal, textPressed, textUnable));
        }
        if (mIconNormal != null || mIconPressed != null) {
            applyIcon();
        }
    }

    /**
     * Sets the icon of the normal state; null removes the icon.
     */
    public void setIconNormal(Drawable icon) {
        // A new normal icon is paired with the pressed icon already stored, if there is one.
        mIconNormal = icon;
        // Clearing the normal icon also drops the pressed icon, so the next applyIcon clears the
        // slot.
        if (icon == null) {
            mIconPressed = null;
        }
        applyIcon();
    }

    private void applyIcon() {
        Drawable icon = mIconNormal;
        // The pressed icon is added first because a StateListDrawable uses the first matching
        // entry. The empty state set matches everything else.
        if (mIconNormal != null && mIconPressed != null) {
            StateListDrawable list = new StateListDrawable();
            list.addState(PRESSED_STATES, mIconPressed);
            list.addState(new int[]{}, mIconNormal);
            icon = list;
        }
        if (icon != null) {
            // The size always comes from the normal icon, even for the state list. For example,
            // icon_width 20dp at density 2.0 gives 40px, and icon_height 0 takes the intrinsic
            // height. Math.max turns an intrinsic size of -1, which a drawable reports when it has
            // none, into 0.
            int w = mIconWidth > 0 ? mIconWidth : mIconNormal.getIntrinsicWidth();
            int h = mIconHeight > 0 ? mIconHeight : mIconNormal.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        }
        // Reading the current relative drawables keeps any drawableStart, drawableTop and so on
        // set in XML. Only the chosen slot is overwritten.
        Drawable[] current = getCompoundDrawablesRelative();
        Drawable start = current[0], top = current[1], end = current[2], bottom = current[3];
        switch (mIconDirection) {
            case ICON_DIR_TOP:
                top = icon;
                break;
            case ICON_DIR_RIGHT:
                end = icon;
                break;
            case ICON_DIR_BOTTOM:
                bottom = icon;
                break;
            case ICON_DIR_LEFT:
            default:
                start = icon;
                break;
        }
        // setCompoundDrawablesRelative uses the bounds already on each drawable, which is why they
        // were set above.
        setCompoundDrawablesRelative(start, top, end, bottom);
    }
}
