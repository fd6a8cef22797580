/*
 * Declares the two halves of the quick renew search screen. The View renders results and notices.
 * The Presenter takes search requests and receives the same three result callbacks, which it
 * passes on to its View. Both are abstract classes extending the shared MVP base types.
 */
package com.qx.wz.qxwz.biz.quickrenew.search;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.NoticeBean;
import com.qx.wz.qxwz.bean.QuickRenewSearchBean;

/**
 * desc: <qucik renew search contract>.
 */
public interface QuickSearchContract extends IContract {

    abstract class View extends BaseView {
        public abstract void initViews();

        public abstract void searchSuccess(QuickRenewSearchBean bean);

        public abstract void searchFailure(RxException e);

        public abstract void getNoticeSuccess(NoticeBean response);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void goSearch(String searchKey);

        public abstract void searchSuccess(QuickRenewSearchBean bean);

        public abstract void searchFailure(RxException e);

        public abstract void getNoticeSuccess(NoticeBean response);
    }
}
