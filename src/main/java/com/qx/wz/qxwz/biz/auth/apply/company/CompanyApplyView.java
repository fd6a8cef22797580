/*
 * Drives the company verification form: the binding class fills its view fields and wires its
 * click handlers, and each handler either validates input and shows a toast or hands work to
 * CompanyApplyPresenter. Results come back through the contract callbacks, which cache the
 * service-use list, show the image code, clear it after a failed email request, preview a picked
 * photo and upload ID-card images. Prefill values must be stored with setDefaultValue before
 * initView runs, because initView only copies what those fields hold at that moment. The
 * service-use picker writes a value into the purpose view's tag, and applyCompanyAuth reads that
 * tag to decide where the purpose text comes from.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.pickerview.OptionsPickerView;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.biz.auth.IdCardTipsActivity;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialogFragment;
import com.qx.wz.qxwz.biz.common.view.IdCardAuthView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.AppUtil;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.REditText;
import com.qx.wz.view.SpannableBuilder;
import com.sobot.chat.utils.ScreenUtils;
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * description：企业申请认证
 */

public class CompanyApplyView extends CompanyApplyContract.View {

    @BindView(R.id.et_company_nike)
    REditText mEtCompanyNike;
    @BindView(R.id.et_company_name)
    REditText mEtCompanyName;
    @BindView(R.id.et_company_email)
    REditText mCompanyEmail;
    @BindView(R.id.et_verify_img)
    REditText mVerifyImg;
    @BindView(R.id.iv_get_verify_img)
    ImageView mIvVerifyImg;
    @BindView(R.id.tv_get_email_verify)
    TextView mTvGetVerifyEmail;
    @BindView(R.id.et_verify_email)
    REditText mEtVerifyEmail;
    @BindView(R.id.et_company_linkman)
    REditText mEtCompanyLinkman;
    @BindView(R.id.et_company_mobile)
    REditText mEtCompanyMoblie;
    @BindView(R.id.et_company_address)
    REditText mCompanyAddress;
    @BindView(R.id.et_company_licence)
    REditText mCompanyLicene;
    @BindView(R.id.rl_auth_update)
    ViewGroup mRlAuthUpdate;
    @BindView(R.id.iv_auth_img)
    ImageView mIvAuthImg;
    @BindView(R.id.tv_service_purpose)
    TextView mTvServiceUse;
    @BindView(R.id.et_custom_use)
    REditText mEtCustomUse;
    @BindView(R.id.checkbox_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tv_fwtk)
    TextView mTvFwtk;
    @BindView(R.id.tv_auth_update_title)
    TextView mTvAuthUpdateTitle;
    @BindView(R.id.icav_idcardauthview)
    IdCardAuthView mIdCardAuthView;

    /**
     * Receives every request from this view; set once in the constructor.
     */
    private CompanyApplyPresenter mPresenter;
    /**
     * Cached purpose list, null until handleServiceUseList stores it; while it is null, tapping
     * the purpose view fetches the list instead of opening the picker.
     */
    private ServiceUse mServiceUse;
    /**
     * Prefill values written by setDefaultValue and read only by initView.
     */
    private String mCustomUse;
    private String mName;
    private String mMobile;
    /**
     * Tag given to the purpose view on prefill; a value of -1 makes applyCompanyAuth read the
     * custom text field.
     */
    private int mUseKey;
    /**
     * Passed to IdCardAuthView in initView.
     */
    private Fragment mFragment;

    /**
     * Keeps references only; the view fields stay null until the binding class fills them.
     */
    public CompanyApplyView(Context context, final CompanyApplyPresenter presenter, final Fragment fragment) {
        mContext = context;
        this.mPresenter = presenter;
        this.mFragment = fragment;
    }

