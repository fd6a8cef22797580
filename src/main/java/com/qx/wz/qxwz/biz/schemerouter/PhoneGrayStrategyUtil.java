/*
 * Parses a "brand@v1|v2|..." rule string into a PhoneGrayStrategy whose brand and version list are
 * each null when that side is absent. getOsConfig finds the first "@", tests its position with the
 * two-argument helpers, then splits the version part on "|". The single-string helpers apply the
 * same position tests to a raw string. main only feeds three sample rules through getOsConfig, and
 * the results are visible only in the log.
 */
package com.qx.wz.qxwz.biz.schemerouter;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.PhoneGrayStrategy;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneGrayStrategyUtil {
    public static void main(String[] args) {
        getOsConfig("@8|9|10");
        getOsConfig("P20@");
        getOsConfig("P20@8|9|10");
    }

    public static PhoneGrayStrategy getOsConfig(String strategyStr) {
        PhoneGrayStrategy strategy = null;
        if (StringUtil.isNotBlank(strategyStr)) {
            Logger.e("getOsConfig " + strategyStr);
            strategy = new PhoneGrayStrategy();
            int specilIndex = strategyStr.indexOf("@");
            String osbrand = null;
            String versionStr = null;
            // Checked first, so a lone "@" (index 0, which is also the last index) yields an empty
            // brand rather than a version list.
            if (isOnlyOsBrand(specilIndex, strategyStr)) {
                osbrand = strategyStr.substring(0, specilIndex);
            } else if (isOnlyOsVersion(specilIndex)) {
                if (strategyStr.length() >= specilIndex + 1) {
                    versionStr = strategyStr.substring(specilIndex + 1);
                }
            } else if (isOsBrandAndVersion(strategyStr)) {
                osbrand = strategyStr.substring(0, specilIndex);
                if (strategyStr.length() >= specilIndex + 1) {
                    versionStr = strategyStr.substring(specilIndex + 1);
                }
            }

            Logger.e("getOsConfig  osbrand  " + osbrand + "   versionStr   " + versionStr);
            List<String> versionList = null;
            if (StringUtil.isNotBlank(versionStr)) {
                // The pipe is escaped because split takes a regex. split drops trailing empty
                // pieces, but an empty middle piece, as in "8||9", stays in the list.
                String[] split = versionStr.split("\\|");
                if (ObjectUtil.nonNull(split) && split.length > 0) {
                    ArrayList<String> versions = new ArrayList<>(Arrays.asList(split));
                    if (CollectionUtil.notEmpty(versions)) {
                        versionList = versions;
                    }
                }
            }

            strategy.setOsbrand(osbrand);
            strategy.setVersionList(versionList);
        }

        return strategy;
    }

    /**
     * 只有系统版本字段，手机品牌字段为空
     *
     * @param config
     * @return
     */
    public static boolean isOnlyOsVersion(String config) {
        return StringUtil.isNotBlank(config) && config.indexOf("@") == 0;
    }

    /**
     * 只有手机品牌字段，系统版本字段为空
     *
     * @param config
     * @return
     */
    public static boolean isOnlyOsBrand(String config) {
        return StringUtil.isNotBlank(config) && config.indexOf("@") == config.length() - 1;
    }

    /**
     * 只有手机品牌字段，系统版本字段为空
     *
     * @param specilIndex
     * @param config
     * @return
     */
    public static boolean isOnlyOsBrand(int specilIndex, String config) {
        return specilIndex == config.length() - 1;
    }

    /**
     * 都有
     *
     * @param config
     * @return
     */
    public static boolean isOsBrandAndVersion(String config) {
        if (StringUtil.isNotBlank(config)) {
            String[] split = config.split("@");
            if (ObjectUtil.nonNull(split) && split.length == 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnlyOsVersion(int specilIndex) {
        return specilIndex == 0;
    }
}
