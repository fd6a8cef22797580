/*
 * Turns the authentication record fetched by AuthDataRepository into calls on the attached
 * AuthView, and passes user actions (cancel, retry, company change, applying P2C) to the
 * repository, whose results come back through the public callback methods and go on to the view
 * when one is attached. subscribe must run after the view is attached and before any
 * repository-backed method, because it creates mRepository and caches the view in mAuthView.
 * handleAuthData fills the shared summary fields first, then picks the personal or company layout
 * from the summary's user type and the member's audit and upgrade status. Blank strings are
 * skipped, so the matching view setter is not called for them.
 */
package com.qx.wz.qxwz.biz.auth;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

/**
 * 处理用户的基本信息
 */
final class AuthPresenter extends AuthContract.Presenter {
    /**
     * Null until subscribe runs; cancelAuth, retryAuth, checkCompanyChange, applyP2C and
     * cancelChangeAuth() all dereference it, so calling any of them earlier throws
     * NullPointerException.
     */
    private AuthDataRepository mRepository;
    /**
     * Snapshot of getMvpView() taken in subscribe; while it is null, handleAuthData returns
     * without touching the view.
     */
    private AuthView mAuthView;
    private Context mContext;

    /**
     * The context is kept for the user-type label lookup in AuthUtil and is handed to the
     * repository for the company-change requests.
     */
    public AuthPresenter(Context context) {
        this.mContext = context ;
    }

    @Override
    public void subscribe() {
        mRepository = new AuthDataRepository();
        mAuthView = getMvpView();
        // 获取得认证信息
        mRepository.getAuthInfo("1",this);
    }

    /**
     * 设置用户的数据 到View中
     * @param authData
     */
    public void handleAuthData(AuthData authData) {
        // 1.   check data
        if (null == authData || ObjectUtil.isNull(mAuthView)) {
            return ;
        }
        // 2. 获取 summary 数据
        AuthData.Summary summary = authData.getSummary();
        // A missing summary skips the header fields, but the button text is still updated and the
        // member's failure message still shown; the method then returns before choosing a layout.
        if (null != summary) {
            // 2.1    设置name
            handleUserName(summary.getUserName());
            // 2.2    设置用户头像
            handleUserIcon(summary.getUserType());
            // 2.3    设置 用户type
            handleUserTypeStr(summary.getUserTypeStr(),summary.getUserType());
            // 2.4    设置 当前状态
            handleAuthStr(summary.getAuthStr());
        }
        // 3.  跟新主体对象
        mAuthView.handleAuthBtnStr(authData);
        // 4.  根据 用户的类型, 设置用户的信息或者是 企业的信息
        // 4.1   获取用户的信息
        AuthData.Member member = authData.getMember();
        // Without a member, neither the failure message nor any detail layout is shown.
        if (null == member) {
            return ;
        }
        // 4.2  处理认证失败的信息
        handleAuthFail(member);
        if (null == summary) {
            return ;
        }
        int userType = summary.getUserType();

        // Example: a MEMBER_TYPE_PRRSON member with audit status AUDIT_STATUS_APPROVE and upgrade
        // status UPGRADE_STATUS_FAIL gets the company layout, while the same member with any other
        // upgrade status gets the personal layout. A user type matching none of the three
        // constants leaves both layouts untouched.
        switch (userType) {
            case AuthConstant.MEMBER_TYPE_PRRSON:
            case AuthConstant.MEMBER_TYPE_NO_AUTH:
                // 判断  是否是注册认证成功, 并且没有面市认证
                if (member.getAuditStatus() == AuthConstant.AUDIT_STATUS_APPROVE && member.getUpgradeStatus() == AuthConstant.UPGRADE_STATUS_FAIL) {
                    setCompanyInfo(member);
                } else {
                    setUserInfo(member);
                }
                break;
            case AuthConstant.MEMBER_TYPE_COMPANY:
                setCompanyInfo(member);
                break;
        }

    }

    /**
     * 处理认证失败的信息
     * @param member
     */
    private void handleAuthFail(AuthData.Member member) {
        if (null ==member) {
            return ;
        }
        String causeFailure = member.getAuditFailureMsg();
        if (StringUtil.isBlank(causeFailure)) {
            return ;
        }
        mAuthView.handleAuthFail(causeFailure);
    }

