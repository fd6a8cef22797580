/*
 * Mutable holder implementing EventClass that carries one merchant code; the no-argument
 * constructor leaves it null until setMerchantCode is called.
 */
package com.qx.wz.qxwz.bean.eventbus;

import com.qx.wz.base.EventClass;

/**
 * 购物车中按商户去结算
 */
public class EventConfirmOrder implements EventClass {
    private String merchantCode;

    public EventConfirmOrder() {
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
