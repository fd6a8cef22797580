/*
 * Shows one row with a left icon and label from XML attributes, a red-dot badge and a security
 * warning with optional text. setRedPointVisible tracks its own isRedShow flag, so MainUtil's show
 * and hide calls run only when that flag changes. isRedPointVisible instead reads the red point
 * view's visibility. The two warning methods set the RTextView's icon, text, color and visibility.
 */
package com.qx.wz.qxwz.biz.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.util.MainUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.RTextView;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

public class MineHorizontalItemView extends RelativeLayout {

    private RTextView mIvSecurityWarning;
    private TextView mRedPoint;
    private boolean isRedShow;
    private BadgeViewNew bgView;

    public MineHorizontalItemView(Context context) {
        super(context);
        init(context, null);
    }

    public MineHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineHorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_mine_horizontal_item, this);

        // The dot badge is created once per view and passed to MainUtil together with mRedPoint on
        // each show or hide.
        bgView = BadgeFactory.createDot(context);

        ImageView mIvMineLeftIcon = findViewById(R.id.iv_mine_left_icon);
        mIvSecurityWarning = findViewById(R.id.iv_security_warning);

        TextView mTvMineText = findViewById(R.id.tv_mine_text);

        mRedPoint = findViewById(R.id.iv_mine_red_point);

        // Without attributes, the icon and label stay as the layout defines them, and the gray
        // label color below is not applied.
        if (ObjectUtil.isNull(attrs)) {
            return;
        }

        /*
            获取对应属性
        */
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineHorizontalItemView);

        /*
            左边图标
        */
        Drawable drawable = typedArray.getDrawable(R.styleable.MineHorizontalItemView_mhiv_a_leftIcon);

        /*
            设置展示文案
        */
        String leftText = typedArray.getString(R.styleable.MineHorizontalItemView_mhiv_b_leftText);
        typedArray.recycle();

        mIvMineLeftIcon.setImageDrawable(drawable);
        mTvMineText.setTextColor(getResources().getColor(R.color.gray_666666));
        mTvMineText.setText(leftText);
    }

    /**
     * Answers from mRedPoint's visibility, not isRedShow: VISIBLE gives true, INVISIBLE and GONE
     * give false.
     */
    public boolean isRedPointVisible() {
        boolean returnVal = false;
        switch (mRedPoint.getVisibility()) {
            case VISIBLE:
                returnVal = true;
                break;
            case INVISIBLE:
            case GONE:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    /**
     * Repeats are ignored: two calls with true run showRedDot once, and false before any true does
     * nothing.
     */
    public void setRedPointVisible(boolean redPointVisible) {
        if (redPointVisible) {
            if (isRedShow) {
                return;
            }
            MainUtil.showRedDot(bgView, mRedPoint);
            isRedShow = true;
        } else {
            if (isRedShow) {
                MainUtil.hideRedDot(bgView, mRedPoint);
                isRedShow = false;
            }
        }
    }

    /**
     * Hiding uses GONE and leaves the icon and text in place.
     */
    public void setSecurityWarningVisible(boolean visible) {
        if (visible) {
            if (ObjectUtil.nonNull(getContext())) {
                mIvSecurityWarning.setIconNormal(
                        getContext().getDrawable(R.mipmap.icon_security_warning));
            }
            mIvSecurityWarning.setVisibility(VISIBLE);
        } else {
            mIvSecurityWarning.setVisibility(GONE);
        }
    }

    /**
     * Icon and text are handled separately. show=false only clears the icon, and non-blank content
     * still makes the view visible, so ("Risk", 0, false) shows the text with no icon in its
     * current color. A color of 0 keeps the color; blank content clears the text but keeps the
     * visibility.
     */
    public void setSecurityWarningText(String content, int color, boolean show) {
        if (show) {
            if (ObjectUtil.nonNull(getContext())) {
                mIvSecurityWarning.setIconNormal(
                        getContext().getDrawable(R.mipmap.icon_security_warning));
                mIvSecurityWarning.setVisibility(VISIBLE);
            }
        } else {
            mIvSecurityWarning.setIconNormal(null);
        }
        if (StringUtil.isNotBlank(content)) {
            mIvSecurityWarning.setText(content);
            if (color != 0) {
                mIvSecurityWarning.setTextColor(color);
            }
            mIvSecurityWarning.setVisibility(VISIBLE);
        } else {
            mIvSecurityWarning.setText("");
        }
    }
}
