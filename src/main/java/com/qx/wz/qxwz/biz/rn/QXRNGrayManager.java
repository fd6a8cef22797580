/*
 * Exposes three feature switches read from QXRNGrayTool: sales, work order and shopping cart.
 */
package com.qx.wz.qxwz.biz.rn;

import com.qx.wz.qxwz.util.QXRNGrayTool;
import com.qx.wz.utils.ObjectUtil;

public class QXRNGrayManager {
    private static QXRNGrayManager instance;

    /**
     * The first call creates the instance and copies all three switches into static fields. Later
     * calls return those cached values, so a switch changed in QXRNGrayTool afterwards is not seen
     * here.
     */
    public static QXRNGrayManager getInstance() {
        if (ObjectUtil.isNull(instance)) {
            instance = new QXRNGrayManager();
            salesIsOn = QXRNGrayTool.salesIsOn();
            workOrderIsOn = QXRNGrayTool.isOpenWorkOrder();
            shopCartIsOn = QXRNGrayTool.isOpenShopCart();

        }
        return instance;
    }

    /**
     * Detail: 销售组件是否开启
     *
     */
    private static boolean salesIsOn;

    /**
     * Detail: 工单系统开关
     *
     */
    private static boolean workOrderIsOn;

    /**
     * Detail: 购物车是否开启
     */
    private static boolean shopCartIsOn;

    public boolean isSalesIsOn() {
        return salesIsOn;
    }

    public boolean isWorkOrderIsOn() {
        return workOrderIsOn;
    }

    public boolean isShopCartIsOn() {
        return shopCartIsOn;
    }
}
