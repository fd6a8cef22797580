/*
 * Fills the result area of the authentication result screen with a person or company image chosen
 * by auth type, and with tip and description texts taken from an AuthResultRpc. The constructor
 * stores the context and hands the root view to setView. The four bound fields must be set by
 * AuthResultView_ViewBinding before either method runs, or they are null.
 */
package com.qx.wz.qxwz.biz.auth.apply.authresult;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AuthResultRpc;
import com.qx.wz.qxwz.biz.auth.AuthConstant;
import com.qx.wz.utils.ObjectUtil;

public class AuthResultView extends AuthResultContract.View {


    @BindView(R.id.auth_result_tip)
    TextView mTvTip;
    @BindView(R.id.auth_result_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_result_person)
    ImageView mIvResultPerson;
    @BindView(R.id.iv_result_company)
    ImageView mIvResultCompany;

    public AuthResultView(Context context, View view) {
        this.mContext = context;
        setView(view);
    }


    @Override
    public void initView(int authType) {
        // 0 = personal authentication, anything else = company
        if (authType == AuthConstant.AUTH_TYPE_PERSON) {
            mIvResultPerson.setVisibility(View.VISIBLE);
            mIvResultCompany.setVisibility(View.GONE);
        } else {
            mIvResultPerson.setVisibility(View.GONE);
            mIvResultCompany.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showAuthResult(AuthResultRpc authResultRpc) {
        // A null result leaves both texts untouched.
        if (ObjectUtil.isNull(authResultRpc)) {
            return;
        }

        // Each text is replaced only when its new value is non-empty, so a blank audit description
        // keeps whatever the layout or an earlier call put there.
        if (!TextUtils.isEmpty(authResultRpc.getAuditDesc())) {
            mTvDesc.setText(authResultRpc.getAuditDesc());
        }

        if (!TextUtils.isEmpty(authResultRpc.getAuditTip())) {
            mTvTip.setText(authResultRpc.getAuditTip());
        }
    }
}
