/*
 * Decides whether gray-release features are on for the current device, using switch strings and a
 * JSON rule list read through ResManager. Each feature check first requires its switch text to
 * equal "open", ignoring case. The shop cart and small-program checks then call shouldOpenSales.
 * That method parses the rule list into QxOsConfigBean and matches each "brand@versions" entry
 * against Build.MODEL, then uses didHitVersion to compare against Build.VERSION.RELEASE. The
 * work-order check looks at its switch only, and testShouldOpenSales repeats the matching on a
 * JSON string passed in while logging each step.
 */
package com.qx.wz.qxwz.util;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.QxOsConfigBean;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QXRNGrayTool {
    /**
     * Ends with a space so the message appended in each Logger.d call stays apart from the prefix.
     */
    private static final String TAG = "QXRNGrayTool ";

    /**
     * 是否在灰度中...工单
     *
     * @return
     */
    public static boolean isOpenWorkOrder() {
        String value = ResManager.get().queryDocmentItem(R.string.code_work_order_switch);
        // A missing or blank value, or any text other than "open" in any letter case (for example
        // "OPEN" passes), gives false.
        if (StringUtil.isNotBlank(value) && value.equalsIgnoreCase("open")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否在灰度中...是否打开商城
     *
     * @return
     */
    public static boolean isOpenShopCart() {
        String value = ResManager.get().queryDocmentItem(R.string.code_shop_cart_switch);
        if (StringUtil.isNotBlank(value) && value.equalsIgnoreCase("open")) {
            // An open switch is not enough: the device must also pass the rule list, so "open"
            // with no matching rule still returns false.
            boolean result = shouldOpenSales();
            Logger.d(TAG + "设备是否命中" + result);
            return result;
        } else {
            return false;
        }
    }

    /**
     * 是否在灰度中...是否打开小程序
     *
     * @return
     */
    public static boolean salesIsOn() {
        // Reads a different switch from isOpenShopCart but goes through the same shouldOpenSales
        // rule list, so both features apply identical device rules.
        String value = ResManager.get().queryDocmentItem(R.string.code_smll_switch);
        if (StringUtil.isNotBlank(value) && value.equalsIgnoreCase("open")) {
            boolean result = shouldOpenSales();
            Logger.d(TAG + "设备是否命中" + result);
            return result;
        } else {
            return false;
        }
    }

    /**
     * 判断当前手机是否有权限打开商城
     *
     * @return
     */
    public static boolean shouldOpenSales() {
        String phoneBrandAndVersionStrategyJson = ResManager.get().queryDocmentItem(R.string.code_smll_json);
        // Every device is allowed when the rule list is blank, fails to parse, parses to null or
        // has no entries; only a non-empty list can restrict.
        if (StringUtil.isBlank(phoneBrandAndVersionStrategyJson)) {
            return true;
        }
        QxOsConfigBean qxOsConfigBean = null;
        try {
            qxOsConfigBean = JSON.parseObject(phoneBrandAndVersionStrategyJson, QxOsConfigBean.class);
        } catch (Exception e) {
            return true;
        }
        if (ObjectUtil.isNull(qxOsConfigBean)) {
            return true;
        }
        List<String> osconfigs = qxOsConfigBean.getOsconfigs();
        if (CollectionUtil.isEmpty(osconfigs)) {
            return true;
        }
        String currentBrand = getDeviceBrand();
        boolean result = false;
        for (String osconfig : osconfigs) {
            if (StringUtil.isNotBlank(osconfig)) {
                String[] brandAndVersions = osconfig.split("@");
                //如果字符串是 known@  这种格式
                if (ObjectUtil.nonNull(brandAndVersions) && brandAndVersions.length == 1 && osconfig.contains("@") && osconfig.lastIndexOf("@") == osconfig.length() - 1) {
                    brandAndVersions = new String[]{brandAndVersions[0], ""};
                }
                // Entries with no "@", such as "111111-10 ", or with two or more "@" give a length
                // other than 2 and are skipped.
                if (ObjectUtil.isNull(brandAndVersions) || brandAndVersions.length != 2) {
                    continue;
                }
                String brand = brandAndVersions[0];
                String versions = brandAndVersions[1];
                // A blank brand applies the versions to every model. On a miss, control still
                // falls to the model comparison below.
                if (StringUtil.isBlank(brand)) {
                    result = didHitVersion(versions);
                    if (result) {
                        return result;
                    }
                }
                if (currentBrand.equals(brand)) {
                    // The "P20@" case from above lands here with versions "" and returns true
                    // without checking the release.
                    if (versions.length() == 0) {
                        return true;
                    }
                    result = didHitVersion(versions);
                    if (result) {
                        return result;
                    }
                }
            }
        }
        // Every true outcome returns inside the loop, so reaching here means no entry matched and
        // result is false.
        return result;
    }

    /**
     * 判断是否命中系统版本
     *
     * @param versions
     * @return
     */
    public static boolean didHitVersion(String versions) {
        // Any exception while splitting or comparing is swallowed and reported as false.
        try {
            boolean result = false;
            String currentVersion = getDeviceOSVersion();
            if (StringUtil.isNotBlank(versions)) {
                // The pipe is escaped because split takes a regex. Matching is exact string
                // equality, so "8" does not match a release of "8.0", and no ranges or prefixes
                // are understood.
                String[] versions_array = versions.split("\\|");
                if (ObjectUtil.nonNull(versions_array) && versions_array.length > 0) {
                    List<String> list = new ArrayList<>(Arrays.asList(versions_array));
                    for (String version : list) {
                        if (StringUtil.isNotBlank(version)) {
                            if (version.equals(currentVersion)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return result;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 当前手机品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        String currentOSBrand = null;
        try {
            // Returns the device model string, which is what rule brands are compared against;
            // null if reading it throws.
            currentOSBrand = Build.MODEL;
        } catch (Exception e) {
        }
        return currentOSBrand;
    }

    /**
     * 当前系统版本
     *
     * @return
     */
    public static String getDeviceOSVersion() {
        String currentOSSystemVersion = null;
        try {
            // Returns the release string that version entries must equal exactly; null if reading
            // it throws.
            currentOSSystemVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return currentOSSystemVersion;
    }

    /**
     * 测试
     */
    public static void testShouldOpenSalesMain() {
        // Each call logs its case number and the boolean result. Cases 1 and 3 always log true and
        // case 10 always logs false, since neither of its entries contains "@". Results from case
        // 4 on depend on the running device.
        Logger.d(TAG + "1--------------------------->" + testShouldOpenSales(""));
        Logger.d(TAG + "2--------------------------->" + testShouldOpenSales("{\"osconfigs\":[]"));
        Logger.d(TAG + "3--------------------------->" + testShouldOpenSales("{\"osconfigs\":[]}"));
        Logger.d(TAG + "4--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"P30@10.0\",\"P20@8.1.1|9.5\"]}"));
        Logger.d(TAG + "5--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"P30@11.0\",\"P20@8.1.1|9.5\"]}"));
        Logger.d(TAG + "6--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"P31@11.0\",\"P20@8.1.1|9.5\"]}"));
        Logger.d(TAG + "7--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"@8.0|9.0|10.0\"]}"));
        Logger.d(TAG + "8--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"@8.0|9.0\"]}"));//8.0, 9.0
        Logger.d(TAG + "9--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"P20@\",\"P30@\"]}"));
        Logger.d(TAG + "10--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"111111-10 \",\"222222222-10 \"]}"));
        Logger.d(TAG + "11--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"@8|9|10\"]}"));
        Logger.d(TAG + "12--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"MI 6X@8|9|10\"]}"));
        Logger.d(TAG + "13--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"@8|9|10\",\"MI 6X@8|9|10\"]}"));//所有手机 8.0,9.0,10.0
        Logger.d(TAG + "14--------------------------->" + testShouldOpenSales("{\"osconfigs\":[\"MI 6X@8|9|10\",\"@8|9|10\"]}"));//所有手机 8.0,9.0,10.0

    }


    /**
     * Follows shouldOpenSales step for step but takes the JSON as an argument instead of reading
     * it from ResManager. It logs the split lengths and parts so a rule can be checked against the
     * running device.
     */
    public static boolean testShouldOpenSales(String phoneBrandAndVersionStrategyJson) {
        String currentBrand = getDeviceBrand();
        String currentVersion = getDeviceOSVersion();
        Logger.d(TAG + "--------->  currentBrand  = " + currentBrand + "  currentVersion = " + currentVersion);
        if (StringUtil.isBlank(phoneBrandAndVersionStrategyJson)) {
            return true;
        }
        QxOsConfigBean qxOsConfigBean = null;
        try {
            qxOsConfigBean = JSON.parseObject(phoneBrandAndVersionStrategyJson, QxOsConfigBean.class);
        } catch (Exception e) {
            return true;
        }
        if (ObjectUtil.isNull(qxOsConfigBean)) {
            return true;
        }
        List<String> osconfigs = qxOsConfigBean.getOsconfigs();
        if (CollectionUtil.isEmpty(osconfigs)) {
            return true;
        }
        boolean result = false;
        for (String osconfig : osconfigs) {
            if (StringUtil.isNotBlank(osconfig)) {
                String[] brandAndVersions = osconfig.split("@");
                // Logged before and after the trailing-"@" padding so its effect shows: "P20@"
                // logs 1 here, then 2 below.
                Logger.d(TAG + "--------->  tempSplitArray " + brandAndVersions.length);
                //如果字符串是 known@  这种格式
                if (ObjectUtil.nonNull(brandAndVersions) && brandAndVersions.length == 1 && osconfig.contains("@") && osconfig.lastIndexOf("@") == osconfig.length() - 1) {
                    brandAndVersions = new String[]{brandAndVersions[0], ""};
                }
                Logger.d(TAG + "--------->  brandAndVersions " + brandAndVersions.length);
                if (ObjectUtil.isNull(brandAndVersions) || brandAndVersions.length != 2) {
                    continue;
                }
                Logger.d(TAG + "--------->  brandAndVersions[0] " + brandAndVersions[0] + "   , brandAndVersions[1]  " + brandAndVersions[1]);
                String brand = brandAndVersions[0];
                String versions = brandAndVersions[1];
                if (StringUtil.isBlank(brand)) {
                    result = didHitVersion(versions);
                    if (result) {
                        return result;
                    }
                }
                if (currentBrand.equals(brand)) {
                    if (versions.length() == 0) {
                        return true;
                    }
                    result = didHitVersion(versions);
                    if (result) {
                        return result;
                    }
                }
            }
        }
        return result;
    }
}
