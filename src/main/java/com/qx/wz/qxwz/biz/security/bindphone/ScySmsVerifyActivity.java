/*
 * Hosts the screen that checks a verification code, titled for changing the phone or the email. On
 * view creation it reads the mobile and target type from the intent, builds and attaches the
 * presenter and view, and calls subscribe. It then shows the back control and sets a title chosen
 * by the target type. onDestroy detaches the presenter.
 */
package com.qx.wz.qxwz.biz.security.bindphone;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_scy_bind_phone)
public class ScySmsVerifyActivity extends QxwzBaseActivity {

	@BindView(R.id.tv_center)
	TextView mTvTitle;
	@BindView(R.id.tv_left)
	TextView mTvLeft;
	@BindView(R.id.view)
	View mView;
	private ScySmsVerifyPresenter mPresenter;
	private ScySmsVerifyView mSmsVerifyView;
	/**更换手机号(0)、邮箱(1)*/
	private int mAimType;

	@AfterViews
	void onCreate() {
		Intent intent = getIntent();
		// Null when the extra is absent; it is passed to the view as is.
		String mobile = intent.getStringExtra("key_scy_mobile");
		mAimType = intent.getIntExtra("key_scy_aim",0);
		mPresenter = new ScySmsVerifyPresenter(mContext,mAimType);
		mSmsVerifyView = new ScySmsVerifyView(ScySmsVerifyActivity.this, mView, mPresenter,mobile,mAimType);
		// Attach comes before subscribe, because subscribe calls initViews on the attached view.
		mPresenter.attachView(mSmsVerifyView);
		mPresenter.subscribe();
		mTvLeft.setVisibility(View.VISIBLE);
		// The title is set once here, not on every resume; any target type other than 0 or 1
		// leaves it unset.
		if(mAimType == 0){
			mTvTitle.setText(getString(R.string.scy_setting_modify_phone_title));
		}else if(mAimType == 1){
			mTvTitle.setText(getString(R.string.scy_setting_modify_email_title));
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
