/*
 * Shows a centered alert dialog that is configured entirely through the nested Builder. create()
 * wraps the builder in a new fragment and shows it on the builder's FragmentActivity.
 * onViewCreated then binds the views and copies the title, body, buttons, close icon and the
 * optional agreement checkbox with its protocol link from the builder. Later, onStart sizes the
 * window from the builder's screen ratios. Button taps, the protocol tap and checkbox changes are
 * forwarded to the builder's OnButtonClickListener. The builder is shared state that is dropped in
 * onDestroyView. An instance recreated through the no-arg constructor has no builder and dismisses
 * itself.
 */
package com.qx.wz.qxwz.biz.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qx.wz.base.BaseDialogFragment;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.SpannableBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;

/**
 * @desc: App通用Dialog
 */
@SuppressLint("ValidFragment")
public class CommonDialog3Fragment extends QxwzBaseDialogFragment implements View.OnClickListener {
    private TextView mTitleTv;
    private TextView mTvContentView;
    private TextView mTvPosTv;
    private TextView mTvNegTv;
    private ImageView mIvDialogLine;
    /**
     * Source of every setting and of the listener; it is null after onDestroyView and in an
     * instance the system recreated.
     */
    private Builder   mBuilder;
    private ImageView mIvClose;
    private FrameLayout mFlTitle;
    /**
     * Row holding the checkbox and protocol text; it is shown only when both the checkbox title
     * and the protocol are non-blank.
     */
    private LinearLayout mAgreementAll;
    private TextView mTvFwtk;
    private CheckBox mCheckBox;


    @SuppressLint("ValidFragment")
    private CommonDialog3Fragment(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Lets the framework recreate the fragment; such an instance has no builder and closes itself
     * in initialParams.
     */
    public CommonDialog3Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up in initDialog, since those views are used
        // without null checks.
        return inflater.inflate(R.layout.frag_dialog_common3_alert, container);
    }

    /**
     * 布局配置
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate, before the dialog is built, is what lets the no-title
        // flag and the theme take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no builder, initialParams has already asked for dismissal, so window sizing is
        // skipped.
        if (ObjectUtil.isNull(mBuilder)) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        // The transparent drawable lets only the layout's own background show.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 设置dialog居中
        p.gravity = Gravity.CENTER;
        // A height scale below 1, other than 0, is a fraction of the screen height; 0, or 1 and
        // above, fills the window. Example: the default 0.9 on a 2000 px screen gives 1800 px.
        if (mBuilder.getHeightScale() < 1 && mBuilder.getHeightScale() != 0) {
            p.height = (int) (ScreenUtils.getScreenHeight(getActivity()) * mBuilder.getHeightScale());
        } else {
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Width follows the same rule: 0.9 of a 1080 px width gives 972 px after truncation, and
        // setWidthScale(1f) gives MATCH_PARENT.
        if (mBuilder.getWidthScale() < 1 && mBuilder.getWidthScale() != 0) {
            p.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * mBuilder.getWidthScale());
        } else {
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The changed attributes are written back so that the window applies the new size and
        // gravity.
        dialogWindow.setAttributes(p);
    }

    /**
     * Binds the views by id and routes both buttons and the close icon to onClick. initialParams
     * must come last because it writes to these views.
     */
    private void initDialog(View view) {
        mTitleTv = view.findViewById(R.id.title_tv);
        mTvContentView = view.findViewById(R.id.content_tv);
        mTvPosTv = view.findViewById(R.id.pos_tv);
        mTvNegTv = view.findViewById(R.id.neg_tv);
        mIvDialogLine = view.findViewById(R.id.iv_dialog_line);
        mIvClose = view.findViewById(R.id.iv_dialog_close);
        mFlTitle = view.findViewById(R.id.fl_title);
        mTvFwtk = view.findViewById(R.id.tv_fwtk);
        mAgreementAll = view.findViewById(R.id.agreement_all);
        mCheckBox = view.findViewById(R.id.checkbox_agreement);
        mTvNegTv.setOnClickListener(this);
        mTvPosTv.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        initialParams();

    }

