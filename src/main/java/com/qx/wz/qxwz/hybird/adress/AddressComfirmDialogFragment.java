/*
 * A dialog fragment that shows a recipient's name, phone and address, with confirm, cancel and
 * close controls. Callers fill a Builder, and create() builds the fragment around it, showing it
 * at once when the Builder's context is a live FragmentActivity. Lifecycle order matters: onCreate
 * sets the style, onViewCreated binds views and copies the Builder's texts into them, and onStart
 * sizes the window from the Builder's scales. Each click dismisses first and then calls the
 * Builder's listener. onDestroyView drops the Builder, so every later read checks it for null.
 */
package com.qx.wz.qxwz.hybird.adress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseDialogFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wuhenzhizao.sku.utils.ScreenUtils;

@SuppressLint("ValidFragment")
public class AddressComfirmDialogFragment extends QxwzBaseDialogFragment implements View.OnClickListener {

    /**
     * The only source of display values and of the click listener. It is null in a re-created
     * fragment and after onDestroyView.
     */
    private Builder mBuilder;
    private FrameLayout mFlTitle;
    private TextView mTitleTv;
    private TextView mTvPosTv;
    private TextView mTvNegTv;
    private ImageView mIvDialogLine;
    private ImageView mIvClose;
    private TextView mPersonTv;
    private TextView mMobileTv;
    private TextView mAddressTv;

    /**
     * Used by the framework to re-create the fragment. A re-created fragment has no builder.
     */
    public AddressComfirmDialogFragment() {
    }

