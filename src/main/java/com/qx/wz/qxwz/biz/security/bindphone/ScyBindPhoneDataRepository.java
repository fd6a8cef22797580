/*
 * Builds parameter maps and sends the bind screen's three requests through the shared model:
 * requesting a code, changing the bound address and binding one for the first time. Each request
 * carries the session token, the typed address and a receiver kind taken from the bind type. On
 * success, each reports back to the presenter it was built with.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.ScyBindPhoneModel;
import com.qx.wz.qxwz.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class ScyBindPhoneDataRepository {
	private ScyBindPhoneModel mModel;
	private ScyBindPhonePresenter mPresenter;

	public ScyBindPhoneDataRepository(ScyBindPhonePresenter presenter) {
		// The model instance comes from ModelManager; it is not constructed here.
		mModel = ModelManager.getModelInstance(ScyBindPhoneModel.class);
		mPresenter = presenter;
	}

	public void getSmsVerifyCode(String mobile,int bindType) {
		Map<String, String> params = new HashMap();
		params.put("token", ConfigUtil.getToken());
		params.put("mobileOrEmail", mobile);
		// Bind type 0 sends receiver "phone" and 1 sends "email"; any other value leaves the
		// receiver key out of the request.
		if(bindType == 0){
			params.put("receiver", "phone");
		}else if(bindType == 1){
			params.put("receiver", "email");
		}

		// Only success calls the presenter, with the literal true; a failure ends in onFailed and
		// nothing is passed on.
		mModel.getSmsVerify(params).compose(RxJavaUtil.<Object>getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
			@Override
			public void onSucceed(Object result) {
				mPresenter.getSmsVerifyResult(true);
			}

			@Override
			public void onFailed(RxException error) {
			}
		});
	}

	/*修改手机号*/
	public void modifyPhone(String mobile, String captcha,int bindType) {
		Map<String, String> params = new HashMap();
		params.put("mobileOrEmail", mobile);
		params.put("captcha", captcha);
		params.put("token", ConfigUtil.getToken());
		if(bindType == 0){
			params.put("receiver", "phone");
		}else if(bindType == 1){
			params.put("receiver", "email");
		}

		// Success goes through modifyPhoneResult, the same callback bindPhoneOrEmail uses, so the
		// view reacts the same way to a change and to a first bind.
		mModel.modifyPhone(params).compose(RxJavaUtil.<Object>getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
			@Override
			public void onSucceed(Object result) {
				mPresenter.modifyPhoneResult(true);
			}

			@Override
			public void onFailed(RxException error) {
			}
		});
	}

	/*绑定手机号或邮箱*/
	public void bindPhoneOrEmail(String mobile, String captcha,int bindType) {
		Map<String, String> params = new HashMap();
		params.put("mobileOrEmail", mobile);
		params.put("captcha", captcha);
		params.put("token", ConfigUtil.getToken());
		if(bindType == 0){
			params.put("receiver", "phone");
		}else if(bindType == 1){
			params.put("receiver", "email");
		}

		mModel.bindPhoneOrEmail(params).compose(RxJavaUtil.<Object>getSingleFeedTransformer()).subscribe(new QxSingleObserver() {
			@Override
			public void onSucceed(Object result) {
				mPresenter.modifyPhoneResult(true);
			}

			@Override
			public void onFailed(RxException error) {
			}
		});
	}
}
