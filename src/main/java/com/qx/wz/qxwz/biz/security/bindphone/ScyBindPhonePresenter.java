/*
 * Connects the bind view to its repository and keeps the bind and action types fixed from
 * construction. Requests from the view go to the repository with the bind type added. Result
 * callbacks from the repository go straight back to the attached view.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

public class ScyBindPhonePresenter<V extends ScyBindPhoneContract.View> extends ScyBindPhoneContract.Presenter {
	private ScyBindPhoneDataRepository mDataCenter;
	private final int mBindType;
	private final int mActionType;

	public ScyBindPhonePresenter(int type,int actionType) {
		// Passes itself so the repository's success callbacks return here.
		mDataCenter = new ScyBindPhoneDataRepository(this);
		mBindType = type;
		mActionType = actionType;
	}


	@Override
	public void subscribe() {
		mMvpView.initViews();
	}

	@Override
	public void getSmsVerifyCode(String mobile) {
		mDataCenter.getSmsVerifyCode(mobile,mBindType);
	}

	@Override
	public void getSmsVerifyResult(java.lang.Boolean sent) {
		mMvpView.getSmsVerifyResult(sent);
	}

	@Override
	public void modifyPhone(String mobile, String captcha) {
		// Action 0 changes an existing binding and 1 creates one; any other value sends no
		// request.
		if(mActionType == 0){
			mDataCenter.modifyPhone(mobile,captcha,mBindType);
		}else if(mActionType == 1){
			mDataCenter.bindPhoneOrEmail(mobile,captcha,mBindType);
		}
	}

	@Override
	public void modifyPhoneResult(boolean isVerify) {
		mMvpView.modifyPhoneResult(isVerify);
	}
}
