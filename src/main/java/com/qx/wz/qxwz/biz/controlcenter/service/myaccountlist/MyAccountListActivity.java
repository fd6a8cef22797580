/*
 * Shows the account list for one service. On creation it clears the cached NTRIP config, connects
 * a MyAccountListView to a MyAccountListPresenter and titles the screen with the service id from
 * the intent. Each resume asks the presenter to fetch the default config again. That fetch refills
 * the NTRIP_CONFIGINFO preference, which the question icon reads before it shows its dialog.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.controlcenter.service.ServiceUtil;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.RTextView;

@RootLayout(R.layout.act_account_list)
public class MyAccountListActivity extends BaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    RTextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    private MyAccountListPresenter mPresenter;
    @AfterViews
    void onCreate() {
        Bundle mIntent = getIntent().getExtras();
        SharedUtil.setPreferStr("NTRIP_CONFIGINFO", "");//清除ntrip 配置内容，置为空
        MyAccountListView mMyAccountListView = new MyAccountListView(this,mView,mIntent);
        mPresenter = new MyAccountListPresenter(this);
        mTvLeft.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setBackgroundResource(R.mipmap.icon_question);
        // attachView must run before subscribe, because subscribe calls initView on the attached
        // view.
        mPresenter.attachView(mMyAccountListView);
        mPresenter.subscribe();
        // -1 stays when the extras are missing or lack SERVICE_ID, so the title then ends in -1.
        long mServiceId = -1;
        if (mIntent != null){
            mServiceId = mIntent.getLong("SERVICE_ID",-1);
        }
        mTvTitle.setText(mContext.getString(R.string.serviceid_name)+mServiceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the cache cleared in onCreate is filled
        // again once the request succeeds.
        mPresenter.loadDefaultNtripConfig(getIntent());
    }

    @OnClick({R.id.tv_left})
    public void close(View view){
        finish();
    }

    @OnClick(R.id.iv_right)
    public void goNtripConfig(View v){
        String cotnent = SharedUtil.getPreferStr("NTRIP_CONFIGINFO");
        // Nothing happens until a fetch has stored non-blank content; both dialog callbacks here
        // do nothing.
        if (StringUtil.isNotBlank(cotnent)){
            ServiceUtil.ntripConfigurationDialog(mContext, cotnent, mContext.getString(R.string.confirm), new DialogListener() {
                @Override
                public void OnCancleClickListener() {

                }

                @Override
                public void OnOkClickListener() {

                }
            });
        }
    }
}
