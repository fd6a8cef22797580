/*
 * Shows a centred two-button dialog whose texts, sizes, colours, buttons and window size come from
 * a Builder. Builder.create() returns the fragment, and show() adds it to the given
 * FragmentManager with a back stack entry. Once the view exists, initDialog binds the views and
 * initialParams copies the Builder's settings onto them; then onStart sizes the window from the
 * Builder's width and height scales. A click on either button or on the close icon dismisses the
 * dialog, which also pops that back stack entry, and then calls the matching listener method. The
 * Builder reference is dropped in onDestroyView, so each later use checks it for null.
 */
package com.qx.wz.qxwz.biz.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;

/**
 * Description: 双按钮通用弹框, 默认居中显示 <br>
 *
 * @see Builder
 */
@SuppressLint("ValidFragment")
public class CommonDialog2Fragment extends QxwzBaseDialogFragment implements View.OnClickListener {

    private Builder     mBuilder;
    private TextView    mTitleTv;
    private TextView    mTvContentView;
    private TextView    mTvPosTv;
    private TextView    mTvNegTv;
    private ImageView   mIvClose;
    private FrameLayout mFlTitle;
    // show() 提交的回退栈记录 id, dismiss() 时弹出
    private int         mBackStackId = -1;

    /**
     * Used when the framework re-creates the fragment; mBuilder then stays null, so onStart and
     * initialParams return early and the layout's own defaults are shown.
     */
    public CommonDialog2Fragment() {
    }

