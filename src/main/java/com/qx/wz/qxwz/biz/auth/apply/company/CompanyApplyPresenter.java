/*
 * Drives the company-authentication form between CompanyApplyView and CompanyApplyDataRepository.
 * The view calls the request methods, and the repository reports back through the handle methods.
 * The presenter keeps the state a submission needs: the uploaded licence and ID-card URLs, an
 * in-flight flag and the last submitted map. Submission is refused until both images are uploaded,
 * and a failed email or auth attempt fetches a new image captcha. A successful submission ends by
 * opening AuthResultActivity with the result query's outcome.
 */
package com.qx.wz.qxwz.biz.auth.apply.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.compresshelper.CompressHelper;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.biz.auth.apply.authresult.AuthResultActivity;
import com.qx.wz.qxwz.biz.common.net.UploadFileRequestBody;
import com.qx.wz.qxwz.biz.common.view.IdCardAuthView;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

public class CompanyApplyPresenter<V extends CompanyApplyContract.View> extends CompanyApplyContract.Presenter {

    private Context mContext;
    private CompanyApplyDataRepository mRepository;
    /**
     * Chooses the repository's submission flow: the personal-to-company type or, otherwise, the
     * company flow.
     */
    private int mAuthType;
    private CompanyApplyView mCompanyApplyView;
    /**
     * Set by the licence upload callback. It stays blank until then, which blocks
     * applyCompanyAuth.
     */
    private String mLiceneImgUrl;
    private boolean mImgVerify = false;
    /**
     * Last submitted form, read by sensorTrack for its customUse value.
     */
    private Map<String,String> params;
    /**
     * True from a submission until handleCompanyAuth, so repeated taps send only one request.
     */
    private boolean mIsAuthing = false;
    /**
     * ID-card counterpart of mLiceneImgUrl, set by uploadIdCardImgSuccess.
     */
    private String mIdCradImgUrl;

    public CompanyApplyPresenter(Context context, int authType,boolean imgVerify) {
        this.mContext = context;
        this.mAuthType = authType;
        this.mImgVerify = imgVerify;
    }

    /**
     * The repository is created here, so no request method may run before subscribe. initView must
     * precede the getMvpView() call whose view the handlers use.
     */
    @Override
    public void subscribe() {
        mMvpView.initView(this);
        mCompanyApplyView = getMvpView();
        mRepository = new CompanyApplyDataRepository(this);

        // Loads the use list and existing auth info on every subscribe, and the captcha only when
        // the launch asked for image verification.
        mRepository.getServiceUseList();
        mRepository.getAuthInfo("1",this);

        if (mImgVerify) {
            getImgVerify();
        }
    }

    @Override
    public void getUseList() {
        mRepository.getServiceUseList();
    }

    @Override
    public void handleServiceUseList(ServiceUse serviceUse) {
        mCompanyApplyView.handleServiceUseList(serviceUse);
    }

    @Override
    public void getImgVerify() {
        mRepository.getImgVerify();
    }

    @Override
    public void handleImgVerify(Image image) {
        mCompanyApplyView.setImgVerify(image);
    }

    @Override
    public void getEmailVerify(String email, String picCaptchaCode) {
        mRepository.getSmsVerify(mContext, email, picCaptchaCode);
    }

    /**
     * Only failure acts: a new image captcha is fetched and the view is told.
     */
    @Override
    public void handleEmailVerify(boolean success) {
        if (!success) {
            getImgVerify();
            mMvpView.handleEmailVerify(false);
        }
    }

    /**
     * Requires both upload URLs, then writes them into the caller's map, so that same map reaches
     * the repository. For example, with the licence uploaded but no ID card, the second toast
     * shows and nothing is sent.
     */
    @Override
    public void applyCompanyAuth(Map<String,String> params) {
        if (params == null || mIsAuthing) {
            return;
        }
        if (StringUtil.isBlank(mLiceneImgUrl)) {
            AppToast.showToast(mContext.getString(R.string.auth_licence_upload_fail_tips));
            return;
        }
        if (StringUtil.isBlank(mIdCradImgUrl)){
            AppToast.showToast(mContext.getString(R.string.auth_licence_upload_idcard_fail_tips));
            return;
        }
        params.put("licenceImgUrl", mLiceneImgUrl);
        params.put("idCardImgUrl",mIdCradImgUrl);
        mIsAuthing = true;

        this.params = params;
        mRepository.applyCompanyAuth(mContext, params, mAuthType);
    }

