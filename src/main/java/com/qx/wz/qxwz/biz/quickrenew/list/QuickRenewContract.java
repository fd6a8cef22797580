/*
 * Declares the two roles of the renewal list. The view sets itself up from a presenter and
 * switches pages, and the presenter receives an order query result or an error.
 */
package com.qx.wz.qxwz.biz.quickrenew.list;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;

public interface QuickRenewContract extends IContract{

    abstract class View extends BaseView {

        public abstract void initView(Presenter presenter);

        public abstract void pageShow(int pageIndex);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void orderListResult(final OrderQueryListRpc result, final RxException e);

    }

}
