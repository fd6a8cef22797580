/*
 * Shows a consent-style dialog fragment whose body text turns each non-overlapping occurrence of
 * three highlight strings from resources into tappable links that open web pages in
 * WebViewActivity. A caller fills the nested Builder and calls create, which passes itself into
 * the private constructor and, when its context is a live FragmentActivity, shows the fragment at
 * once. The fragment reads the builder in onViewCreated to fill and hide views and in onStart to
 * size the window. Both steps return early when the builder is null, as on a fragment recreated by
 * the system or after onDestroyView clears it. Button taps request dismissal first and then
 * forward to the builder's listener.
 */
package com.qx.wz.qxwz.biz.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qx.wz.base.AppToast;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * Implements the click listener itself so the negative, positive and close views share one
 * onClick, which tells them apart by view id.
 */
@SuppressLint("ValidFragment")
public class PrivacyDialogFragment extends QxwzBaseDialogFragment  implements  View.OnClickListener {

    /**
     * View references are looked up in initDialog from frag_dialog_common_alert and stay null
     * until onViewCreated has run.
     */
    private TextView mTitleTv;
    private TextView mTvContentView;
    private TextView mTvPosTv;
    private TextView mTvNegTv;
    private ImageView mIvDialogLine;
    private ImageView mIvClose;
    private FrameLayout mFlTitle;
    /**
     * Holds all display options and the button listener; it is set only through the private
     * constructor and cleared in onDestroyView, so onStart, initialParams and onClick each check
     * it for null.
     */
    private Builder mBuilder;
    /**
     * Page addresses opened by the spans setPartClick attaches: privacy_light opens POLICY_URL,
     * clause_light opens CLAUSE_URL and agreement_light opens AGREEMENT_URL.
     */
    private static final String CLAUSE_URL = "https://www.terms-host.example/terms/platform-protocol.html?nolicensecheck";
    private static final String POLICY_URL = "https://www.terms-host.example/terms/statement.html?nolicensecheck";
    private static final String AGREEMENT_URL = "https://www.terms-host.example/terms/service-agreement.html?nolicensecheck";

