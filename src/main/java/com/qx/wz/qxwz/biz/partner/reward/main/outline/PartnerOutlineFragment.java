/*
 * Hosts the partner outline screen. Once views are bound, it builds the presenter and the view,
 * wires them together and starts the first refresh. On each of four Alipay binding events it asks
 * the presenter to reload. The presenter is dropped on destroy, and each event branch checks for
 * it, so events that arrive after destroy are ignored.
 */
package com.qx.wz.qxwz.biz.partner.reward.main.outline;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.alipay.EventAliPayAuthFailure;
import com.qx.wz.qxwz.bean.alipay.EventAliPayAuthSuccess;
import com.qx.wz.qxwz.bean.alipay.EventAliPayUnbind;
import com.qx.wz.qxwz.bean.eventbus.EventBindAlipay;
import com.qx.wz.utils.ObjectUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RootLayout(R.layout.frag_partner_outline)
public class PartnerOutlineFragment extends QxwzBaseFragment {

    private PartnerOutlineContract.Presenter mPresenter;

    @BindView(R.id.view)
    View mView;

    private PartnerOutlineView mPartnerOutlineView;

    /**
     * Order matters here. The view needs the presenter and the bound root view, and attachView
     * must come before subscribe, because subscribe calls initView and showRefreshStart only when
     * a view is attached.
     */
    @AfterViews
    private void onCreate() {
        mPresenter = new PartnerOutlinePresenter<>();
        mPartnerOutlineView = new PartnerOutlineView(getContext(), mView, mPresenter);
        mPartnerOutlineView.setProvider(this);
        mPresenter.attachView(mPartnerOutlineView);
        mPresenter.subscribe();
    }

    /**
     * Detaches before clearing the reference so the presenter stops calling into the view; the
     * null check makes a second destroy harmless.
     */
    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }


    /**
     * Bind, auth success, auth failure and unbind all trigger the same reload, so the outline
     * shows the new binding state; null and any other event type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventOnUI(EventClass eventClass) {
        if (ObjectUtil.isNull(eventClass)) {
            return;
        }
        if (eventClass instanceof EventBindAlipay) {
            if (ObjectUtil.nonNull(mPresenter)) {
                mPresenter.fetchData();
            }
        } else if (eventClass instanceof EventAliPayAuthSuccess) {
            if (ObjectUtil.nonNull(mPresenter)) {
                mPresenter.fetchData();
            }
        } else if (eventClass instanceof EventAliPayAuthFailure) {
            if (ObjectUtil.nonNull(mPresenter)) {
                mPresenter.fetchData();
            }
        } else if (eventClass instanceof EventAliPayUnbind) {
            if (ObjectUtil.nonNull(mPresenter)) {
                mPresenter.fetchData();
            }
        }
    }
}