    @OnClick(R.id.id_card)
    public void startIdCardTips() {
        Intent intent = new Intent(mContext, IdCardTipsActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.tv_service_purpose)
    public void getServiceUseList() {
        if (mServiceUse != null) {
            List<ServiceUse.UsePurpose> useList = mServiceUse.getUseList();
            List<String> list = new ArrayList<>();
            List<String> listValue = new ArrayList<>();
            // Descriptions are collected in list order, so the picker's index options1 maps
            // straight back into mServiceUse.getUseList().
            for (int index = 0; index < useList.size(); index++) {
                list.add(useList.get(index).getDesc());
                listValue.add(useList.get(index).getValue());
            }
            showServiceUsePickerView(mContext, list);
        } else {
            // Only requests the list; handleServiceUseList stores the reply without opening the
            // picker, so the picker appears on the next tap.
            mPresenter.getUseList();
        }
    }

    @OnClick(R.id.iv_get_verify_img)
    public void getVerifyImg() {
        mPresenter.getImgVerify();
    }

    @OnClick(R.id.tv_get_email_verify)
    public void getVerifyEmail() {
        String strEmail = mCompanyEmail.getText().toString();
        // The email and the image code must both be non-blank; the first missing one shows its
        // toast and stops the request.
        if (StringUtil.isBlank(strEmail) || strEmail.length() <= 0) {
            AppToast.showToast(mContext.getString(R.string.auth_input_email_tips));
            return;
        }
        String strImgVerify = mVerifyImg.getText().toString();
        if (StringUtil.isBlank(strImgVerify) || strImgVerify.length() <= 0) {
            AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
            return;
        }
        mPresenter.getEmailVerify(strEmail, strImgVerify);
        // Passes the button to AppUtil.getSms right after the request; unsubscribe later passes
        // the same view to AppUtil.stopSmsCount.
        AppUtil.getSms(mTvGetVerifyEmail);
    }


    @OnClick(R.id.tv_fwtk)
    public void gotoFwtk() {
        // Opens the agreement page in WebViewActivity, passing its address under the "url" extra.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", "https://m.vendor.example/service-agreement.html?embed=app");
        IntentUtil.startActivity(mContext, intent);
    }

    @Override
    public void pageShow(int type) {
    }

    @Override
    public void unsubscribe() {
        AppUtil.stopSmsCount(mTvGetVerifyEmail);
    }


    @OnClick(R.id.btn_auth_apply)
    public void applyCompanyAuth() {
        // Fields are checked top to bottom, and the first failure shows its toast and returns, so
        // no request is sent with a missing value; nickname, name and licence have spaces removed
        // before the blank check, so "   " counts as empty.
        String strNike = mEtCompanyNike.getText().toString().replace(" ", "");
        if (StringUtil.isBlank(strNike)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_company_nike_tips));
            return;
        }
        String strName = mEtCompanyName.getText().toString().replace(" ", "");
        if (StringUtil.isBlank(strName)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_company_name_tips));
            return;
        }
        String strEmail = mCompanyEmail.getText().toString();
        if (StringUtil.isBlank(strEmail)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_company_email_tips));
            return;
        }
        // The format check runs on the text as typed; whitespace is stripped only later, when the
        // map is built.
        if (!ScreenUtils.isEmail(strEmail)) {
            AppToast.showToast(mContext.getString(R.string.auth_email_wrong_tips));
            return;
        }

        String strImgVerify = mVerifyImg.getText().toString();
        if (StringUtil.isBlank(strImgVerify)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_img_verify_tips));
            return;
        }
        String strEmailVerify = mEtVerifyEmail.getText().toString();
        if (StringUtil.isBlank(strEmailVerify)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_email_verify_tips));
            return;
        }

        // The tag stays null until a purpose is picked or prefilled by initView, which blocks
        // submission.
        Object objTag = mTvServiceUse.getTag();
        if (ObjectUtil.isNull(objTag)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_service_use_tips));
            return;
        }
        String strUseTag = objTag.toString();
        String strCustomUse;
        // Tag "-1" means a custom purpose typed into mEtCustomUse; any other tag sends the
        // description shown in mTvServiceUse. Example: a prefill with useKey -1 sets an Integer
        // tag whose toString is "-1", so the custom branch is taken.
        if (strUseTag.equals("-1")) {
            strCustomUse = mEtCustomUse.getText().toString();
            if (StringUtil.isBlank(strCustomUse)) {
                AppToast.showToast(mContext.getString(R.string.auth_input_custom_use_tips));
                return;
            }
        } else {
            strCustomUse = mTvServiceUse.getText().toString();
        }

        String strLinkman = mEtCompanyLinkman.getText().toString();
        if (StringUtil.isBlank(strLinkman)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_linkman_tips));
            return;
        }
        String strMobile = mEtCompanyMoblie.getText().toString();
        if (StringUtil.isBlank(strMobile)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_mobile_tips));
            return;
        }
        String strAddress = mCompanyAddress.getText().toString();
        if (StringUtil.isBlank(strAddress)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_address_tips));
            return;
        }
        String strLicence = mCompanyLicene.getText().toString().replace(" ", "");
        if (StringUtil.isBlank(strLicence)) {
            AppToast.showToast(mContext.getString(R.string.auth_input_licence_tips));
            return;
        }

        if (!mCbAgreement.isChecked()) {
            AppToast.showToast(mContext.getString(R.string.auth_agree_qx_protocol_tips));
            return;
        }

        // Email, linkman and mobile lose all whitespace only here, after validation; for example
        // "138 0000 0000" is sent as "13800000000". Address, both codes and the custom purpose are
        // sent unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("nike", strNike);
        map.put("name", strName);
        strEmail = strEmail.replaceAll("\\s*", "");
        map.put("email", strEmail);
        map.put("emailVerify", strEmailVerify);
        map.put("useTag", strUseTag);
        strLinkman = strLinkman.replaceAll("\\s*", "");
        map.put("linkman", strLinkman);
        strMobile = strMobile.replaceAll("\\s*", "");
        map.put("mobile", strMobile);
        map.put("address", strAddress);
        map.put("licence", strLicence);
        map.put("customUse", strCustomUse);
        map.put("imgVerify", strImgVerify);

        mPresenter.applyCompanyAuth(map);
    }

    @Override
    public void initView(CompanyApplyContract.Presenter presenter) {
        mIdCardAuthView.initialViews(this.mFragment);

        SpannableBuilder builder = SpannableBuilder.create(mContext);
        mTvFwtk.setText(builder.append(mContext.getString(R.string.auth_service_agree), R.dimen.smaller, R.color.gray_999999)
                .append(mContext.getString(R.string.auth_service_fktk), R.dimen.smaller, R.color.blue_00A0E9)
                .build());

        // Prefill takes effect only if setDefaultValue ran earlier; the null checks skip views
        // that are not bound.
        if (StringUtil.isNotBlank(mName) && mEtCompanyLinkman != null)
            mEtCompanyLinkman.setText(mName);

        if (StringUtil.isNotBlank(mMobile) && mEtCompanyMoblie != null)
            mEtCompanyMoblie.setText(mMobile);

        if (StringUtil.isNotBlank(mCustomUse)) {
            if (mTvServiceUse != null) {
                mTvServiceUse.setText(mCustomUse);
                // Sets an Integer tag, unlike the String the picker sets; applyCompanyAuth
                // compares its toString, so both forms work.
                mTvServiceUse.setTag(mUseKey);
            }
            if (mEtCustomUse != null) {
                mEtCustomUse.setText(mCustomUse);
            }
        }
    }


    @Override
    public void handleServiceUseList(final ServiceUse serviceUse) {
        this.mServiceUse = serviceUse;
    }

    private void showServiceUsePickerView(final Context context, final List<String> serviceUseList) {
        if (mTvServiceUse == null) {
            return;
        }
        KeyboardUtil.hideKeyboard(mTvServiceUse);
        // On confirm, the chosen index is saved in the session under "POSITION1" and reused as the
        // default selection the next time the picker opens.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            SessionUtil.setInt("POSITION1", options1);
            // Indexes mServiceUse directly; the index matches serviceUseList because
            // getServiceUseList built that list from the same source in the same order.
            String useValue = mServiceUse.getUseList().get(options1).getValue();
            mTvServiceUse.setTag(useValue);
            mTvServiceUse.setText(mServiceUse.getUseList().get(options1).getDesc());

            // The custom text field is shown only for the "-1" option and hidden for every other
            // choice.
            if (useValue.equalsIgnoreCase("-1")) {
                mEtCustomUse.setVisibility(View.VISIBLE);
            } else {
                mEtCustomUse.setVisibility(View.GONE);
            }
        }).setTitleText(mContext.getString(R.string.auth_service_use_select_tips))
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(context.getResources().getColor(R.color.line_e1e1e1))//设置分割线的颜色
                .setSelectOptions(SessionUtil.getInt("POSITION1"))//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.DKGRAY)//标题背景颜色
                .setTitleColor(Color.LTGRAY)//标题文字颜色
                .setCancelColor(context.getResources().getColor(R.color.blue_00A0E9))//取消按钮颜色
                .setSubmitColor(context.getResources().getColor(R.color.blue_00A0E9))//确定按钮文字颜色
                .setTextColorCenter(context.getResources().getColor(R.color.black))
                .setDividerColor(context.getResources().getColor(R.color.line_cccccc))
                .isCenterLabel(false)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(serviceUseList);
        pvOptions.show();
    }

    @Override
    public void handleEmailVerify(boolean res) {
        // After a failed email request the image code is cleared, so a fresh code must be entered
        // before asking again.
        if (!res) {
            mVerifyImg.getText().clear();
        }
    }

    @Override
    public void setImgVerify(Image image) {
        // The pic string is handed to BitmapUtil.bytes2Bimap; a blank value leaves the previous
        // image in place.
        String strPic = image.getPic();
        if (StringUtil.isNotBlank(strPic)) {
            Bitmap bitmap = BitmapUtil.bytes2Bimap(strPic);
            mIvVerifyImg.setImageBitmap(bitmap);
        }
    }

    public void setDefaultValue(final String name, final String mobile, final String customUse, final int useKey) {
        // All three strings must be non-null or nothing is stored, useKey included; empty strings
        // are stored, but initView skips them through isNotBlank.
        if (name == null || mobile == null || customUse == null) {
            return;
        }
        this.mName = name;
        this.mMobile = mobile;
        this.mCustomUse = customUse;
        this.mUseKey = useKey;
    }

    @Override
    public void setAuthImg(final ArrayList<ImageItem> images, final String path) {
        // Swaps the upload area for the preview and keeps the picked images in the preview's tag.
        mRlAuthUpdate.setVisibility(View.GONE);
        mIvAuthImg.setTag(images);
        mIvAuthImg.setVisibility(View.VISIBLE);
        PicassoUtil.loadLocalFullImg(path, mIvAuthImg);
    }

    /**
     * 获取实名状态
     */
    @Override
    public void getAuthInfoSuccess(AuthData authData) {
        // Shows the change dialog only for status 1, 2 or 3; null data, member or status leaves
        // the form as it is.
        if (ObjectUtil.nonNull(authData)) {
            AuthData.Member mem = authData.getMember();
            if (ObjectUtil.nonNull(mem)) {
                Integer ambState = mem.getAmbAccountStatus();
                if (ObjectUtil.nonNull(ambState)
                        && (ambState == 1
                        || ambState == 2
                        || ambState == 3)) {
                    showChangeDialog();
                }
            }
        }
    }

    private void showChangeDialog() {
        if (ObjectUtil.nonNull(mContext)) {
            // Only the negative button acts: it finishes the host when the context is an Activity.
            // The positive and close handlers are empty.
            new CommonDialogFragment.Builder(mContext)
                    .setTitle(mContext.getResources().getString(R.string.payintercept_alert_tips))
                    .setBody(mContext.getResources().getString(R.string.qx_partner_company_changge_dialog_msg))
                    .setPositive(mContext.getResources().getString(R.string.qx_partner_goon_change_dialog_bt))
                    .setNegative(mContext.getResources().getString(R.string.qx_partner_not_change_dialog_bt))
                    .setHeightScale(0.3f)
                    .setWidthScale(0.9f)
                    .setOnClickListener(new CommonDialogFragment.Builder.OnButtonClickListener() {
                        @Override
                        public void onPositiveClick() {
                        }

                        @Override
                        public void onNegativeClick() {
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    })
                    .create();

        }
    }

    @Override
    public void updateIdCardAuthView(ArrayList<ImageItem> images) {
        // Builds a multipart part from the picked images; the upload is sent only when both the
        // part and the presenter exist.
        if (ObjectUtil.nonNull(mIdCardAuthView)) {
            MultipartBody.Part bodyPart = mIdCardAuthView.handleAuthImg(images);
            if (ObjectUtil.nonNull(mPresenter) && ObjectUtil.nonNull(bodyPart)) {
                mPresenter.uploadIdCardImg(bodyPart);
            }
        }
    }
}
