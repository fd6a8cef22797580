/*
 * Hosts the company-authentication form. On view creation it reads the launch arguments, builds
 * the presenter and CompanyApplyView, attaches them and starts loading. Clicks start image
 * selection from this fragment, and picker results come back through onActivityResult to the
 * presenter. onDestroy releases the presenter, after which the visibility and result callbacks do
 * nothing.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.ImagePickerManager;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;

@RootLayout(R.layout.frag_auth_apply_company)
public class CompanyApplyFragment extends QxwzBaseFragment implements LicenseSelectDialogFragment.OnImgSelectListener {

    @BindView(R.id.iv_auth_img)
    ImageView mIvAuthImg;

    private CompanyApplyPresenter mPresenter;
    /**
     * Set only at the end of onCreate, so a visibility change before setup does not request a
     * captcha.
     */
    private boolean isPrepared = false;

    /**
     * Defaults cover a missing bundle: authType 1, useKey 0 and no image captcha. Prefill happens
     * only when key_name is present, and mobile, custom use and use key are then passed even if
     * null or zero. The view is set on the root and attached before subscribe, because subscribe
     * calls initView on the attached view.
     */
    @AfterViews
    void onCreate() {
        Logger.d("rootView: " + mRootView);
        Bundle args = getArguments();
        String name = null;
        String mobile = null;
        String customUse = null;
        int useKey = 0;
        int authType = 1;
        boolean imgVerify = false;
        if (args != null) {
            name = args.getString("key_name");
            mobile = args.getString("key_mobile");
            customUse = args.getString("key_custom_use");
            useKey = args.getInt("key_use_key");
            authType = args.getInt("authtype");
            imgVerify = args.getBoolean("key_img_verify",false);
        }
        mPresenter = new CompanyApplyPresenter(getActivity(), authType,imgVerify);
        CompanyApplyView view = new CompanyApplyView(getContext(), mPresenter, this);
        if (name != null) {
            view.setDefaultValue(name, mobile, customUse, useKey);
        }
        view.setView(mRootView);
        mPresenter.attachView(view);
        mPresenter.subscribe();
        isPrepared = true;
    }

    /**
     * Each time the page becomes visible after setup, a new image captcha is fetched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared && ObjectUtil.nonNull(mPresenter)) {
            mPresenter.getImgVerify();
        }
    }

    @Override
    @Deprecated
    public void getImgFile(String path) {
        if (mPresenter != null && StringUtil.isNotBlank(path)) {
        }
    }

    @OnClick(R.id.rl_auth_update)
    public void selectAuthImg() {
        ImagePickerManager.startSelectImg(CompanyApplyFragment.this);
    }

    /**
     * Hands the images held in the image view's tag to the picker preview; the cast expects that
     * tag to be an ArrayList of ImageItem.
     */
    @OnClick(R.id.iv_auth_img)
    public void previewImg(){
        ImagePickerManager.previewAndSelectImg(CompanyApplyFragment.this, (ArrayList<ImageItem>) mIvAuthImg.getTag());
    }

    /**
     * Forwards both licence and ID-card picker results to the presenter, which dispatches on the
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        Logger.d("onActivityResult requestCode " + requestCode + "   resultCode " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Detaching and nulling the presenter stops later callbacks from reaching the view through
     * this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
