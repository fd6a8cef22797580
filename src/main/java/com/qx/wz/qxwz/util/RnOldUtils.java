/*
 * Decides whether the work-order and small-program features are on for this device, and
 * URL-encodes strings. isOpenSmll reads its switch and rule JSON from ResManager, and
 * isGrayOpenSmll parses the JSON into QxOsConfigBean. isGrayOpenSmll then makes two passes over
 * the entries: first isGrayOpenForOsBrand for model-specific rules, then isGrayOpenForOsVersions
 * for brand-less version rules. Each of them turns an entry into a PhoneGrayStrategy via
 * PhoneGrayStrategyUtil.getOsConfig and compares it with Build.MODEL and Build.VERSION.RELEASE.
 */
package com.qx.wz.qxwz.util;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PhoneGrayStrategy;
import com.qx.wz.qxwz.bean.QxOsConfigBean;
import com.qx.wz.qxwz.biz.schemerouter.PhoneGrayStrategyUtil;
import com.qx.wz.res.ResManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RnOldUtils {
    /**
     * 是否打开工单
     *
     * @return
     */
    public static boolean isOpenWorkOrder() {
        String value = ResManager.get().queryDocmentItem(R.string.code_work_order_switch);
        if (StringUtil.isNotBlank(value) && value.equalsIgnoreCase("open")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否打开小程序
     *
     * @return
     */
    public static boolean isOpenSmll() {
        String value = ResManager.get().queryDocmentItem(R.string.code_smll_switch);
        if (StringUtil.isNotBlank(value) && value.equalsIgnoreCase("open")) {
            String openSmllJson = ResManager.get().queryDocmentItem(R.string.code_smll_json);
            // Here a blank rule string opens the feature for all devices, while isGrayOpenSmll
            // returns false for blank input, so this check must stay in front of the call.
            if (StringUtil.isNotBlank(openSmllJson)) {
                return isGrayOpenSmll(openSmllJson);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否小程序灰度
     *
     * @param json
     * @return
     */
    public static boolean isGrayOpenSmll(String json) {
        boolean isGrayed = false;
        if (!StringUtil.isNotBlank(json)) {
            return isGrayed;
        }
        // parseObject is not inside a try here, so any exception it throws reaches the caller of
        // isOpenSmll.
        QxOsConfigBean bean = JSON.parseObject(json, QxOsConfigBean.class);
        if (!ObjectUtil.nonNull(bean)) {
            return isGrayed;
        }
        if (!CollectionUtil.notEmpty(bean.getOsconfigs())) {
            return isGrayed;
        }
        List<String> osconfigs = bean.getOsconfigs();
        // Brand rules are tried on every entry before any version rule. Either pass finding a
        // match returns true, so entry order does not change the outcome.
        for (int i = 0; i < osconfigs.size(); i++) {
            String osconfig = osconfigs.get(i);
            if (isGrayOpenForOsBrand(osconfig)) {
                isGrayed = true;
                return isGrayed;
            }
        }
        for (int j = 0; j < osconfigs.size(); j++) {
            String osconfig = osconfigs.get(j);
            if (isGrayOpenForOsVersions(osconfig)) {
                isGrayed = true;
                return isGrayed;
            }
        }
        return isGrayed;
    }

    /**
     * 手机品牌是否命中
     *
     * @param phoneOsBrand
     * @return
     */
    public static boolean isGrayOpenForOsBrand(String phoneOsBrand) {
        if (StringUtil.isBlank(phoneOsBrand)) {
            return false;
        }
        PhoneGrayStrategy strategy = PhoneGrayStrategyUtil.getOsConfig(phoneOsBrand);
        if (ObjectUtil.nonNull(strategy)) {
            String osbrand = strategy.getOsbrand();
            ArrayList<String> versionList = strategy.getVersionList();
            if (StringUtil.isNotBlank(osbrand)) {
                String curPhoneOsBrand = getCurPhoneOsbrand();
                String curPhoneOsVersion = getCurPhoneOsVersion();
                // The model must equal the strategy's brand exactly. With a non-empty version list
                // the release must also equal one listed version; with an empty list any release
                // passes.
                if (StringUtil.isNotBlank(curPhoneOsBrand) && curPhoneOsBrand.equals(osbrand)) {
                    if (CollectionUtil.notEmpty(versionList)) {
                        for (int i = 0; i < versionList.size(); i++) {
                            String version = versionList.get(i);
                            if (StringUtil.isNotBlank(version) && version.equals(curPhoneOsVersion)) {
                                return true;
                            }
                        }
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 手机系统版本是否命中
     *
     * @param phoneOsVersion
     * @return
     */
    public static boolean isGrayOpenForOsVersions(String phoneOsVersion) {
        if (StringUtil.isBlank(phoneOsVersion)) {
            return false;
        }
        String curPhoneOsVersion = getCurPhoneOsVersion();
        PhoneGrayStrategy strategy = PhoneGrayStrategyUtil.getOsConfig(phoneOsVersion);
        if (ObjectUtil.nonNull(strategy)) {
            String osbrand = strategy.getOsbrand();
            ArrayList<String> versionList = strategy.getVersionList();
            // Only strategies with a blank brand and at least one version count here;
            // model-specific entries are left to isGrayOpenForOsBrand.
            if (StringUtil.isBlank(osbrand) && CollectionUtil.notEmpty(versionList)) {
                for (int i = 0; i < versionList.size(); i++) {
                    String version = versionList.get(i);
                    if (StringUtil.isNotBlank(version) && version.equals(curPhoneOsVersion)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public static String getCurPhoneOsbrand() {
        String currentOSBrand = null;
        try {
            currentOSBrand = Build.MODEL;
        } catch (Exception e) {
        }
        return currentOSBrand;
    }

    public static String getCurPhoneOsVersion() {
        String currentOSSystemVersion = null;
        try {
            currentOSSystemVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return currentOSSystemVersion;
    }

    /**
     * 对字符串编码
     *
     * @param params
     * @return
     */

    public static String encodeToRNParams(String params) {
        // Only delegates, so changing encodeToURLEncoder changes the result of this method as
        // well.
        return RnOldUtils.encodeToURLEncoder(params);
    }

    public static String encodeToURLEncoder(String params) {
        // Blank input, null included, is returned as passed. Otherwise it is URL-encoded as UTF-8,
        // so "a b&c" becomes "a+b%26c". If encoding throws, the unencoded string is returned.
        if (!StringUtil.isBlank(params)) {
            try {
                params = URLEncoder.encode(params, "UTF-8");
            } catch (Exception e) {
            }
        }

        return params;
    }

    // 目前原样返回,不做编码
    public static String encodeToBase64(String params) {
        return params;
    }
}
