/*
 * Shows the in-review state by inflating a fixed layout into this LinearLayout in the
 * three-argument constructor. The shorter constructors delegate to it with a null attribute set
 * and a zero default style, and the view exposes no children or behavior.
 */
package com.qx.wz.qxwz.biz.auth.apply.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;

/**
 * 飞天人脸正在审核的View
 */
public class FtAuthingView extends LinearLayout {


    private static final String TAG = FtAuthingView.class.getSimpleName();

    public FtAuthingView(Context context) {
        this(context,null);
    }

    public FtAuthingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FtAuthingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ft_authing_view,this);
    }
}