    /**
     * 设置用户的的详细信息
     * @param userInfo
     */
    private void setUserInfo(AuthData.Member userInfo) {
        // The member's name goes through handleUserName after the summary's userName did, so a
        // non-blank member name replaces the one set from the summary. The 0 passed for purpose
        // and phone here differs from the 1 that setCompanyInfo passes for purpose.
        if (null == userInfo) {
            return ;
        }
        // 设置 用户的信息 view 可见
        mAuthView.setUserLayoutVis(true);
        // 1.   设置 使用目的
        handleAuthPurpose(userInfo.getCustomUse(), 0);
        // 2.   设置移动电话
        handleMobile(userInfo.getMobile(), 0);
        // 3.   设置用户 的实名验证
        handleUserRealName(userInfo.getRealName());
        // 4.   设置 Email
        handleUserEmail(userInfo.getEmail());
        // 5.   姓名
        handleUserName(userInfo.getName());
        // 6.   id num
        handleUserId(userInfo.getIdNum());
    }

    /**
     * 设置公司的详细的信息
     * @param companyInfo
     */
    private void setCompanyInfo(AuthData.Member companyInfo) {
        // The company path hides the user layout first and shows the phone through setCompanyPhone
        // rather than setUserPhone.
        if (null == companyInfo) {
            return ;
        }
        // 设置 用户的信息 view 不显示
        mAuthView.setUserLayoutVis(false);
        // 1. 设置 使用目的
        handleAuthPurpose(companyInfo.getCustomUse(), 1);
        // 2. 设置公司法人或者联系人的电话
        handleCompanyMobile(companyInfo.getMobile());
        // 3. 设置email
        handleCompanyEmail(companyInfo.getEmail());
        // 4. 营业执照的url
        handleCompanyLicenceImg(companyInfo.getBusinessLicenceImgUrl());
        // 5. 营业执照的编号
        handleCompanyLicenceNo(companyInfo.getBusinessLicenceNum());
        // 6. setLinkman
        handleCompanyLinkman(companyInfo.getContactName());
        // 7. 公司昵称,个人姓名
        handleCompanyNike(companyInfo.getName());
        // 8.   设置company name
        handleCompanyName(companyInfo.getCompanyName());
    }


    /**
     * 设置使用目的
     * @param authPurpose
     */
    private void handleAuthPurpose(String authPurpose,int userType) {
        // There is no blank check here, so a null or blank purpose is still passed to setPurpose
        // together with the layout type.
        mAuthView.setPurpose(authPurpose,userType);
    }

    /**
     * 设置用户的名称
     * @param userName
     */
    private void handleUserName(String userName) {
        if (StringUtil.isBlank(userName)) {
            return ;
        }
        mMvpView.setUserName(userName);
    }

    /**
     * 设置用户的证件号码
     * @param idNum
     */
    private void handleUserId(String idNum) {
        if (StringUtil.isBlank(idNum)) {
            return ;
        }
        mMvpView.setUserId(idNum);
    }

    /**
     * 设置公司名
     * @param companyName
     */
    private void handleCompanyName(String companyName) {
        if (StringUtil.isBlank(companyName)) {
            return ;
        }
        mAuthView.setCompanyName(companyName);
    }

    /**
     * 设置公司电话
     * @param companyPhone
     */
    private void handleCompanyMobile(String companyPhone) {
        if (StringUtil.isBlank(companyPhone)) {
            return ;
        }
        mAuthView.setCompanyPhone(companyPhone);
    }

    /**
     * 设置公司名.个人姓名
     * @param companyNike
     */
    private void handleCompanyNike(String companyNike) {
        if (StringUtil.isBlank(companyNike)) {
            return ;
        }
        mAuthView.setCompanyNike(companyNike);
    }

    /**
     * 设置公司联系人
     * @param linkman
     */
    private void handleCompanyLinkman(String linkman) {
        if (StringUtil.isBlank(linkman)) {
            return ;
        }
        mAuthView.setCompanyLinkman(linkman);
    }

    /**
     * 设置公司的编号
     * @param licenceNo
     */
    private void handleCompanyLicenceNo(String licenceNo) {
        if (StringUtil.isBlank(licenceNo)) {
            return ;
        }
        mAuthView.setCompanyLicenceNo(licenceNo);
    }

    /**
     * 设置公司营业执照的URL
     * @param licenceImg
     */
    private void handleCompanyLicenceImg(String licenceImg) {
        if (StringUtil.isBlank(licenceImg)) {
            return ;
        }
        mAuthView.setCompanyLicenceImg(licenceImg);
    }

    /**
     * 设置公司的邮箱
     * @param email
     */
    private void handleCompanyEmail(String email) {
        if (StringUtil.isBlank(email)) {
            return ;
        }
        mAuthView.setCompanyEmail(email);
    }

    /**
     * 设置用户的邮箱
     * @param email
     */
    private void handleUserEmail(String email) {
        if (StringUtil.isBlank(email)) {
            return ;
        }
         mAuthView.setUserEmail(email);
    }

