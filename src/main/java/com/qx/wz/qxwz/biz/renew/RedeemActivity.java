/*
 * Hosts the cash-coupon and redeem-code tabs. It reads a RenewRpc from the launching intent,
 * builds a RedeemView around the content view, attaches a RedeemPresenter and subscribes it, which
 * makes the view set up its pager. The close button finishes the activity.
 */
package com.qx.wz.qxwz.biz.renew;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RenewRpc;

@RootLayout(R.layout.act_renew_redeem)
public class RedeemActivity extends BaseActivity {
    /**
     * RedeemActivity内进入兑换/代金券的activity
     */
    public static final int CHOOSE_REDEEM_ACTIVITY_CODE = 1;
    /**
     * Key for the intent extra, reused by RedeemView as the fragment argument key and read back by
     * the fragments.
     */
    public static final String KEY_RENEW_RPC = "key_renew_rpc";
    private RedeemPresenter mPresenter;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_center) TextView mTvTitle;
    @BindView(R.id.view) View mView;

    private RenewRpc mRenewRpc;

    @AfterViews
    void onCreate(){
        Intent intent  = getIntent();
        if(intent!= null){
            // mRenewRpc stays null when the extra is missing; RedeemView and the fragments handle
            // null.
            mRenewRpc = intent.getParcelableExtra(KEY_RENEW_RPC);
        }
        RedeemView view = new RedeemView(this, mView, mRenewRpc);
        mPresenter = new RedeemPresenter<>();
        mTvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(mContext.getString(R.string.renew_title));
        // attachView must come before subscribe, because subscribe calls initView on the attached
        // view.
        mPresenter.attachView(view);
        mPresenter.subscribe();

    }


    @Override protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btn_close) public void close(View view) {
        finish();
    }

}
