/*
 * Declares the view and presenter roles for the tabbed search screen: the view builds its pager
 * from a presenter and can switch pages, and the presenter takes order-list results together with
 * an RxException.
 */
package com.qx.wz.qxwz.biz.quickrenew.search.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public interface QuickSearchListContract extends IContract {

    abstract class View extends BaseView {

        public abstract void initView(Presenter presenter);

        /**
         * position is a pager index, 0 or 1 for the two tabs.
         */
        public abstract void pageShow(int position);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void orderListResult(OrderQueryListRpc orderQueryListRpc, RxException throwable);

    }
}
