/*
 * Produces the cookie map and user-agent map for web content. Cookies carry the login name and
 * token only when ConfigUtil reports a login.
 */
package com.qx.wz.qxwz.model;

import android.text.TextUtils;

import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.UserAgentUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class WebModule {
    public Map<String, String> getCookies(){
        Map<String, String> cookie = new HashMap<>();
        if (ConfigUtil.isLogin()) {
            String userName = ConfigUtil.getUserName();
            try {
                if (!TextUtils.isEmpty(userName)) {
                    // URLEncoder produces form encoding, so a space becomes '+'. The next step
                    // rewrites '+' to "%20": for example "Li Ming" becomes "Li+Ming" and then
                    // "Li%20Ming". A literal '+' in a name is encoded as "%2B" and is left
                    // untouched. If encoding throws, the unencoded name is kept.
                    userName = URLEncoder.encode(userName, "UTF-8");
                    Pattern p = Pattern.compile("\\+");
                    userName = p.matcher(userName).replaceAll("%20");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or null name is stored exactly as read.
            cookie.put("__venus_login_name__", userName);
            cookie.put("__venus_sso_token__", ConfigUtil.getToken());
        }
        // This entry is added whether or not the user is logged in, so a logged-out map holds only
        // embed_type.
        cookie.put("embed_type", "app");
        return cookie;
    }

    public Map<String,String> getUA(){
        return UserAgentUtil.getUserAgent();
    }
}
