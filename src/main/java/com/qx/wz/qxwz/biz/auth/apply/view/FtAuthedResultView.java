/*
 * Inflates the authed-result layout into this LinearLayout and caches its result text, warning
 * text and action button. The three getters hand these children to callers, who set their content;
 * the view has no logic of its own.
 */
package com.qx.wz.qxwz.biz.auth.apply.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;

/**
 * 飞天人脸用户审核的View
 */
public class FtAuthedResultView extends LinearLayout {

    private static final String TAG = "FtAuthResultView";
    private Button mBtAuthAction;
    private TextView mTvAuthResult;
    private TextView mTvAuthWarning;

    public TextView getTvAuthResult() {
        return mTvAuthResult;
    }

    public TextView getTvAuthWarning() {
        return mTvAuthWarning;
    }

    public Button getBtAuthAction() {
        return mBtAuthAction;
    }

    public FtAuthedResultView(Context context) {
        this(context,null);
    }

    public FtAuthedResultView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FtAuthedResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children directly to this view.
        // The findViewById calls below only resolve once this has run, so they must follow it.
        LayoutInflater.from(context).inflate(R.layout.ft_auth_result_view,this);
        mTvAuthResult = findViewById(R.id.tv_auth_result);
        mTvAuthWarning = findViewById(R.id.tv_auth_warning);
        mBtAuthAction = findViewById(R.id.bt_auth_action);
    }
}
