/*
 * Relays between MyInvoiceView and MyInvoiceDataRepository. The view's requests go to the
 * repository with this presenter as the callback, and the repository's results come back through
 * the two callback methods to the attached view.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import com.qx.wz.qxwz.bean.MyInvoice;

import java.util.Map;

public class MyInvoicePresenter extends MyInvoiceContract.Presenter {

    MyInvoiceDataRepository mRepository = new MyInvoiceDataRepository();

    @Override
    public void subscribe() {
        mMvpView.initViews();
    }

    @Override
    public void getInvoiceList(Map<String,String> hashMap) {
        mRepository.getInvoiceList(mMvpView.getContext(), hashMap, MyInvoicePresenter.this);
    }

    @Override
    public void getInvoiceListSuccess(MyInvoice invoiceList) {
        mMvpView.getInvoiceListSuccess(invoiceList);
    }

    @Override
    public void getInvoiceListFailed() {
        mMvpView.getInvoiceListFailed();
    }

    /**
     * Swaps the data source, so later requests go through the given repository.
     */
    public void setDataCenter(MyInvoiceDataRepository repository) {
        mRepository = repository;
    }
}
