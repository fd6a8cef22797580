/*
 * Picks cashier texts from CMS configuration. For bank-transfer texts, other-payment texts and
 * payment tips, the first entry in list order that is enabled for the app channel and inside its
 * time window is used. banner returns the first pay-desk advertisement only while its window is
 * open. A missing response, an empty list or no match gives null, while a match with no text gives
 * "".
 */
package com.qx.wz.qxwz.util;

import android.text.TextUtils;

import com.qx.wz.qxwz.bean.BootAdvertiseRpc;
import com.qx.wz.qxwz.bean.newcashier.CashierInfoRpc;

import java.util.List;

public class CashierInfoUtil {

    /**
     * An entry is valid only when its channel list contains "APP" and its date list holds exactly
     * a start and an end time with the current time strictly between them.
     */
    private static boolean isVaild(CashierInfoRpc.ContentBean.BaseCmsBean baseCmsBean) {
        if (baseCmsBean == null) {
            return false;
        }

        List<String> channel = baseCmsBean.getChannel();
        if (channel == null || channel.size() == 0) {
            return false;
        }

        boolean contains = false;
        for (String s : channel) {
            // Matches without regard to case, so "app" also counts.
            if (s.equalsIgnoreCase("APP")) {
                contains = true;
            }
        }

        if (!contains) {
            return false;
        }

        List<String> dates = baseCmsBean.getDate();
        // Both entries are parsed with the pattern "yyyy-MM-dd HH:mm:ss".
        if (dates == null || dates.size() != 2) {
            return false;
        }

        String startTime = dates.get(0);
        String endTime = dates.get(1);

        long startMills = TimeUtil.date2MilliSecond(startTime, "yyyy-MM-dd HH:mm:ss");
        long endMills = TimeUtil.date2MilliSecond(endTime, "yyyy-MM-dd HH:mm:ss");

        long currentMills = System.currentTimeMillis();

        // The bounds are strict: at exactly the start or end time the entry is invalid. A window
        // whose end is not after its start never matches.
        return currentMills > startMills && currentMills < endMills && endMills > startMills;

    }

    public static String bankTransferText(CashierInfoRpc cashierInfoRpc, String buType) {

        if (cashierInfoRpc == null || cashierInfoRpc.getContent() == null) {
            return null;
        }

        CashierInfoRpc.ContentBean contentBean = cashierInfoRpc.getContent();
        List<CashierInfoRpc.ContentBean.BankTransferTextBean> bankTransferTextBeans = contentBean.getBankTransferText();
        if (bankTransferTextBeans == null || bankTransferTextBeans.size() == 0) {
            return null;
        }
        CashierInfoRpc.ContentBean.BankTransferTextBean validBankTransferTextBean = null;
        for (CashierInfoRpc.ContentBean.BankTransferTextBean transferTextBean : bankTransferTextBeans) {
            // Needs both a valid entry and an exact, case-sensitive buType match. The first such
            // entry wins even if later ones also qualify.
            if (isVaild(transferTextBean) && transferTextBean.getBuType().equals(buType)) {
                validBankTransferTextBean = transferTextBean;
                break;
            }
        }

        if (validBankTransferTextBean == null) {
            return null;
        }

        // null means no valid entry; "" means a valid entry without text.
        return TextUtils.isEmpty(validBankTransferTextBean.getText())?"":validBankTransferTextBean.getText();

    }

    public static String otherPayText(CashierInfoRpc cashierInfoRpc) {
        if (cashierInfoRpc == null || cashierInfoRpc.getContent() == null) {
            return null;
        }

        CashierInfoRpc.ContentBean contentBean = cashierInfoRpc.getContent();
        List<CashierInfoRpc.ContentBean.OtherPayTextBean> otherPayTextBeans = contentBean.getOtherPayText();
        if (otherPayTextBeans == null || otherPayTextBeans.size() == 0) {
            return null;
        }

        CashierInfoRpc.ContentBean.OtherPayTextBean validOtherPayTextBean = null;
        for (CashierInfoRpc.ContentBean.OtherPayTextBean otherPayTextBean : otherPayTextBeans) {
            // The first valid entry in list order is used; its buType is not checked here.
            if (isVaild(otherPayTextBean)) {
                validOtherPayTextBean = otherPayTextBean;
                break;
            }
        }

        if (validOtherPayTextBean == null) {
            return null;
        }

        return TextUtils.isEmpty(validOtherPayTextBean.getText())?"":validOtherPayTextBean.getText();

    }

    public static String payTips(CashierInfoRpc cashierInfoRpc) {
        if (cashierInfoRpc == null || cashierInfoRpc.getContent() == null) {
            return null;
        }

        CashierInfoRpc.ContentBean contentBean = cashierInfoRpc.getContent();
        List<CashierInfoRpc.ContentBean.PayTipsBean> payTipsBeans = contentBean.getPayTips();
        if (payTipsBeans == null || payTipsBeans.size() == 0) {
            return null;
        }

        CashierInfoRpc.ContentBean.PayTipsBean validPayTipsBean = null;
        for (CashierInfoRpc.ContentBean.PayTipsBean payTipsBean : payTipsBeans) {
            // The first valid entry in list order is used.
            if (isVaild(payTipsBean)) {
                validPayTipsBean = payTipsBean;
                break;
            }
        }

        if (validPayTipsBean == null) {
            return null;
        }

        return TextUtils.isEmpty(validPayTipsBean.getText())?"":validPayTipsBean.getText();

    }

    public static BootAdvertiseRpc.ContentBean.PayDeskBean banner(BootAdvertiseRpc bootAdvertiseRpc) {

        if (bootAdvertiseRpc == null || bootAdvertiseRpc.getContent() == null) {
            return null;
        }

        List<BootAdvertiseRpc.ContentBean.PayDeskBean> payDeskBeanList = bootAdvertiseRpc.getContent().getPayDesk();
        if (payDeskBeanList == null || payDeskBeanList.size() == 0) {
            return null;
        }

        // Only the first pay-desk entry is considered. If it has expired the result is null, even
        // when later entries are live.
        BootAdvertiseRpc.ContentBean.PayDeskBean payDeskBean = payDeskBeanList.get(0);
        if (payDeskBean == null) {
            return null;
        }

        if (isActivityVaild(payDeskBean)) {
            return payDeskBean;
        }

        return null;
    }

    //付款页面的顶部Banner
    private static boolean isActivityVaild(BootAdvertiseRpc.ContentBean.PayDeskBean popDeskBean) {
        if (popDeskBean == null) {
            return false;
        }

        // Unlike isVaild, the channel is not checked here, only the time window.
        List<String> dates = popDeskBean.getDate();
        if (dates == null || dates.size() != 2) {
            return false;
        }

        String startTime = dates.get(0);
        String endTime = dates.get(1);

        long startMills = TimeUtil.date2MilliSecond(startTime, "yyyy-MM-dd HH:mm:ss");
        long endMills = TimeUtil.date2MilliSecond(endTime, "yyyy-MM-dd HH:mm:ss");

        long currentMills = System.currentTimeMillis();

        return currentMills > startMills && currentMills < endMills && endMills > startMills;
    }

}