    /**
     * 初始化参数
     */
    private void initialParams() {

        if (ObjectUtil.isNull(mBuilder)) {
            // Recreated by the system without its builder: nothing to show, so it closes.
            dismissAllowingStateLoss();
            return;
        }
        // 设置标题
        if (StringUtil.isNotBlank(mBuilder.getTitle())) {
            mTitleTv.setText(mBuilder.getTitle());
            // Title size and color override the layout only when set: the size must be above 0 and
            // the color non-zero, and an untouched builder leaves both at 0.
            if (mBuilder.getTitleSize() > 0) {
                mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getTitleSize());
            }
            if (mBuilder.getTitleColor() != 0) {
                mTitleTv.setTextColor(mBuilder.getTitleColor());
            }
            mFlTitle.setVisibility(View.VISIBLE);
        } else {
            // A blank or null title hides the whole title frame, not just its text.
            mFlTitle.setVisibility(View.GONE);
        }
        // 设置文本内容
        if (StringUtil.isNotBlank(mBuilder.getBody())) {
            mTvContentView.setText(mBuilder.getBody());
            // Body size is applied for any non-zero value, and the color only when non-zero; a
            // blank body leaves the layout's own text in place.
            if (mBuilder.getBodySize() != 0) {
                mTvContentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getBodySize());
            }
            if (mBuilder.getBodyColor() != 0) {
                mTvContentView.setTextColor(mBuilder.getBodyColor());
            }
        }

        // 确定按钮内容
        if (StringUtil.isNotBlank(mBuilder.getPositive())) {
            // Each button is made visible here only when it has non-blank text, so a dialog can
            // show one button, both or neither.
            mTvPosTv.setText(mBuilder.getPositive());
            mTvPosTv.setVisibility(View.VISIBLE);
        }
        // 取消按钮内容
        if (StringUtil.isNotBlank(mBuilder.getNegative())) {
            mTvNegTv.setText(mBuilder.getNegative());
            mTvNegTv.setVisibility(View.VISIBLE);
        }

        // The close icon is made visible only when the builder asks for it.
        if (mBuilder.isHasCloseIcon()) {
            mIvClose.setVisibility(View.VISIBLE);
        }

        //设置按钮之间的分割线
        if (StringUtil.isNotBlank(mBuilder.getNegative())
                && StringUtil.isNotBlank(mBuilder.getPositive())) {
            // The divider shows only when both buttons are shown; for example, a positive button
            // alone gets no line.
            mIvDialogLine.setVisibility(View.VISIBLE);
        }
        // 设置是否可取消
        if (mBuilder.IsCancelable()) {
            // Cancelable decides whether back press and outside taps may dismiss; the Builder
            // defaults it to true.
            setCancelable(true);
        } else {
            setCancelable(false);
        }

        //设置选择协议
        if (StringUtil.isNotBlank(mBuilder.getCheckBoxTitle()) && StringUtil.isNotBlank(mBuilder.getCheckBoxProtocol())) {
            mAgreementAll.setVisibility(View.VISIBLE);
            // Joins two spans, the checkbox title in dark gray and the protocol in blue, both at
            // the smaller dimension, so the whole line is one tappable TextView.
            mTvFwtk.setText(SpannableBuilder.create(mBuilder.context).append(mBuilder.getCheckBoxTitle(), R.dimen.smaller, R.color.gray_333333).append(mBuilder.getCheckBoxProtocol(), R.dimen.smaller, R.color.blue_00A0E9).build());
            mTvFwtk.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A protocol tap notifies the listener first and then dismisses; with no
                    // listener, the tap does nothing except report to analytics.
                    if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                        mBuilder.getOnClickListener().onProtocolClick(CommonDialog3Fragment.this);
                        dismiss();
                    }
                    // Reports the tap to the analytics SDK, whatever branch ran.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                        // Each toggle is forwarded with the dialog so the caller can react to the
                        // new state while the dialog stays open.
                        mBuilder.getOnClickListener().onCheckedChanged(isChecked,CommonDialog3Fragment.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });

            // Reports the starting checked state once during setup, so the listener knows it
            // before any toggle.
            if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                mBuilder.getOnClickListener().onCheckedChanged(mCheckBox.isChecked(),CommonDialog3Fragment.this);
            }
        } else {
            mAgreementAll.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Buttons and the close icon all land here; any other id only reaches the analytics call.
        switch (view.getId()) {
            case R.id.pos_tv:
                // With an agreement row, an unchecked box keeps the dialog open but still calls
                // onPositiveClick, leaving the response to the listener; a checked box dismisses
                // and then notifies.
                if (StringUtil.isNotBlank(mBuilder.getCheckBoxTitle()) && StringUtil.isNotBlank(mBuilder.getCheckBoxProtocol())) {
                    if (!mCheckBox.isChecked()) {
                        if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                            mBuilder.getOnClickListener().onPositiveClick(this);
                        }
                    } else {
                        dismiss();
                        if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                            mBuilder.getOnClickListener().onPositiveClick(this);
                        }
                    }
                } else {
                    // Without an agreement row, the positive button always dismisses before
                    // notifying.
                    dismiss();
                    if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                        mBuilder.getOnClickListener().onPositiveClick(this);
                    }
                }
                break;
            case R.id.neg_tv:
                // Negative and close also dismiss first, so the listener receives a dialog that is
                // already being dismissed.
                dismiss();
                if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                    mBuilder.getOnClickListener().onNegativeClick(this);
                }
                break;
            case R.id.iv_dialog_close:
                dismiss();
                if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                    mBuilder.getOnClickListener().onCloseClick(this);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the builder, along with its Context and listener, once the view is gone.
        mBuilder = null;
    }


    /**
     * 配置类
     */
    public static class Builder {
        private int    mGravity         = Gravity.CENTER;// 默认居中
        /**
         * Both scales default to 0.9, so the window takes 90% of the screen width and height
         * unless changed; onStart fills the window for 0, or for 1 and above.
         */
        private float  mWidthScale      = 0.9f;// 宽度比例
        private float  mHeightScale     = 0.9f;// 高度比例
        private String mTitle;// 标题
        /**
         * Sizes and colors stay 0 until set, and initialParams reads 0 as keeping the layout's
         * value.
         */
        private float  mTitleSize;// 标题大小
        private int    mTitleColor;// 标题颜色
        private String mBody;// 内容
        private float  mBodySize;// 内容大小
        private int    mBodyColor;// 内容颜色
        /**
         * Each button, and the close icon, is shown only when configured.
         */
        private boolean hasCloseIcon;// 非必须，关闭button
        private String mPositive;// 非必须，确定button
        private String mNegative;// 非必须，取消button
        private String mCheckBoxTitle; //协议文字
        private String mCheckBoxProtocol; //协议内容
        /**
         * The dialog is cancelable by default.
         */
        private boolean mIsCancelable      = true;
        /**
         * Supplies resources for the protocol spans and, when it is a FragmentActivity, the host
         * that create() shows the dialog on.
         */
        private Context                       context;
        private com.qx.wz.qxwz.biz.common.dialog.CommonDialog3Fragment.Builder.OnButtonClickListener mOnClickListener;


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
            this.mTitle = title;
            return this;
        }

        public float getTitleSize() {
            return mTitleSize;
        }

        public Builder setTitleSize(float titleSize) {
            this.mTitleSize = titleSize;
            return this;
        }

        public int getTitleColor() {
            return mTitleColor;
        }

        public Builder setTitleColor(int titleColor) {
            this.mTitleColor = titleColor;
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

        public Builder setHasCloseIcon(boolean showCloseIcon) {
            this.hasCloseIcon = showCloseIcon;
            return this;
        }

        /**
         * Read by initialParams to choose setCancelable(true) or setCancelable(false).
         */
        public boolean IsCancelable() {
            return mIsCancelable;
        }

        public Builder setIsCancelable(boolean result) {
            mIsCancelable = result;
            return this;
        }

        public String getBody() {
            return mBody;
        }

        public Builder setBody(String mBody) {
            this.mBody = mBody;
            return this;
        }

        public String getCheckBoxTitle() {
            return mCheckBoxTitle;
        }

        public Builder setCheckBoxTitle(String checkBoxTitle) {
            this.mCheckBoxTitle = checkBoxTitle;
            return this;
        }

        public String getCheckBoxProtocol() {
            return mCheckBoxProtocol;
        }

        public Builder setCheckBoxProtocol(String checkBoxProtocol) {
            this.mCheckBoxProtocol = checkBoxProtocol;
            return this;
        }

        public Builder setNegative(String mNegative) {
            this.mNegative = mNegative;
            return this;
        }

        public String getPositive() {
            return mPositive;
        }

        public Builder setPositive(String mPositive) {
            this.mPositive = mPositive;
            return this;
        }

        public Builder setOnClickListener(OnButtonClickListener onClickListener) {
            this.mOnClickListener = onClickListener;
            return this;
        }

        public com.qx.wz.qxwz.biz.common.dialog.CommonDialog3Fragment.Builder.OnButtonClickListener getOnClickListener() {
            return mOnClickListener;
        }

        public CommonDialog3Fragment create() {
            // Returns null, showing nothing, when the title and body are both blank.
            if (StringUtil.isBlank(mTitle) && StringUtil.isBlank(mBody)) {
                return null;
            }
            CommonDialog3Fragment dialog = new CommonDialog3Fragment(this);
            // Shows the dialog only on a FragmentActivity that is not finishing, tagged with the
            // class name; otherwise the fragment is still returned but never shown.
            if (ObjectUtil.nonNull(context) && context instanceof FragmentActivity) {
                if (!((FragmentActivity) context).isFinishing()) {
                    dialog.show(((FragmentActivity) context).getSupportFragmentManager(), CommonDialog3Fragment.class.getName());
                }
            }
            return dialog;
        }

        /**
         * Receives each user action along with the dialog, so the callee can dismiss it itself,
         * for example after onPositiveClick while the agreement box is still unchecked.
         */
        public interface OnButtonClickListener {
            void onCloseClick(BaseDialogFragment dialogFragment);
            void onPositiveClick(BaseDialogFragment dialogFragment);
            void onNegativeClick(BaseDialogFragment dialogFragment);
            void onProtocolClick(BaseDialogFragment dialogFragment);
            void onCheckedChanged(boolean isChecked, BaseDialogFragment dialog);
        }


    }
}
