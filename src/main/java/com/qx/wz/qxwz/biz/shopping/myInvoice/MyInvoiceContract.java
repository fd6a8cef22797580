/*
 * Declares the two roles of the invoice list screen: the presenter fetches with a request map and
 * forwards the outcome, and the view receives it through the matching success or failure method.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.MyInvoice;

import java.util.Map;

public interface MyInvoiceContract extends IContract {

    abstract class View extends BaseView{

        /**
         * 请求发票列表
         */
        public abstract void initViews();

        public abstract void getInvoiceListSuccess(MyInvoice invoiceList);
        public abstract void getInvoiceListFailed();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getInvoiceList(Map<String, String> hashMap);

        public abstract void getInvoiceListSuccess(MyInvoice invoiceList);
        public abstract void getInvoiceListFailed();

    }

}
