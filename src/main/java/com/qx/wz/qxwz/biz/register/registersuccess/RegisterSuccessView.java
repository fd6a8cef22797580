/*
 * Fills the success description and tip text views from a RegisterGuideRpc. The activity builds
 * this view around its root layout and context, and the presenter then calls it.
 */
package com.qx.wz.qxwz.biz.register.registersuccess;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RegisterGuideRpc;

public class RegisterSuccessView extends RegisterSuccessContract .View {

    private RegisterSuccessContract.Presenter mPresenter;

    @BindView(R.id.regist_success_desc)
    TextView registSuccessDesc;

    @BindView(R.id.regist_success_tips)
    TextView registSuccessTips;

    public RegisterSuccessView(Context context, android.view.View view,
                       RegisterSuccessContract.Presenter presenter) {
        // The two bound TextViews stay null until RegisterSuccessView_ViewBinding assigns them, so
        // showRegisterGuide must not run before that happens.
        super();
        mContext = context;
        setView(view);
        mPresenter = presenter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showRegisterGuide(RegisterGuideRpc registerguiderpc) {
        // A null or empty description leaves the layout's existing text, while a null or empty tip
        // hides its view. For example, a guide with a description but no tip updates the first
        // line and removes the second.
        if(!TextUtils.isEmpty(registerguiderpc.getRegistSuccessDesc())){
            registSuccessDesc.setText(registerguiderpc.getRegistSuccessDesc());
        }
        if(!TextUtils.isEmpty(registerguiderpc.getRegistSuccessTip())){
            registSuccessTips.setVisibility(android.view.View.VISIBLE);
            registSuccessTips.setText(registerguiderpc.getRegistSuccessTip());
        }else{
            registSuccessTips.setVisibility(android.view.View.GONE);
        }
    }
}