    private ClickableSpan policyClick = new ClickableSpan() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            AppToast.showToast(" policy lick ");
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.color_f06e00));
            ds.setUnderlineText(false);
        }
    };

    /**
     * Used by the fragment manager when it recreates this fragment; mBuilder is then null.
     */
    public PrivacyDialogFragment() {
    }

    /**
     * Builder constructs this fragment through this constructor, so mBuilder is set before any
     * lifecycle callback runs.
     */
    @SuppressLint("ValidFragment")
    private PrivacyDialogFragment(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The returned view is what onViewCreated receives and what initDialog searches by id.
        return inflater.inflate(R.layout.frag_dialog_common_alert, container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment builds its Dialog from it later, in
        // onCreateDialog; setting it after that point would not affect the dialog already made.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A recreated fragment has no builder, so its window keeps the size and gravity from the
        // theme.
        if (ObjectUtil.isNull(mBuilder)) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background show instead of the
        // theme's dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置对话框的大小
        params.gravity = mBuilder.mGravity;
        // A scale of 0 or of at least 1 fills the screen; otherwise the scale is a fraction of the
        // screen height, so the default 0.9 on a 2000-pixel-tall screen gives 1800 pixels.
        if (mBuilder.getHeightScale() >= 1 || mBuilder.getHeightScale() == 0) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = (int) (ScreenUtils.getScreenHeight(getActivity()) * mBuilder.getHeightScale());
        }
        // Width follows the same rule; the default 0.9 on a 1080-pixel-wide screen gives 972
        // pixels.
        if (mBuilder.getWidthScale() >= 1 || mBuilder.mWidthScale == 0) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * mBuilder.getWidthScale());
        }
        window.setAttributes(params);
    }

    private void initDialog(View dialogView) {
        mTitleTv = (TextView) dialogView.findViewById(R.id.title_tv);
        mTvContentView = (TextView) dialogView.findViewById(R.id.content_tv);
        mTvPosTv = (TextView) dialogView.findViewById(R.id.pos_tv);
        mTvNegTv = (TextView) dialogView.findViewById(R.id.neg_tv);
        mIvDialogLine = (ImageView) dialogView.findViewById(R.id.iv_dialog_line);
        mIvClose = (ImageView) dialogView.findViewById(R.id.iv_dialog_close);
        mFlTitle = (FrameLayout) dialogView.findViewById(R.id.fl_title);

        // All three views route their taps to this fragment's onClick.
        mTvNegTv.setOnClickListener(this);
        mTvPosTv.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // Runs after the lookups and listener setup because it writes into the views found above.
        initialParams();
    }

    private void initialParams() {
        // Without a builder the views keep whatever the layout sets.
        if (ObjectUtil.isNull(mBuilder)) {
            return;
        }
        // A blank title hides the whole title frame rather than leaving an empty text view.
        if (StringUtil.isNotBlank(mBuilder.getTitle())) {
            mTitleTv.setText(mBuilder.getTitle());
            // A size or color of 0 means unset and keeps the layout's value. The title color is
            // applied only when non-zero.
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
        // The body goes through setPartClick so the highlight strings become links; a blank body
        // leaves the layout's content text in place, and body size and color are applied only when
        // non-zero.
        if (StringUtil.isNotBlank(mBuilder.getBody())) {
            setPartClick(mTvContentView, mBuilder.getBody());
            if (mBuilder.getBodySize() != 0) {
                mTvContentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getBodySize());
            }
            if (mBuilder.getBodyColor() != 0) {
                mTvContentView.setTextColor(mBuilder.getBodyColor());
            }
        }
        // Buttons whose text is blank keep the layout's own visibility; only non-blank ones are
        // forced visible.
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
        // The divider between the two buttons shows only when both have text.
        if (StringUtil.isNotBlank(mBuilder.getNegative()) && StringUtil.isNotBlank(mBuilder.getPositive())) {
            mIvDialogLine.setVisibility(View.VISIBLE);
        }
        // Cancelable decides whether back presses and outside touches may close the dialog; the
        // builder defaults it to true.
        if (mBuilder.IsCancelable()) {
            this.setCancelable(true);
        } else {
            this.setCancelable(false);
        }
    }

    /**
     * Builds a spannable copy of the body and, for each of the three highlight strings read from
     * resources, attaches a link span over each match. For example, a body containing the privacy
     * string twice gets two spans that both open the policy page. Each span paints its text in
     * color_f06e00 without an underline.
     */
    private void setPartClick(TextView tv, String str) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(str);
        // Positions come from getAllPosition, so repeated matches are all linked and a body
        // without the string gets no span.
        ArrayList<Integer> positions = getAllPosition(str, getString(R.string.privacy_light));
        for (Integer position : positions) {

            style.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    WebViewActivity.startRouterActivity(getActivity(), POLICY_URL);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_f06e00));
                    ds.setUnderlineText(false);
                }
            }, position, position + getString(R.string.privacy_light).length(), 0);
        }

        positions = getAllPosition(str, getString(R.string.clause_light));
        for (Integer position : positions) {
            style.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    WebViewActivity.startRouterActivity(getActivity(), CLAUSE_URL);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_f06e00));
                    ds.setUnderlineText(false);
                }
            }, position, position + getString(R.string.clause_light).length(), 0);
        }

        positions = getAllPosition(str, getString(R.string.agreement_light));
        for (Integer position : positions) {
            style.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View widget) {
                    WebViewActivity.startRouterActivity(getActivity(), AGREEMENT_URL);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_f06e00));
                    ds.setUnderlineText(false);
                }
            }, position, position + getString(R.string.agreement_light).length(), 0);
        }

        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // spans draw in color but ignore clicks.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns the start index of each non-overlapping match, searching again from the end of the
     * previous match. For "abab ab" and "ab" it yields 0, 2 and 5; for "aaa" and "aa" it yields
     * only 0, since the second search starts at index 2.
     */
    private ArrayList<Integer> getAllPosition(String string, String subString) {
        ArrayList<Integer> positions = new ArrayList<>();
        int index = string.indexOf(subString);
        while (index != -1) {
            positions.add(index);
            index = string.indexOf(subString, index + subString.length());
        }
        return positions;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each handled branch requests dismissal first and then calls the listener; the null
        // checks cover a recreated fragment with no builder and a builder with no listener.
        switch (v.getId()) {
            case R.id.neg_tv:
                this.dismiss();
                if (ObjectUtil.nonNull(mBuilder) && null != mBuilder.getOnClickListener()) {
                    mBuilder.getOnClickListener().onNegativeClick();
                }
                break;
            case R.id.pos_tv:
                this.dismiss();
                if (ObjectUtil.nonNull(mBuilder) && null != mBuilder.getOnClickListener()) {
                    mBuilder.getOnClickListener().onPositiveClick();
                }
                break;
            case R.id.iv_dialog_close:
                this.dismiss();
                if (ObjectUtil.nonNull(mBuilder) && null != mBuilder.getOnClickListener()) {
                    mBuilder.getOnClickListener().onCloseClick();
                }
                break;
            default:
                break;
        }
        // Tracking runs for each click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show throws IllegalStateException when the activity has already saved its state;
        // the exception is logged and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the builder releases its Context and listener; a later onStart or initialParams
        // on this instance then returns early.
        mBuilder = null;
    }

    /**
     * Holds display options; sizes and colors left at 0 keep the layout's values, and a scale of 0
     * means full screen in onStart.
     */
    public static class Builder {
        private String mTitle;
        private String mBody;
        private String mNegative;
        private String mPositive;
        private OnButtonClickListener mOnClickListener;
        /**
         * Defaults give a centered dialog at 90 percent of screen width and height, cancelable by
         * back or outside touch.
         */
        private int mGravity = Gravity.CENTER;
        private float mWidthScale = 0.9f;
        private float mHeightScale = 0.9f;
        private Context context;
        private float mTitleSize;
        private int mTitleColor;
        private float mBodySize;
        private int mBodyColor;
        private boolean hasCloseIcon;

        private boolean mIsCancelable = true;

        /**
         * The context is used by create to find the fragment manager and is kept for the builder's
         * lifetime.
         */
        public Builder(Context context) {
            this.context = context;
        }


        public float getWidthScale() {
            return mWidthScale;
        }

        public Builder setWidthScale(float widthScale) {
            this.mWidthScale = widthScale;
            return this;
        }

        public float getHeightScale() {
            return mHeightScale;
        }

        public Builder setHeightScale(float heightScale) {
            this.mHeightScale = heightScale;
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

        public Builder setTitleSize(float dialog_title_size) {
            mTitleSize = dialog_title_size;
            return this;
        }

        public int getTitleColor() {
            return mTitleColor;
        }

        public Builder setTitleColor(int dialog_title_color) {
            mTitleColor = dialog_title_color;
            return this;
        }

        public float getBodySize() {
            return mBodySize;
        }

        public Builder setBodySize(float dialog_body_size) {
            mBodySize = dialog_body_size;
            return this;
        }

        public int getBodyColor() {
            return mBodyColor;
        }

        public Builder setBodyColor(int dialog_body_color) {
            mBodyColor = dialog_body_color;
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

        public PrivacyDialogFragment create() {
            // A title or a body is required; with both blank no fragment is made and null is
            // returned, so callers must check the result.
            if (StringUtil.isBlank(mTitle) && StringUtil.isBlank(mBody)) {
                return null;
            }

            PrivacyDialogFragment frag = new PrivacyDialogFragment(this);
            // Shows at once only for a FragmentActivity that is not finishing, tagged with the
            // class name; for any other context the fragment is returned unshown and the caller
            // must show it.
            if (ObjectUtil.nonNull(this.context) && this.context instanceof FragmentActivity && !((FragmentActivity) (this.context)).isFinishing()) {
                frag.show(((FragmentActivity) this.context).getSupportFragmentManager(), PrivacyDialogFragment.class.getName());
            }

            return frag;
        }

        /**
         * Callbacks run after dismissal has been requested, each only for the tap on its own view.
         */
        public interface OnButtonClickListener {
            /**
             * 当前dialog 关闭按钮点击
             */
            void onCloseClick();

            void onNegativeClick();

            void onPositiveClick();
        }

    }

}
