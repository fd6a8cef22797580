/*
 * Requests the invoice list from MyInvoiceService; the service method is named getInvoiceList but
 * is exposed here as invoiceList. The params map is forwarded as is, and the result arrives as
 * Feed<MyInvoice>.
 */
package com.qx.wz.qxwz.model;

import com.qx.wz.net.Feed;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.api.MyInvoiceService;
import com.qx.wz.qxwz.bean.MyInvoice;

import io.reactivex.Single;

import java.util.Map;

public class MyInvoiceModel {
    public Single<Feed<MyInvoice>>  invoiceList(Map<String, String> params) {
        return HttpRequest.create(MyInvoiceService.class)
                .getInvoiceList(params)
                .compose(RxJavaUtil.getSingleMainThread());
    }
}
