/*
 * Formats a price for display by joining its sign, currency, amount and suffix.
 */
package com.qx.wz.qxwz.util;

import android.text.TextUtils;

import com.qx.wz.qxwz.bean.PriceBean;

public class PriceUtil {

    public static String getPayInfoStr(PriceBean priceBean) {
        // Empty or null parts become "", so sign "-", currency "¥", amount "12.00" and no suffix
        // give "-¥12.00"; priceBean itself must not be null.
        String strArr[] = new String[4];
        strArr[0] = TextUtils.isEmpty(priceBean.getPlusMinus()) ? "" : priceBean.getPlusMinus();
        strArr[1] = TextUtils.isEmpty(priceBean.getCurrency()) ? "" : priceBean.getCurrency();
        strArr[2] = TextUtils.isEmpty(priceBean.getAmount()) ? "" : priceBean.getAmount() ;
        strArr[3] = TextUtils.isEmpty(priceBean.getSuffix()) ? "" : priceBean.getSuffix();

        StringBuffer sbPayInfo = new StringBuffer();
        for (String str : strArr) {
            sbPayInfo.append(str);
        }
        return String.valueOf(sbPayInfo);
    }
}
