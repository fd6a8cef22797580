/*
 * Fetches one page of invoices through MyInvoiceModel and reports the outcome to a presenter
 * callback. The caller supplies the query map, and the result arrives later through the observer
 * as either getInvoiceListSuccess with the parsed result or getInvoiceListFailed.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.bean.MyInvoice;
import com.qx.wz.qxwz.biz.common.net.QxSingleObserver;
import com.qx.wz.qxwz.model.MyInvoiceModel;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.Map;

public class MyInvoiceDataRepository {

    private MyInvoiceModel mMyInvoiceModel;

    public MyInvoiceDataRepository() {
        mMyInvoiceModel = ModelManager.getModelInstance(MyInvoiceModel.class);
    }

    /**
     * Adds the current login token only when the map has entries and a user is logged in; an empty
     * or null map goes to the model unchanged. With a null callback both outcomes are no-ops, so
     * the request still runs but no one is told of its result.
     */
    public void getInvoiceList(@NonNull final Context context, final Map<String,String> hashMap, final MyInvoiceContract.Presenter callback) {
        if (CollectionUtil.notEmpty(hashMap) && ConfigUtil.isLogin()) {
            hashMap.put("token", ConfigUtil.getToken());
        }
        mMyInvoiceModel .invoiceList(hashMap).compose(RxJavaUtil.<MyInvoice>getSingleFeedTransformer()).
                subscribe(new QxSingleObserver<MyInvoice>(context){
                    @Override
                    public void onSucceed(MyInvoice invoiceList) {
                        if(ObjectUtil.nonNull(callback)) {
                            callback.getInvoiceListSuccess(invoiceList);
                        }
                    }

                    @Override
                    public void onFailed(RxException throwable) {
                        if(ObjectUtil.nonNull(callback)) {
                            callback.getInvoiceListFailed();
                        }
                    }
                });
    }
}
