/*
 * Connects the message list view to a MessageListDataRepository built from the same status and
 * template arguments. Load and load-more requests go to the repository, and its callbacks refresh
 * the view only while one is attached. A successful read removes the item, refills the list with
 * one row, broadcasts EventReadMessage and asks the view to open the message.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.content.Context;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.MessageListRpc;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;
import com.qx.wz.qxwz.bean.eventbus.EventReadMessage;
import com.qx.wz.utils.ObjectUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageListPresenter<V extends MessageListContract.View> extends MessageListContract.Presenter {

    private MessageListDataRepository mData;

    public MessageListPresenter(int templatepypeid, int status, TemplateTypeRpc template) {
        mData = new MessageListDataRepository(templatepypeid, status, template);
    }

    @Override
    public void subscribe() {
        getMsgList();
    }

    @Override
    public void getMsgList() {
        // Refresh from offset 0; no context is passed to the request observer.
        mData.getMessageList(null, this);
    }

    @Override
    public void getMsgList(Context context) {
        mData.getMessageList(context, this);
    }

    @Override
    public void getMoreMsgList() {
        mData.getMoretMessageList(null, this);
    }

    @Override
    public void getMsgSuccess() {
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.notifyAdapter();
        }
    }

    @Override
    public void getMsgFail(RxException error) {
    }

    @Override
    public List<MessageListRpc.ListBean> getAdapterList() {
        return mData.getMessageListBean();
    }

    @Override
    public void updateTemplateId(int id) {
        mData.setTemplateTypeId(id);
        if (ObjectUtil.nonNull(mMvpView)) {
            getMsgList(mMvpView.getContext());
        }
    }

    @Override
    public TemplateTypeRpc getTemplate() {
        return mData.getTemplate();
    }

    @Override
    public int getTemplateId() {
        return mData.getTemplateTypeId();
    }

    @Override
    public void readMsg(MessageListRpc.ListBean bean) {
        if (ObjectUtil.nonNull(mMvpView)) {
            mData.readMessage(mMvpView.getContext(), bean, this);
        }
    }

    @Override
    public void readMsgSuccess(MessageListRpc.ListBean bean) {
        mData.removeMsg(bean);
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.notifyAdapter();
        }
        // One row fetched at the new offset fills the slot left by the removed item, e.g. with 9
        // left of a total of 10 it requests 1 row at offset 9.
        mData.getMessageList(null, 1, this);
        EventBus.getDefault().post(new EventReadMessage());
        if (ObjectUtil.nonNull(mMvpView)) {
            mMvpView.readMsgSuccess(bean);
        }
    }

    @Override
    public boolean canLoadMore() {
        return mData.canLoadMore();
    }

    public void setData(MessageListDataRepository data) {
        mData = data;
    }
}
