/*
 * Pairs the abstract presenter and view for the message list screen. The presenter owns loading,
 * paging and marking messages read, while the view redraws the list and reacts to a finished read.
 * Repository requests report back through the presenter's success and failure methods, which then
 * call into the view.
 */
package com.qx.wz.qxwz.biz.message.list;

import android.content.Context;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.MessageListRpc;
import com.qx.wz.qxwz.bean.TemplateTypeRpc;

import java.util.List;

public interface MessageListContract {

    abstract class Presenter extends BasePresenter<View> {

        public Presenter() {
            super();
        }

        public abstract void getMsgList();

        public abstract void getMsgList(Context context);

        public abstract void getMoreMsgList();

        /**
         * Invoked by the repository once a page response has been merged into its list.
         */
        public abstract void getMsgSuccess();

        public abstract void getMsgFail(RxException e);

        public abstract List<MessageListRpc.ListBean> getAdapterList();

        public abstract void updateTemplateId(int templateId);

        public abstract TemplateTypeRpc getTemplate();

        public abstract int getTemplateId();

        public abstract void readMsg(MessageListRpc.ListBean bean);

        /**
         * Invoked by the repository after the server accepts a read request for this item.
         */
        public abstract void readMsgSuccess(MessageListRpc.ListBean bean);

        public abstract boolean canLoadMore();
    }

    abstract class View extends BaseView {

        public View() {
            super();
        }

        public abstract void notifyAdapter();

        public abstract void initViews();

        public abstract void getMsgListFail(RxException e);

        public abstract void readMsgSuccess(MessageListRpc.ListBean bean);
    }
}