    /**
     * 设置用户的电话号码
     * @param mobile
     */
    private void handleMobile(String mobile, int authState) {
        if (StringUtil.isBlank(mobile)) {
            return ;
        }
        // authState is forwarded unchanged; setUserInfo is the caller here and passes 0.
        mAuthView.setUserPhone(mobile,authState);
    }

    /**
     * 设置用户的认证状态
     * @param authStr
     */
    private void handleAuthStr(String authStr) {
        if (StringUtil.isNotBlank(authStr)) {
            mAuthView.setAuthState(authStr);
        }
    }

    /**
     * 设置 用户type
     * @param userTypeStr
     */
    private void handleUserTypeStr(String userTypeStr , int userType) {
        // When the server sends no label, one is derived locally. For example, MEMBER_TYPE_COMPANY
        // yields the auth_user_type_company string, and an unknown type falls back to the personal
        // label.
        if (StringUtil.isNotBlank(userTypeStr)) {
            mAuthView.setUserType(userTypeStr);
        } else {
            mAuthView.setUserType(AuthUtil.getUserTypeStr(mContext,userType));
        }
    }

    /**
     * 设置用户的头像icon
     * @param userType
     */
    private void handleUserIcon(int userType) {
        // An icon is set on every call; types without their own icon, including
        // MEMBER_TYPE_NO_AUTH, get the unauthenticated one.
        mAuthView.setUserIcon(AuthUtil.getIconResByuserType(userType));
    }

    /**
     * 设置用户的真实姓名
     * @param isAuthFlag
     */
    private void handleUserRealName(String isAuthFlag) {
        if (StringUtil.isNotBlank(isAuthFlag)) {
            mAuthView.setRealName(isAuthFlag);
        }
    }


    // Clicks as AuthPresenter_ViewBinding wires them; AuthView handles them.
    void authRightCheckClick() { getMvpView().authRightCheckClick(); }
    void authRightCancel() { getMvpView().authRightCancel(); }
    void authRightRetry() { getMvpView().authRightRetry(); }

    /**
     * 请求 失败的信息
     * @param exception
     */
    public void showToast(RxException exception) {
        // This callback and the others below look up getMvpView() on each call, so a result that
        // arrives while no view is attached is dropped.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().showToast(exception);
        }
    }

    /**
     * 取消注册 或者是 面市认证的 业务逻辑
     */
    @Override
    public void cancelAuth() {
        // Depends on mRepository created in subscribe; this presenter is passed so the repository
        // has a target for its result.
        mRepository.cancelAuth(this);
    }

    /**
     *
     * 重新 注册 或者是认证
     */
    @Override
    public void retryAuth() {
        mRepository.retryAuth(this);
    }

    /**
     * 请求switchConpany 的状态值的时候
     * @param switchFlag
     */
    @Override
    void cancelChangeAuth(boolean switchFlag) {
        // Unlike the no-argument cancelChangeAuth below, which starts a repository request, this
        // overload only relays the switch flag to the view.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().cancelChangeAuth(switchFlag);
        }
    }


    /**
     * 查询操作成功时 回调
     */
    @Override
    public void checkCompanyChangeSuccess() {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().checkCompanyChangeSuccess();
        }
    }

    /**
     * 转换为公司的操作
     */
    @Override
    void changeToCompany() {


    }

    /**
     * 重新注册成功 之后数据 的回调
     * @param authData
     */
    public void retryAuthSuccess(AuthData authData) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().retryAuthSuccess(authData);
        }
    }

    /**
     * 取消认证操作的结果回调
     * @param isSuccess
     */
    public void cancelAuthSuccess(Boolean isSuccess) {
        // isSuccess is a boxed Boolean and is passed on as is, so a null value reaches the view
        // unchanged.
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().cancelAuthSuccess(isSuccess);
        }
    }

    /**
     * check 公司的转换状态
     */
    public void checkCompanyChange() {
        // This method and cancelChangeAuth() also hand the repository the stored context, which
        // the other repository requests do not receive.
        mRepository.checkCompanyChange(mContext,this);
    }

    /**
     * apply p2c
     */
    public void applyP2C() {
        mRepository.applyP2C(this);
    }

    /**
     * 取消转换操作
     */
    public void cancelChangeAuth() {
        mRepository.cancelChangeAuth(mContext,this);
    }

    /**
     * 申请p2c
     * @param data
     */
    public void applyP2CSuccess(AuthData data) {
        if (ObjectUtil.nonNull(getMvpView())) {
            getMvpView().applyP2CSuccess(data);
        }
    }

}