    /**
     * Holds the builder passed in. A re-created fragment has no builder, so every use of
     * mBuilder checks for null.
     */
    @SuppressLint("ValidFragment")
    private AddressComfirmDialogFragment(Builder builder) {
        mBuilder = builder;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_confirm_address_dialog, container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is built, which is why it is called in
        // onCreate rather than later.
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
        // Without a Builder the window keeps the size given by the style.
        if (ObjectUtil.isNull(mBuilder)){
            return;
        }
        Window window = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // A scale of 0 or of 1 or more means full screen; otherwise it is a fraction of the
        // screen. With the default 0.9 and a 2000 px tall screen, the height is 1800 px.
        if (mBuilder.getHeightScale() < 1.0f && mBuilder.getHeightScale() != 0) {
            params.height = (int) (ScreenUtils.getScreenHeight(getActivity()) * mBuilder.getHeightScale());
        } else {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // The same rule applies to width: 0.9 of a 1080 px wide screen gives 972 px.
        if (mBuilder.getWidthScale() < 1.0f && mBuilder.getWidthScale() != 0) {
            params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * mBuilder.getWidthScale());
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
    }

    private void initDialog(View view) {
        // The ids must exist in frag_confirm_address_dialog. findViewById returns null for a
        // missing id, and the setOnClickListener calls below would then throw.
        mTitleTv = view.findViewById(R.id.title_tv);
        mTvPosTv = view.findViewById(R.id.pos_tv);
        mTvNegTv = view.findViewById(R.id.neg_tv);
        mIvDialogLine = view.findViewById(R.id.iv_dialog_line);
        mIvClose = view.findViewById(R.id.iv_dialog_close);
        mFlTitle = view.findViewById(R.id.fl_title);
        mPersonTv = view.findViewById(R.id.receive_person_tv);
        mMobileTv = view.findViewById(R.id.receive_mobile_tv);
        mAddressTv = view.findViewById(R.id.receive_address_tv);

        mTvNegTv.setOnClickListener(this);
        mTvPosTv.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

        // Runs after the views are bound because it writes into them.
        initialParams();
    }

    private void initialParams() {
        if (ObjectUtil.isNull(mBuilder)) {
            return;
        }

        // A blank value leaves whatever text the layout already shows.
        if (StringUtil.isNotBlank(mBuilder.getPerson())){
            mPersonTv.setText(mBuilder.getPerson());
        }
        if (StringUtil.isNotBlank(mBuilder.getMobile())){
            mMobileTv.setText(mBuilder.getMobile());
        }
        if (StringUtil.isNotBlank(mBuilder.getAddress())){
            mAddressTv.setText(mBuilder.getAddress());
        }

        // With false, back presses and touches outside the dialog no longer cancel it. The
        // Builder's default is true.
        if (mBuilder.IsCancelable()){
            setCancelable(true);
        } else {
            setCancelable(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Each branch dismisses before notifying, so the listener runs with the dialog already
        // closing. A missing Builder or listener only skips the callback.
        if (id == R.id.iv_dialog_close) {
            dismiss();
            //点击关闭按钮
            if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                mBuilder.getOnClickListener().onCloseClick();
            }
        } else if (id == R.id.pos_tv) {
            //点击确认按钮
            dismiss();
            if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                mBuilder.getOnClickListener().onPositiveClick();
            }
        } else if(id == R.id.neg_tv){// 点击取消按钮
            dismiss();
            if (ObjectUtil.nonNull(mBuilder) && ObjectUtil.nonNull(mBuilder.getOnClickListener())) {
                mBuilder.getOnClickListener().onNegativeClick();
            }
        }
        // Reports every click to Sensors Data analytics, including clicks on ids that match no
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from the FragmentManager, for example after its state has been
        // saved, is only printed, and the dialog stays unshown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Builder and, with it, its Context and listener. onStart and onClick then
        // see null and skip their Builder work.
        this.mBuilder = null;
    }

    /**
     * Collects what the dialog shows and how it behaves. Each setter returns the Builder for
     * chaining, and create() builds and shows the fragment.
     */
    public static class Builder{
        private Context context;
        private String mNegative;
        private String mPositive;
        private OnButtonClickListener mOnClickListener;

        private String mTitle;
        private float mTitleSize;
        private int mTitleColor;

        private int mBodyColor;
        private float mBodySize;
        private boolean hasCloseIcon;

        /**
         * Defaults: centered, 0.9 of the screen in each direction, and cancelable.
         */
        private int mGravity = Gravity.CENTER;
        private float mWidthScale = 0.9f;
        private float mHeightScale = 0.9f;

        private boolean mIsCancelable = true;

        public float getWidthScale() {
            return mWidthScale;
        }

        public Builder setWidthScale(float widthScale) {
            mWidthScale = widthScale;
            return this;
        }

        public float getHeightScale() {
            return mHeightScale;
        }

        public Builder setHeightScale(float heightScale) {
            mHeightScale = heightScale;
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
            mBodySize = bodySize;
            return this;
        }

        public int getBodyColor() {
            return mBodyColor;
        }

        public Builder setBodyColor(int bodyColor) {
            mBodyColor = bodyColor;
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

        private String mPerson;
        private String mMobile;
        private String mAddress;

        public String getPerson() {
            return mPerson;
        }

        public Builder setPerson(String person) {
            mPerson = person;
            return this;
        }

        public String getMobile() {
            return mMobile;
        }

        public Builder setMobile(String mobile) {
            mMobile = mobile;
            return this;
        }

        public String getAddress() {
            return mAddress;
        }

        public Builder setAddress(String address) {
            mAddress = address;
            return this;
        }

        /**
         * The context decides whether create() can show the dialog; it must be a FragmentActivity
         * for that.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNegative(String negative) {
            mNegative = negative;
            return this;
        }

        public String getPositive() {
            return mPositive;
        }

        public Builder setPositive(String positive) {
            this.mPositive = positive;
            return this;
        }

        public Builder setOnClickListener(OnButtonClickListener onClickListener){
            this.mOnClickListener = onClickListener;
            return this;
        }

        public OnButtonClickListener getOnClickListener() {
            return mOnClickListener;
        }

        public AddressComfirmDialogFragment create(){
            AddressComfirmDialogFragment dialogFragment = new AddressComfirmDialogFragment(this);
            // The dialog is shown only when the context is a FragmentActivity that is not
            // finishing, tagged with this class's name. Otherwise the fragment is returned unshown
            // for the caller to show.
            if (ObjectUtil.nonNull(context) && context instanceof FragmentActivity && !((FragmentActivity)context).isFinishing()) {
                dialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), AddressComfirmDialogFragment.class.getName());
            }
            return dialogFragment;
        }

        /**
         * One callback per control. Each is called after dismiss().
         */
        public interface OnButtonClickListener{
            void onCloseClick();
            void onPositiveClick();
            void onNegativeClick();
        }

    }


}
