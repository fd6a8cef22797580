// A small stand-in for SuperToasts 2.0 (com.github.johnpersano.supertoasts.library), which no registry here
// serves.
package com.github.johnpersano.supertoasts.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A SuperToast drawn inside a view group (by default the activity's content view). */
public class SuperActivityToast extends SuperToast {

    private ViewGroup mViewGroup;

    public SuperActivityToast(Context context) {
        super(context);
        if (context instanceof Activity) {
            mViewGroup = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    public static SuperActivityToast create(Context context) {
        return new SuperActivityToast(context);
    }

    /** Adds the toast to the view group, fades it in, and removes it after the duration. */
    @Override
    public void show() {
        if (mViewGroup == null) {
            super.show();
            return;
        }
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        ViewGroup.LayoutParams params;
        if (mViewGroup instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, getGravity());
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        final ViewGroup group = mViewGroup;
        group.addView(mView, params);
        mView.setAlpha(0f);
        mView.animate().alpha(1f).setDuration(200).start();
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                group.removeView(mView);
            }
        }, getDuration());
    }
}
