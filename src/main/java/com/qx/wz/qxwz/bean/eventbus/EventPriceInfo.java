/*
 * Wraps one ProductsDetailRpc.PriceInfo as an EventClass object; the constructor's argument, named
 * product, sets priceInfo, and the accessors pass that same reference.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.bean.ProductsDetailRpc;

public class EventPriceInfo implements EventClass {

    public EventPriceInfo(ProductsDetailRpc.PriceInfo product) {
        this.priceInfo = product;
    }

    public ProductsDetailRpc.PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(ProductsDetailRpc.PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    private ProductsDetailRpc.PriceInfo priceInfo;


}
