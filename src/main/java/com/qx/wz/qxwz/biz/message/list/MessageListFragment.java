/*
 * Hosts the message list for one status, building the presenter and list view once views are bound
 * and tearing the presenter down on destroy. It also toggles the network and system error panels
 * from bus events and reloads after login or an error-retry click. On the read list, it reloads
 * when a message is marked read elsewhere.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;
import com.qx.wz.qxwz.bean.eventbus.EventErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.EventErrorSystem;
import com.qx.wz.qxwz.bean.eventbus.EventLogin;
import com.qx.wz.qxwz.bean.eventbus.EventReadMessage;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_message)
@Route(path = "/qxwz/message/list/messagelistfragment")
public class MessageListFragment extends QxwzBaseFragment {

    @BindView(R.id.message_view)
    View mView;

    @BindView(R.id.error_network)
    View mErrorNet;

    @BindView(R.id.error_system)
    View mErrorSystem;

    @Autowired
    public
    int templatepypeid;

    @Autowired
    public
    int status;

    @Autowired
    public
    TemplateTypeRpc template;

    private MessageListContract.Presenter mPresenter;

    @AfterViews
    public void onCreate() {
        // The presenter reads the injected arguments, so they must be set before this runs.
        mPresenter = new MessageListPresenter<>(templatepypeid, status, template);
        MessageListView mListView = new MessageListView(getContext(), mView, mPresenter, status);
        mListView.setProvider(this);
        // initViews creates the adapter before subscribe starts the first load, because the load's
        // success path calls notifyAdapter, which reads the adapter.
        mListView.initViews();
        mPresenter.attachView(mListView);
        mPresenter.subscribe();
        Logger.d("status : " + status);
        Logger.d("templatepypeid : " + templatepypeid);
        Logger.d("template : " + template);
    }

    @Override
    public void onDestroy() {
        // Guarded so that a destroy without a prior onCreate does not dereference a null
        // presenter.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_login_network, R.id.btn_login_system})
    public void clickError() {
        // Both panels are hidden before reloading; a new error event shows the matching one again.
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        mPresenter.getMsgList();
    }

    @Override
    public void onEventOnUI(EventClass ev) {
        if (ev instanceof EventLogin) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            mPresenter.getMsgList();
        } else if (ev instanceof EventErrorNetWork) {
            mErrorNet.setVisibility(View.VISIBLE);
            mErrorSystem.setVisibility(View.GONE);
        } else if (ev instanceof EventErrorSystem) {
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.VISIBLE);
        } else if (ev instanceof EventReadMessage&&status== MessageStatus.READED) {
            TemplateTypeRpc rpc = getTemplate();
            if (ObjectUtil.nonNull(rpc) && CollectionUtil.notEmpty(rpc.getList())) {
                updateTemplateTypeId(rpc.getList().get(0).getTemplateTypeId());
            }
        }
    }

    public int getTemplatetypeid() {
        return mPresenter.getTemplateId();
    }

    public TemplateTypeRpc getTemplate() {
        return mPresenter.getTemplate();
    }

    public void updateTemplateTypeId(int id) {
        mPresenter.updateTemplateId(id);
    }
}
