/*
 * Hosts the screen for entering a new phone number or email and its verification code. On view
 * creation it reads the target and action types from the launching intent, builds the presenter
 * and view, attaches them and calls subscribe so the view fills in its labels. onResume sets the
 * title from the target type, and onDestroy detaches the presenter.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_scy_new_phone)
public class ScyBindPhoneActivity extends QxwzBaseActivity{
	
	@BindView(R.id.tv_center)
	TextView mTvTitle;
	@BindView(R.id.tv_left)
	TextView mTvLeft;
	@BindView(R.id.view)
	View mView;
	private ScyBindPhonePresenter mPresenter;
	private ScyBindPhoneView mBindPhoneView;
	/**更换手机号(0)、邮箱(1)绑定*/
	private int mAimType;
	@AfterViews
	void onCreate() {

		// Target 0 is phone and 1 is email; when the extra is absent it defaults to 0, so the
		// screen treats the request as phone binding.
		mAimType = getIntent().getIntExtra("key_scy_aim", 0);
		// Not read here; the presenter uses it to choose between changing an existing binding and
		// creating a first one.
		int actionType = getIntent().getIntExtra("key_scy_action_type", 0);
		mPresenter = new ScyBindPhonePresenter(mAimType,actionType);
		mBindPhoneView = new ScyBindPhoneView(this, mView, mPresenter,mAimType);
		// Attach must come before subscribe, because subscribe calls initViews on the attached
		// view.
		mPresenter.attachView(mBindPhoneView);
		mPresenter.subscribe();
	}

	@Override
	protected void onResume(){
		super.onResume();
		mTvLeft.setVisibility(View.VISIBLE);
		// A target type other than 0 or 1 leaves the title unset.
		if(mAimType == 0){
			mTvTitle.setText(getString(R.string.scy_setting_bind_phone));
		}else if(mAimType == 1){
			mTvTitle.setText(getString(R.string.scy_setting_bind_email));
		}
	}

	@OnClick({R.id.layout_back})
	public void close(View v){
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skips teardown when the presenter is already null.
		if(!ObjectUtil.nonNull(mPresenter)){
			return;
		}
		mPresenter.detachView();
		mPresenter = null;
	}
}
