/*
 * Hosts the application form: once its views are bound it builds an ApplyDistributorsOpenPresenter
 * and an ApplyDistributorsOpenView around the bound root, attaches them and subscribes.
 * Subscribing calls initView and then requests the captcha switch. Smart verification results that
 * arrive as EventSmartH5 events are passed to the view, and the presenter is detached on destroy.
 */
package com.qx.wz.qxwz.biz.distributors.applyopen;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.utils.ObjectUtil;

/**
 * 分销商——申请信息的view层
 */
@RootLayout(R.layout.frag_apply_open_distributors)
public class ApplyDistributorsOpenFragment extends QxwzBaseFragment {
    @BindView(R.id.view)
    View mView;

    private ApplyDistributorsOpenPresenter mPresenter;
    private ApplyDistributorsOpenView mApplyOpenView;

    @AfterViews
    void onCreate(){
        mPresenter = new ApplyDistributorsOpenPresenter<>();
        mApplyOpenView = new ApplyDistributorsOpenView(getContext(),mView, mPresenter);
        mApplyOpenView.setProvider(this);
        // Attaching before subscribe lets the presenter's initView call reach this view.
        mPresenter.attachView(mApplyOpenView);
        mPresenter.subscribe();
    }

    @Override
    public void onEventOnUI(EventClass ec) {
        if (ObjectUtil.isNull(ec)) {
            return;
        }
        // smart检验结果
        if (ec instanceof EventSmartH5) {
            SmartCodeBean bean = ((EventSmartH5)ec).getSmartCodeBean();
            // Nothing happens if the view has not been built yet or the event carries no
            // SmartCodeBean; otherwise the result is passed with true as the first argument.
            if (ObjectUtil.nonNull ( mApplyOpenView ) && ObjectUtil.nonNull ( bean )) {
                mApplyOpenView.smartVerifyResult ( true, bean );
            }
        }
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull ( mPresenter )) {
            mPresenter.detachView ();
            mPresenter = null;
        }
        super.onDestroy ();
    }
}
