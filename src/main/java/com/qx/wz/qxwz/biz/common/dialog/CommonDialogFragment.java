package com.qx.wz.qxwz.biz.common.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * Description: 通用弹框 (标题、正文、确定/取消、关闭), 居中显示 <br>
 * Same Builder API as {@link CommonDialog2Fragment}, but {@link Builder#create()} also shows the
 * dialog on the builder's activity: callers only build it.
 */
@SuppressLint("ValidFragment")
public class CommonDialogFragment extends QxwzBaseDialogFragment implements View.OnClickListener {

    private Builder mBuilder;

    public CommonDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    private CommonDialogFragment(Builder builder) {
        mBuilder = builder;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_dialog_common_alert, container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.title_tv);
        TextView body = view.findViewById(R.id.content_tv);
        TextView pos = view.findViewById(R.id.pos_tv);
        TextView neg = view.findViewById(R.id.neg_tv);
        View line = view.findViewById(R.id.iv_dialog_line);
        View close = view.findViewById(R.id.iv_dialog_close);
        View flTitle = view.findViewById(R.id.fl_title);
        pos.setOnClickListener(this);
        neg.setOnClickListener(this);
        close.setOnClickListener(this);
        if (ObjectUtil.isNull(mBuilder)) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return;
        }

        boolean hasTitle = StringUtil.isNotBlank(mBuilder.getTitle());
        title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (ObjectUtil.nonNull(flTitle)) {
            flTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        }
        if (hasTitle) {
            title.setText(mBuilder.getTitle());
        }
        if (StringUtil.isNotBlank(mBuilder.getBody())) {
            body.setText(mBuilder.getBody());
            body.setVisibility(View.VISIBLE);
            if (mBuilder.getBodySize() > 0) {
                body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mBuilder.getBodySize());
            }
        } else {
            body.setVisibility(View.GONE);
        }
        boolean hasPos = StringUtil.isNotBlank(mBuilder.getPositive());
        boolean hasNeg = StringUtil.isNotBlank(mBuilder.getNegative());
        pos.setVisibility(hasPos ? View.VISIBLE : View.GONE);
        neg.setVisibility(hasNeg ? View.VISIBLE : View.GONE);
        if (hasPos) {
            pos.setText(mBuilder.getPositive());
        }
        if (hasNeg) {
            neg.setText(mBuilder.getNegative());
        }
        // The divider between the buttons only when both are there.
        line.setVisibility(hasPos && hasNeg ? View.VISIBLE : View.GONE);
        close.setVisibility(mBuilder.isHasCloseIcon() ? View.VISIBLE : View.GONE);
        setCancelable(mBuilder.IsCancelable());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ObjectUtil.isNull(mBuilder) || ObjectUtil.isNull(getDialog())) {
            return;
        }
        if (mBuilder.getHeightScale() <= 0 && mBuilder.getWidthScale() <= 0) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // A scale between 0 and 1 is a share of the screen; anything else fills it.
        float h = mBuilder.getHeightScale();
        float w = mBuilder.getWidthScale();
        params.height = (h > 0 && h < 1) ? (int) (dm.heightPixels * h) : WindowManager.LayoutParams.MATCH_PARENT;
        params.width = (w > 0 && w < 1) ? (int) (dm.widthPixels * w) : WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then tells the listener.
        int id = v.getId();
        dismissAllowingStateLoss();
        if (ObjectUtil.isNull(mBuilder) || ObjectUtil.isNull(mBuilder.getOnClickListener())) {
            return;
        }
        if (id == R.id.pos_tv) {
            mBuilder.getOnClickListener().onPositiveClick();
        } else if (id == R.id.neg_tv) {
            mBuilder.getOnClickListener().onNegativeClick();
        } else if (id == R.id.iv_dialog_close) {
            mBuilder.getOnClickListener().onCloseClick();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Allowing state loss: a show after onSaveInstanceState must not crash.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Description: 构建通用弹框 <br>
     */
    public static class Builder {
        private float mWidthScale = 0.8f;
        private float mHeightScale = 0.3f;
        private String mTitle;
        private String mBody;
        private float mBodySize;
        private String mPositive;
        private String mNegative;
        private boolean mHasCloseIcon;
        private boolean mIsCancelable = true;
        private OnButtonClickListener mOnClickListener;
        private final Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public String getTitle() {
            return mTitle;
        }

        public Builder setBody(String body) {
            mBody = body;
            return this;
        }

        public String getBody() {
            return mBody;
        }

        public Builder setBodySize(float bodySize) {
            mBodySize = bodySize;
            return this;
        }

        public float getBodySize() {
            return mBodySize;
        }

        public Builder setPositive(String positive) {
            mPositive = positive;
            return this;
        }

        public String getPositive() {
            return mPositive;
        }

        public Builder setNegative(String negative) {
            mNegative = negative;
            return this;
        }

        public String getNegative() {
            return mNegative;
        }

        public Builder setHasCloseIcon(boolean hasCloseIcon) {
            mHasCloseIcon = hasCloseIcon;
            return this;
        }

        public boolean isHasCloseIcon() {
            return mHasCloseIcon;
        }

        public Builder setIsCancelable(boolean isCancelable) {
            mIsCancelable = isCancelable;
            return this;
        }

        public boolean IsCancelable() {
            return mIsCancelable;
        }

        public Builder setWidthScale(float widthScale) {
            mWidthScale = widthScale;
            return this;
        }

        public float getWidthScale() {
            return mWidthScale;
        }

        public Builder setHeightScale(float heightScale) {
            mHeightScale = heightScale;
            return this;
        }

        public float getHeightScale() {
            return mHeightScale;
        }

        public Builder setOnClickListener(OnButtonClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        public OnButtonClickListener getOnClickListener() {
            return mOnClickListener;
        }

        /**
         * Builds the dialog and shows it on the builder's activity. Nothing is shown (null is
         * returned) when title and body are both blank or the context is no live FragmentActivity.
         */
        public CommonDialogFragment create() {
            if (StringUtil.isBlank(mTitle) && StringUtil.isBlank(mBody)) {
                return null;
            }
            if (!(mContext instanceof FragmentActivity) || ((Activity) mContext).isFinishing()) {
                return null;
            }
            CommonDialogFragment dialog = new CommonDialogFragment(this);
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), CommonDialogFragment.class.getName());
            return dialog;
        }

        /**
         * One method per tap, called after the dialog is dismissed.
         */
        public interface OnButtonClickListener {
            void onPositiveClick();

            void onNegativeClick();

            void onCloseClick();
        }
    }
}
