// A small stand-in for SuperToasts 2.0 (com.github.johnpersano.supertoasts.library), which no registry here
// serves.
package com.github.johnpersano.supertoasts.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** A toast with its own look; SuperActivityToast shows it inside an activity's view. */
public class SuperToast {

    protected final Context mContext;
    protected final TextView mView;
    private int mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int mFrame = 1;
    private int mAnimations = 1;
    private int mDuration = 2000;

    public SuperToast(Context context) {
        mContext = context;
        mView = new TextView(context);
        mView.setTextColor(Color.WHITE);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mView.setGravity(Gravity.CENTER);
        int h = dp(16);
        int v = dp(10);
        mView.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC333333"));
        background.setCornerRadius(dp(4));
        mView.setBackground(background);
    }

    public SuperToast setText(String text) {
        mView.setText(text);
        return this;
    }

    public SuperToast setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** Frame style (1 standard); kept, all frames look the same here. */
    public SuperToast setFrame(int frame) {
        mFrame = frame;
        return this;
    }

    /** Show/hide animation (1 fade, 2 fly, 3 scale, 4 pop); here all fade. */
    public SuperToast setAnimations(int animations) {
        mAnimations = animations;
        return this;
    }

    /** Milliseconds the toast stays. */
    public SuperToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public int getGravity() {
        return mGravity;
    }

    public int getDuration() {
        return mDuration;
    }

    public void show() {
        android.widget.Toast toast = android.widget.Toast.makeText(mContext, mView.getText(),
                mDuration > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(mGravity, 0, 0);
        toast.show();
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
}
