/*
 * Works out how long remains until a recharge record's deadline by parsing its "now" and
 * "deadline" strings with one pattern and subtracting them.
 */
package com.qx.wz.qxwz.util.pay;

import android.text.TextUtils;

import com.qx.wz.qxwz.bean.recharge.RechargeRecordRpc;
import com.qx.wz.qxwz.util.TimeUtil;
import com.qx.wz.utils.ObjectUtil;

public class TransferTimeUtil {

    /**
     * 转账之前
     * 计算客户账户最晚到账时间到达系统时间还剩下多长时间
     *
     * @param rechargeRecord
     * @return 此方法在需要处理时间的地方调用，自己写逻辑
     */
    public static long getRemainSeconds(RechargeRecordRpc.DataBean rechargeRecord) {
        // A missing record or an empty time string gives 0, which callers cannot tell apart from a
        // deadline that is due now.
        if (!ObjectUtil.nonNull(rechargeRecord) || TextUtils.isEmpty(rechargeRecord.getNow()) || TextUtils.isEmpty(rechargeRecord.getDeadline())) {
            return 0;
        }

        //日期转时间戳
        long nowStamp = TimeUtil.date2TimeStamp(rechargeRecord.getNow(), "yyyy-MM-dd HH:mm:ss");
        long deadlineStamp = TimeUtil.date2TimeStamp(rechargeRecord.getDeadline(), "yyyy-MM-dd HH:mm:ss");
        // The result is in date2TimeStamp's unit, and it is negative once the deadline is earlier
        // than "now".
        return deadlineStamp - nowStamp;
    }
}