    @SuppressLint("ValidFragment")
    private CommonDialog2Fragment(Builder builder) {
        mBuilder = builder;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_dialog_common2_alert, container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
        // The final cancelable flag is applied from the Builder in initialParams, once the view
        // exists.
        setCancelable(isCancelable());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    @Override
    public void onStart() {
        // 设置宽高
        super.onStart();

        if (ObjectUtil.isNull(mBuilder)) {
            return;
        }

        // When both scales are zero or negative, the window keeps the size its style gives it.
        if (mBuilder.getHeightScale() <= 0 && mBuilder.getWidthScale() <= 0) {
            return;
        }
        final Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout visible around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // A scale below 1 and not 0 takes that share of the screen. For example, the default 0.9
        // on a 1920-pixel-high screen gives (int)(1920 × 0.9) = 1728. A scale of 0, or anything
        // from 1 upward, fills the screen.
        if (mBuilder.getHeightScale() < 1 && mBuilder.getHeightScale() != 0) {
            params.height = (int) (ScreenUtils.getScreenHeight(getActivity()) * mBuilder.getHeightScale());
        } else {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // Width follows the same rule: the default 0.8 on a 1080-pixel-wide screen gives 864
        // pixels. A width scale of 0 paired with a non-zero height scale makes the width
        // MATCH_PARENT.
        if (mBuilder.getWidthScale() < 1 && mBuilder.getWidthScale() != 0) {
            params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * mBuilder.getWidthScale());
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
    }

    /**
     * Runs from onViewCreated, so every view is found before initialParams writes to it; all three
     * clickable views route to onClick.
     */
    private void initDialog(View view) {
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mTvContentView = (TextView) view.findViewById(R.id.content_tv);
        mTvPosTv = (TextView) view.findViewById(R.id.pos_tv);
        mTvNegTv = (TextView) view.findViewById(R.id.neg_tv);
        mIvClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
        mFlTitle = (FrameLayout) view.findViewById(R.id.fl_title);

        mTvNegTv.setOnClickListener(this);
        mTvPosTv.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        initialParams();
    }

    private void initialParams() {
        if (ObjectUtil.isNull(mBuilder)) {
            return;
        }

        // The title frame is shown only for a non-blank title. A size is applied only when above 0
        // and a colour only when non-zero, so 0 means keep the layout's styling.
        if (StringUtil.isNotBlank(mBuilder.getTitle())) {
            mTitleTv.setText(mBuilder.getTitle());
            if (mBuilder.getTitleSize() > 0) {
                mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getTitleSize());
            }
            if (mBuilder.getTitleColor() != 0) {
                mTitleTv.setTextColor(mBuilder.getTitleColor());
            }
            mFlTitle.setVisibility(View.VISIBLE);
        } else {
            mFlTitle.setVisibility(View.GONE);
        }

        // A SpannableString body takes precedence over the plain body, and only it gets
        // LinkMovementMethod, which lets clickable spans respond to taps. The body size applies
        // when non-zero. If both bodies are empty, the content view keeps the text the layout
        // gives it.
        if (ObjectUtil.nonNull(mBuilder.getSpannableStringBody())) {
            mTvContentView.setText(mBuilder.getSpannableStringBody());
            if (mBuilder.getBodySize() != 0) {
                mTvContentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getBodySize());
            }
            if (mBuilder.getBodyColor() != 0) {
                mTvContentView.setTextColor(mBuilder.getBodyColor());
            }
            mTvContentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (StringUtil.isNotBlank(mBuilder.getBody())) {
            mTvContentView.setText(mBuilder.getBody());
            if (mBuilder.getBodySize() != 0) {
                mTvContentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getBodySize());
            }
            if (mBuilder.getBodyColor() != 0) {
                mTvContentView.setTextColor(mBuilder.getBodyColor());
            }
        }

        // Buttons are only ever made visible here, never hidden, so a blank label leaves a button
        // as the layout declares it.
        if (StringUtil.isNotBlank(mBuilder.getPositive())) {
            mTvPosTv.setText(mBuilder.getPositive());
            mTvPosTv.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotBlank(mBuilder.getNegative())) {
            mTvNegTv.setText(mBuilder.getNegative());
            mTvNegTv.setVisibility(View.VISIBLE);
        }
        if (mBuilder.isHasCloseIcon()) {
            mIvClose.setVisibility(View.VISIBLE);
        }
        // False stops both Back and touches outside the dialog from closing it; the flag is read
        // from the Builder here because that is when the Builder is applied.
        if (mBuilder.IsCancelable()) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch dismisses first and then calls the listener. Builder and listener are
        // re-checked because onDestroyView clears mBuilder and the public constructor never sets
        // it. Cancelling with Back or an outside touch does not pass through here, so no listener
        // method runs in that case.
        switch (v.getId()) {
            case R.id.pos_tv:
                dismiss();
                if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                    mBuilder.getOnClickListener().onPositiveClick();
                }
                break;
            case R.id.neg_tv:
                dismiss();
                if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                    mBuilder.getOnClickListener().onNegativeClick();
                }
                break;
            case R.id.iv_dialog_close:
                dismiss();
                if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                    mBuilder.getOnClickListener().onCloseClick();
                }
                break;
        }
        // Every click, whichever view it came from, is reported to the Sensors Data auto-tracking
        // helper after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Builder, which holds a Context and the click listener, once the view is
        // gone.
        mBuilder = null;
    }

    /**
     * DialogFragment pops only an entry its own show recorded, so the one show() below added is
     * popped here; left behind, the next Back would pop it and nothing would change on screen.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mBackStackId >= 0) {
            getParentFragmentManager().popBackStack(mBackStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mBackStackId = -1;
        }
    }

    /**
     * 显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog show even after state is saved, though it may
        // then be lost on restore. The back stack entry's id is kept so dismiss() pops it. An
        // IllegalStateException is printed and not rethrown, so a failed show does not crash.
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // this 是一个Fragment
            fragmentTransaction.add(this, tag).addToBackStack(null);
            mBackStackId = fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 构建双按钮弹框样式 <br>
     *
     * @see CommonDialog2Fragment
     */
    public static class Builder {

        //弹框宽高的比例 （0~1）
        private float mWidthScale = 0.8f;
        /**
         * With the defaults of 0.8 width and 0.9 height, onStart always resizes the window unless
         * both scales are set to 0 or below.
         */
        private float mHeightScale = 0.9f;

        private int mGravity = Gravity.CENTER;
        // 标题
        private String mTitle;
        // 正文
        private String mBody;
        /**
         * Shown in place of mBody when set, but create() does not count it when deciding whether
         * there is any content.
         */
        private SpannableString mSpannableStringBody;
        //正面文本
        private String mPositive;
        // 负面文本
        private String mNegative;
        // 点击监听
        private OnButtonClickListener mOnClickListener;
        // 点击返回键是否可点击
        private boolean mIsCancelable = true;
        // context
        private Context context;
        //标题字体
        private float mTitleSize;
        //标题字体颜色
        private int mTitleColor;
        //正文字体
        private float mBodySize;
        //正文颜色
        private int mBodyColor;
        /**
         * Only true makes the close icon visible; false leaves it as the layout declares it.
         */
        private boolean hasCloseIcon;

        /**
         * Stores the Context; no fragment is built until create() is called.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public float getWidthScale() {
            return mWidthScale;
        }

        public Builder setWidthScale(float mWidthScale) {
            this.mWidthScale = mWidthScale;
            return this;
        }

        public float getHeightScale() {
            return mHeightScale;
        }

        public Builder setHeightScale(float mHeightScale) {
            this.mHeightScale = mHeightScale;
            return this;
        }

        public String getNegative() {
            return mNegative;
        }

        public String getTitle() {
            return mTitle;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public float getTitleSize() {
            return mTitleSize;
        }

        public Builder setTitleSize(float titleSize) {
            mTitleSize = titleSize;
            return this;
        }

        public int getTitleColor() {
            return mTitleColor;
        }

        public Builder setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return this;
        }

        public float getBodySize() {
            return mBodySize;
        }

        public Builder setBodySize(float bodySize) {
            this.mBodySize = bodySize;
            return this;
        }

        public int getBodyColor() {
            return mBodyColor;
        }

        public Builder setBodyColor(int bodyColor) {
            this.mBodyColor = bodyColor;
            return this;
        }

        public boolean isHasCloseIcon() {
            return hasCloseIcon;
        }

        public Builder setHasCloseIcon(boolean hasCloseIcon) {
            this.hasCloseIcon = hasCloseIcon;
            return this;
        }

        public boolean IsCancelable() {
            return mIsCancelable;
        }

        public Builder setIsCancelable(boolean isCancelable) {
            mIsCancelable = isCancelable;
            return this;
        }

        public String getBody() {
            return mBody;
        }

        public Builder setBody(String body) {
            mBody = body;
            return this;
        }

        public SpannableString getSpannableStringBody() {
            return mSpannableStringBody;
        }

        public Builder setSpannableStringBody(SpannableString spannableStringBody) {
            mSpannableStringBody = spannableStringBody;
            return this;
        }

        public Builder setNegative(String negative) {
            mNegative = negative;
            return this;
        }

        public String getPositive() {
            return mPositive;
        }

        public Builder setPositive(String positive) {
            mPositive = positive;
            return this;
        }

        public Builder setOnClickListener(OnButtonClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        public OnButtonClickListener getOnClickListener() {
            return mOnClickListener;
        }

        public CommonDialog2Fragment create() {
            // Returns null when title and body are both blank, even if a SpannableString body was
            // set. For example, a builder given only setSpannableStringBody(...) yields null, so
            // callers must check the result before calling show().
            if (StringUtil.isBlank(mTitle) && StringUtil.isBlank(mBody)) {
                return null;
            }

            return new CommonDialog2Fragment(this);
        }

        /**
         * Each callback runs after dismiss() has already been called for its button or for the
         * close icon.
         */
        public interface OnButtonClickListener {

            void onPositiveClick();

            void onNegativeClick();

            void onCloseClick();
        }

    }
}
