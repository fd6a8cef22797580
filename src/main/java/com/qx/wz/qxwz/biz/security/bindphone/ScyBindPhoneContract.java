/*
 * Declares the paired roles for the bind screen: the presenter takes user requests and repository
 * results, and passes each result to the view method of the same name.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface ScyBindPhoneContract extends IContract {
	abstract class View extends BaseView {
		public abstract void initViews();

		/**
		 * Called with true once a code request succeeds; the view then shows a toast and starts
		 * the resend countdown.
		 */
		public abstract void getSmsVerifyResult(java.lang.Boolean sent);

		public abstract void modifyPhoneResult(boolean isVerify);
	}

	abstract class Presenter extends BasePresenter<ScyBindPhoneContract.View> {
		/*请求发送验证码*/
		public abstract void getSmsVerifyCode(String mobile);
		/* 请求发送验证码结果*/
		public abstract void getSmsVerifyResult(java.lang.Boolean sent);
		/*请求修改手机号*/
		public abstract void modifyPhone(String mobile, String captcha);
		/*修改手机号结果*/
		public abstract void modifyPhoneResult(boolean isVerify);
	}
}
