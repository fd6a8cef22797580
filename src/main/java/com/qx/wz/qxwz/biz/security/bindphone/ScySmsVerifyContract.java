/*
 * Declares the roles for the verification screen: the presenter takes code-send and verify
 * requests and passes their results to the view, adding its target type to the verify result.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;

public interface ScySmsVerifyContract extends IContract {
	abstract class View extends BaseView {
		/*页面初始化函数*/
		public abstract void initViews();
		/*请求发送验证码结果*/
		public abstract void getSmsVerifyResult(java.lang.Boolean sent);
		/*验证结果*/
		public abstract void verifyCodeResult(boolean isVerify,int type);
	}

	abstract class Presenter extends BasePresenter<ScySmsVerifyContract.View> {
		/*请求发送验证码*/
		public abstract void getSmsVerifyCode();
		/*请求发送验证码结果*/
		public abstract void getSmsVerifyResult(java.lang.Boolean sent);
		/*验证验证码结果*/
		public abstract void verifyCodeResult(boolean isVerifySuccess);
		/*请求验证验证码*/
		public abstract void VerifyFromNet(String captcha);
	}
}
