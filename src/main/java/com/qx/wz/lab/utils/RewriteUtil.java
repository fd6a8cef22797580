/*
 * Rewrites web page URLs and derives cookie domains from their host. All three methods return the
 * input as it is unless it is a non-empty http or https URL. Its authority must also not start
 * with appconsole or app.console and must not contain either of the two excluded payment hosts.
 */
package com.qx.wz.lab.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.qx.wz.net.config.Config;

public class RewriteUtil {

    public static String getH5RewriteUrl(String url) {
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            if (!TextUtils.isEmpty(authority)
                    && !authority.startsWith("appconsole")
                    && !authority.startsWith("app.console")
                    && !authority.contains("mclient.alipay.com")
                    && !authority.contains("mapi.alipay.com")) {
                String[] split = authority.split("[.]");
                if (split != null && split.length >= 2) {
                    String secondLevelDomain = split[split.length - 2];
                    if (secondLevelDomain.equals("qxwz") && URLUtil.isHttpsUrl(url)) {
                        return url;
                    } else if (secondLevelDomain.contains("qxwz")) {
                        return url.replace(split[split.length - 2] + "." + split[split.length - 1], Config.getH5Url());
                    }
                }
            }
        }
        return url;
    }

    public static String getH5RewriteCookis(String url) {
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            if (!TextUtils.isEmpty(authority)
                    && !authority.startsWith("appconsole")
                    && !authority.startsWith("app.console")
                    && !authority.contains("mclient.alipay.com")
                    && !authority.contains("mapi.alipay.com")) {
                String[] split = authority.split("[.]");
                if (split != null && split.length >= 3) {
                    String secondLevelDomain = split[split.length - 2];
                    if (secondLevelDomain.equals("qxwz") && URLUtil.isHttpsUrl(url)) {
                        return url;
                    } else {
                        return "." + split[split.length - 3] + "." + split[split.length - 2] + "." + split[split.length - 1];
                    }
                }
            }
        }
        return url;
    }

    public static String getH5Cookis(String url) {
        try {
            if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                Uri uri = Uri.parse(url);
                String authority = uri.getAuthority();
                if (!TextUtils.isEmpty(authority)
                        && !authority.startsWith("appconsole")
                        && !authority.startsWith("app.console")
                        && !authority.contains("mclient.alipay.com")
                        && !authority.contains("mapi.alipay.com")) {
                    String[] split = authority.split("[.]");
                    if (split != null && split.length >= 3) {
                        return "." + split[split.length - 3] + "." + split[split.length - 2] + "." + split[split.length - 1];
                    }
                }
            }
        } catch (Exception e) {

        }
        // Any exception raised while parsing also ends here, returning the input.
        return url;
    }
}