    /**
     * Opens the result screen with auth_type 1 or 2 from the repository; the result object is
     * added only when the query returned one.
     */
    @Override
    public void handleCompanyAuthResult(int type, AuthResultRpc authResultRpc) {
        Intent intent = new Intent(mContext, AuthResultActivity.class);
        intent.putExtra("auth_type", type);
        if(ObjectUtil.nonNull(authResultRpc)){
            intent.putExtra("authResultRpc", authResultRpc);
        }
        IntentUtil.startActivity(mContext, intent);
    }

    /**
     * Clears the in-flight flag so the form can be sent again. Failure also refreshes the image
     * captcha, and the outcome is then tracked.
     */
    @Override
    public void handleCompanyAuth(boolean success) {
        mIsAuthing = false;
        if (!success) {
            mRepository.getImgVerify();
        }

        sensorTrack(success);
    }

    /**
     * useTag is null when nothing has been submitted yet.
     */
    private void sensorTrack(boolean success){
        String useTag=null;
        if(this.params!=null){
            useTag=this.params.get("customUse");
        }

        SensorTrackUtil.trackAuditSubmit("企业认证",success?"提交成功":"提交失败",useTag);
    }

    /**
     * Only the first picked item is used. It is compressed, uploaded as the licence image, and
     * shown in the view at once, before the upload returns.
     */
    @Override
    public void handleAuthImg(ArrayList<ImageItem> imageItems) {
        if (CollectionUtil.notEmpty(imageItems)) {
            String path = imageItems.get(0).path;
            if (StringUtil.isBlank(path)) {
                AppToast.showToast(mContext.getString(R.string.auth_img_select_fail_tips));
                return;
            }
            String compressPath = CompressHelper.getDefault(Static.CONTEXT).compressToPath(path);
            mRepository.uploadAuthImg(mContext, UploadFileRequestBody.getMultipartBodyPart(compressPath));
            mCompanyApplyView.setAuthImg(imageItems,compressPath);
        }
    }

    /**
     * Both branches need the picker's items result code and a non-null item list in the extras.
     * ID-card picks go straight to the view, while licence picks are compressed and uploaded here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("requestCode : " + requestCode);
        Logger.d("resultCode : " + resultCode);
        // 1: licence image picked, 101: id card image picked; 1004 is the picker's result code
        if(requestCode == 1){
            if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
                Bundle bundle = data.getExtras();
                if(ObjectUtil.nonNull(bundle) && ObjectUtil.nonNull(bundle.getSerializable("extra_result_items"))){
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    Logger.d("imageItems size : " + imageItems.size());
                    handleAuthImg(imageItems);

                }
            }
        }else if(requestCode == IdCardAuthView.CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE){
            if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
                Bundle bundle = data.getExtras();
                if(ObjectUtil.nonNull(bundle) && ObjectUtil.nonNull(bundle.getSerializable("extra_result_items"))){
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    Logger.d("imageItems size : " + imageItems.size());
                    if(ObjectUtil.nonNull(getMvpView())){
                        getMvpView().updateIdCardAuthView(imageItems);
                    }
                }
            }
        }
    }

    /**
     * Forwarded only while a view is attached.
     */
    @Override
    public void getAuthInfoSuccess(AuthData authData) {
        if(ObjectUtil.nonNull(getMvpView())){
            getMvpView().getAuthInfoSuccess(authData);
        }
    }

    /**
     * Stores the licence URL that the next applyCompanyAuth adds to the form.
     */
    @Override
    public void handleUploadResult(String mLiceneImgUrl) {
        Logger.d("companyPersenter-> ","handleUploadResult: " + mLiceneImgUrl);
        this.mLiceneImgUrl = mLiceneImgUrl;
    }

    @Override
    public void uploadIdCardImgSuccess(String url) {
        Logger.d("companyPersenter-> ","uploadIdCardImgSuccess: " + url);
        mIdCradImgUrl = url;
    }

    /**
     * Sends an ID-card part through the repository; its URL comes back through
     * uploadIdCardImgSuccess.
     */
    @Override
    public void uploadIdCardImg(MultipartBody.Part body) {
        mRepository.uploadIdCardImg(mContext,body);
    }
}
