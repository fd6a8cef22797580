/*
 * Presenter for the personal authentication screen. subscribe needs an attached view: it
 * initializes the view, creates the data repository and starts the service-use, captcha-image and
 * existing-auth-info requests. The get and apply methods delegate to the repository. The
 * repository calls back the handle methods, which update the view, reload the captcha after
 * failures, track the submission and open a result screen.
 */
package com.qx.wz.qxwz.biz.auth.apply.person;

import android.content.Context;
import android.content.Intent;

import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.ServiceUse;
import com.qx.wz.qxwz.biz.auth.apply.authresult.AuthResultActivity;
import com.qx.wz.qxwz.biz.auth.apply.authresult.freetry.FtAuthResultActivity;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Map;

public class PersonApplyPresenter<V extends PersonApplyContract.View> extends PersonApplyContract.Presenter {
    private Context mContext;
    /**
     * True while a submission is in flight, and cleared by handlePersonAuth on both success and
     * failure.
     */
    private boolean mIsAuthing = false;
    private PersonApplyDataRepository mRepository;
    private PersonApplyView mPersonAppleView;
    private String mPageSource;
    /**
     * Holds the latest parameters passed to applyPersonAuth, so the tracking call can read
     * customUse.
     */
    private Map<String, String> params;

    @Override
    public void subscribe() {
        // mRepository is created only here, so getUseList, getImgVerify and the other request
        // methods must not run before subscribe.
        mMvpView.initView(this);
        mPersonAppleView = getMvpView();
        mRepository = new PersonApplyDataRepository(this);
        mRepository.getServiceUseList();
        mRepository.getImgVerify();
        mRepository.getAuthInfo(mContext, this);
    }

    /**
     * 获取用途列表
     */
    @Override
    public void getUseList() {
        mRepository.getServiceUseList();
    }


    @Override
    public void handleServiceUseList(ServiceUse bean) {
        mPersonAppleView.handleServiceUseList(bean);
    }

    @Override
    public void handlePersonAuthResult(AuthResultRpc bean) {
        // A freetrial source, in any letter case, opens FtAuthResultActivity. Otherwise
        // AuthResultActivity gets auth_type 0, plus the result bean only when it is non-null.
        if (StringUtil.isNotBlank(mPageSource) && mPageSource.equalsIgnoreCase("freetrial")) {
            FtAuthResultActivity.startRouterActivity(mContext,mPageSource, 20001);
        } else {
            Intent intent = new Intent(mContext, AuthResultActivity.class);
            intent.putExtra("auth_type", 0);
            if (ObjectUtil.nonNull(bean)) {
                intent.putExtra("authResultRpc", bean);
            }
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @Override
    public void handleAuthInfo(AuthData bean) {
        if(ObjectUtil.nonNull(bean) && ObjectUtil.nonNull(mMvpView)) {
            mMvpView.initAuthView(bean);
        }
    }

    public PersonApplyPresenter(Context context, String pageSource) {
        mContext = context;
        this.mPageSource = pageSource;
    }

    @Override
    public void getImgVerify() {
        mRepository.getImgVerify();
    }

    @Override
    public void handleImgVerify(Image image) {
        mPersonAppleView.setImgVerify(image);
    }

    @Override
    public void getEmailVerify(String email, String picCode) {
        mRepository.getSmsVerify(mContext, email, picCode);
    }

    @Override
    public void getPhoneVerify(String phone, String picCode) {
        mRepository.getPhoneVerify(mContext, phone, picCode);
    }

    @Override
    public void handleEmailVerify(boolean isSucceed) {
        // Success is not passed on. A failure reloads the captcha image and then tells the view.
        if (!isSucceed) {
            getImgVerify();
            mMvpView.handleEmailVerify(false);
        }
    }


    @Override
    public void applyPersonAuth(Map<String, String> requestParams) {
        this.params = requestParams;
        // A second call while one is in flight sends nothing but still replaces params, so
        // tracking uses the latest map.
        if (!mIsAuthing) {
            mRepository.applyPersonAuth(mContext, requestParams);
            mIsAuthing = true;
        }
    }

    /**
     * 申请认证结果回调
     */
    @Override
    public void handlePersonAuth(boolean isSucceed) {
        mIsAuthing = false;
        if (!isSucceed) {
            mRepository.getImgVerify();
        }
        sensorTrack(isSucceed);
    }

    private void sensorTrack(boolean isSucceed) {
        String status = "提交失败";
        if (isSucceed) {
            status = "提交成功";
        }
        String customUse = null;
        if (params != null) {
            customUse = params.get("customUse");
        }
        // Tracks the submission with a fixed category label, a success or failure status label,
        // and customUse. customUse is null when no parameters were recorded.
        SensorTrackUtil.trackAuditSubmit("个人认证", status, customUse);
    }
}
