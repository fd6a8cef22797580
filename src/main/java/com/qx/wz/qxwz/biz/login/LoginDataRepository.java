/*
 * Runs the login network calls for LoginPresenter, using model instances from ModelManager. Each
 * request goes through the shared single-feed transformer and an observer whose onSucceed or
 * onFailed reports back to the presenter. A successful login stores the token and login name
 * through LoginUtil, pulls user info with a login-type value and then notifies the presenter. A
 * failed login passes the presenter to LoginUtil.loginFail. The captcha image and SMS requests
 * call the presenter only on success, and getPhonenum stores the member's phone number encrypted
 * in shared preferences.
 */
package com.qx.wz.qxwz.biz.login;

import android.content.Context;
import android.graphics.Bitmap;

import com.qx.wz.logger.Logger;
import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.AuthData;
import com.qx.wz.qxwz.bean.Image;
import com.qx.wz.qxwz.bean.Login;
import com.qx.wz.qxwz.bean.senssor.LoginTypeEnum;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.AliPayModel;
import com.qx.wz.qxwz.model.AuthModel;
import com.qx.wz.qxwz.model.LoginModel;
import com.qx.wz.qxwz.util.DesUtil;
import com.qx.wz.qxwz.util.QXHashMap;
import com.qx.wz.qxwz.util.SensorTrackUtil;
import com.qx.wz.utils.BitmapUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import java.util.Iterator;
import java.util.Map;

/***********************************************************************
 * Module:  LoginDataRepository.java
 ***********************************************************************/
public class LoginDataRepository {
	private final String TAG = "LoginDataRepository";
	private LoginModel mModel;
	private AliPayModel mAliPayModel;
	private AuthModel   mAuthModel;

	private final int NOT_BIND_CODE = 2300203;//需要账号绑定

	private final int BIND_SUCCESS = 200;


	public LoginDataRepository(){
		mModel = ModelManager.getModelInstance(LoginModel.class);
		mAliPayModel = ModelManager.getModelInstance(AliPayModel.class);
		mAuthModel = ModelManager.getModelInstance(AuthModel.class);
	}

	/////////////////////////////////////////用户名密码登录操作/////////////////////////////////////////////////////
	public void loginPwd(Context context,final Map<String, String> params, final LoginPresenter presenter) {
		// The request is sent with the map returned by addAnonymousId, while the success branch
		// reads loginName from params as it was passed in.
		mModel.loginPwd(SensorTrackUtil.addAnonymousId(params))
				.compose(RxJavaUtil.getSingleFeedTransformer())
				.subscribe(new QxSingleObserver<Login>(context) {

					@Override
					public void onSucceed(Login loginData) {
						// The token and name are stored before presenter.loginSucess, so the
						// view's success handling runs after they are saved.
						LoginUtil.loginSucess(loginData.getToken(), params.get("loginName"));
						LoginUtil.pullUserInfo(LoginTypeEnum.ONLYLOG.getValue(), null);
						presenter.loginSucess();
					}

					@Override
					public void onFailed(RxException e) {
						// Tracking records a failed onlyLogin, then LoginUtil handles the failure
						// using the presenter.
						SensorTrackUtil.onlyLogin(false);
						LoginUtil.loginFail(presenter);
					}

				});
	}

	/////////////////////////////////////////短信验证码登录操作/////////////////////////////////////////////////////
	public void loginSms(Context context,final Map<String, String> params, final LoginPresenter presenter) {
		mModel.loginSms(SensorTrackUtil.addAnonymousId(params)).compose(RxJavaUtil.getSingleFeedTransformer())
				.subscribe(new QxSingleObserver<Login>(context) {

					@Override
					public void onSucceed(Login loginData) {
						// SMS login stores the account under the mobile param. The tracking label
						// depends on isNewMember: a new member gives "register", an existing one
						// gives "login".
						LoginUtil.loginSucess(loginData.getToken(), params.get("mobile"));
						LoginUtil.pullUserInfo(LoginTypeEnum.REGLOG.getValue(),loginData.isNewMember()? "register":"login");
						presenter.loginSucess();
					}

					@Override
					public void onFailed(RxException e) {
						LoginUtil.loginFail(presenter);
						SensorTrackUtil.regLog("", false);
					}
				});
	}


	public void getImgCodeFormNet(final LoginPresenter presenter) {
		mModel.getImgCode(QXHashMap.getHashMap()).compose(RxJavaUtil.getSingleFeedTransformer())
				.subscribe(new QxSingleObserver<Image>() {
					@Override
					public void onSucceed(Image image) {
						String pic = image.getPic();
						// A blank pic leaves the presenter uncalled, as does a failed request.
						// Otherwise BitmapUtil turns the string into a Bitmap.
						if(StringUtil.isNotBlank(pic)){
							Bitmap bitmap = BitmapUtil.bytes2Bimap(pic);
							presenter.getImgCode(bitmap);
						}
					}

					@Override
					public void onFailed(RxException e) {
					}
				});
	}

	public void getSmsCodeFormNet(Map<String, String> params, final LoginPresenter presenter) {
		mModel.getSms(params).compose(RxJavaUtil.getSingleFeedTransformer())
				.subscribe(new QxSingleObserver<String>() {
					@Override
					public void onSucceed(String object) {
						// The response string is not used; success alone tells the view to start
						// the SMS verify step.
						presenter.getSmsCode();
					}

					@Override
					public void onFailed(RxException e) {
					}
				});
	}

	public void getPhonenum(){
		mAuthModel.getAuthInfo(QXHashMap.getTokenHashMap()).compose(RxJavaUtil.getSingleFeedTransformer())
				.subscribe(new QxNLCSingleObserver<AuthData>() {

					@Override
					public void onSucceed(AuthData authData) {
						// Each link is null-checked and a blank mobile is skipped, so nothing is
						// stored unless a number is present; a failed request stores nothing
						// either.
						if(ObjectUtil.nonNull(authData) && ObjectUtil.nonNull(authData.getMember())
								&& StringUtil.isNotBlank(authData.getMember().getMobile())) {
							//手机号加密
							SharedUtil.setPreferStr("PHONE_NO", DesUtil.encrypt(authData.getMember().getMobile()));
						}
					}

					@Override
					public void onFailed(RxException exception) {
					}
				});
	}

	/**
	 * Formats the entries as key="value" joined by ", ", so a map holding a=1 and b=2 logs a="1",
	 * b="2" in iteration order. A null map logs an empty list.
	 */
	private static void printMap(Map<String, String> map) {
		StringBuilder print = new StringBuilder();
		if (map != null) {
			Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				print.append(entry.getKey());
				print.append('=');
				print.append('"');
				print.append(entry.getValue());
				print.append('"');
				// The separator goes only between entries, so there is no trailing comma.
				if (iterator.hasNext()) {
					print.append(',').append(' ');
				}
			}
		}
		Logger.d("UMShareAPI" +" UMShareAPI" + " ----->" + print.toString());
	}
}
