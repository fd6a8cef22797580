/*
 * Switches the network layer to a chosen host set by installing a RealHttpRequest whose init()
 * builds the shared Options. switchToHost gets a UrlPolicyRpc from initLab and hands it to
 * initHttpRequest. When that policy is null, every URL field of Options falls back to the built-in
 * release values. initUrlPolicy is a separate path that writes a three-entry policy list to shared
 * preferences under "URL_POLICY" and reads back the selected entry.
 */
package com.qx.wz.qxwz.util;

import com.alibaba.fastjson.JSON;
import com.qx.wz.net.HttpRequest;
import com.qx.wz.net.Options;
import com.qx.wz.net.internal.Params;
import com.qx.wz.net.internal.RealHttpRequest;
import com.qx.wz.qxwz.biz.common.net.QxInterceptor;
import com.qx.wz.qxwz.config.Constant;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.appconfig.UrlPolicyRpc;
import com.qx.wz.utils.appconfig.UrlsRpc;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class HostTools {

    /**
     * Order matters here: the policy must be resolved before initHttpRequest, which captures it
     * for the deferred init().
     */
    public static void switchToHost(String str) {
        UrlPolicyRpc urlPolicyRpc = initLab(str);

        //初始化切换后的框架设置
        initHttpRequest(urlPolicyRpc);
    }

    /**
     * Builds the "test", "release" and "daily" policies, with only the first using the caller's
     * baseUrl and marked as selected, then stores them as JSON. Reading the list back and indexing
     * it by selectPos returns the entry the stored data selects; with selectPos 0 that is the
     * "test" entry, because it was added first.
     */
    private static UrlPolicyRpc initUrlPolicy(String baseUrl) {

        UrlPolicyRpc urlPolicyRpcDeft = new UrlPolicyRpc();
        urlPolicyRpcDeft.setPolicyName("test");
        urlPolicyRpcDeft.setBaseUrl(baseUrl);
        urlPolicyRpcDeft.setConsoleUrl("http://console.stagehost.example");
        urlPolicyRpcDeft.setH5Url("stagehost.example");
        urlPolicyRpcDeft.setPreset(true);
        urlPolicyRpcDeft.setSelect(true);

        UrlPolicyRpc urlPolicyRpcTest = new UrlPolicyRpc();
        urlPolicyRpcTest.setPolicyName("daily");
        urlPolicyRpcTest.setBaseUrl("http://api.devhost.example/");
        urlPolicyRpcTest.setConsoleUrl("http://console.devhost.example");
        urlPolicyRpcTest.setH5Url("devhost.example");
        urlPolicyRpcTest.setPreset(true);
        urlPolicyRpcTest.setSelect(false);

        UrlPolicyRpc urlPolicyRpcRelease = new UrlPolicyRpc();
        urlPolicyRpcRelease.setPolicyName("release");
        urlPolicyRpcRelease.setBaseUrl("https://api.prodhost.example");
        urlPolicyRpcRelease.setConsoleUrl("https://console.prodhost.example");
        urlPolicyRpcRelease.setH5Url("prodhost.example");
        urlPolicyRpcRelease.setPreset(true);
        urlPolicyRpcRelease.setSelect(false);

        List<UrlPolicyRpc> urlPolicyRpcList = new ArrayList<>();
        urlPolicyRpcList.add(urlPolicyRpcDeft);
        urlPolicyRpcList.add(urlPolicyRpcRelease);
        urlPolicyRpcList.add(urlPolicyRpcTest);

        UrlsRpc urlsRpc = new UrlsRpc();
        // selectPos indexes urlPolicyRpcList, so it must stay within 0 to size minus 1; the list
        // order is test, release, daily, not the order in which the policies are built.
        urlsRpc.setSelectPos(0);
        urlsRpc.setTotal(urlPolicyRpcList.size());
        urlsRpc.setUrlPolicyList(urlPolicyRpcList);

        SharedUtil.setPreferStr("URL_POLICY", JSON.toJSONString(urlsRpc));
        UrlsRpc savedUrlsRpc = JSON.parseObject(SharedUtil.getPreferStr("URL_POLICY"), UrlsRpc.class);
        int selectPos = savedUrlsRpc.getSelectPos();
        return savedUrlsRpc.getUrlPolicyList().get(selectPos);
    }

    /**
     * This only stores a RealHttpRequest; the Options are built inside its init(), which reads
     * urlPolicyRpc when init() runs.
     */
    private static void initHttpRequest(UrlPolicyRpc urlPolicyRpc) {
        HttpRequest.setRealHttpRequest(new RealHttpRequest() {
            @Override
            public void init() {
                RetrofitUrlManager.getInstance().setDebug(false);

                // These are the common body params: app identity, platform, and device fields from
                // UserAgentUtil, which fall back to "0" or "0*0" when missing.
                Params params = new Params.Builder()
                        .bodyParam("app_name", "demoapp")
                        .bodyParam("app_version", "2.8.6")
                        .bodyParam("device_type",
                                UserAgentUtil.getParam(Constant.Param.Value.DEVICE_TYPE, "0"))
                        .bodyParam("os_version",
                                UserAgentUtil.getParam(Constant.Param.Value.OS_VERSION, "0"))
                        .bodyParam("platform", "android")
                        .bodyParam("screensize",
                                UserAgentUtil.getParam(Constant.Param.Value.SCREENSIZE, "0*0"))
                        .build();


                // Each URL-related field checks the policy separately and uses the release values
                // when it is null, so a null policy yields a complete release configuration.
                Options options = new Options.Builder()
                        .context(Static.CONTEXT)
                        .baseUrl(ObjectUtil.isNull(urlPolicyRpc) ? "https://api.prodhost.example" : urlPolicyRpc.getBaseUrl())
                        .consoleUrl(ObjectUtil.isNull(urlPolicyRpc) ? "https://console.prodhost.example" : urlPolicyRpc.getConsoleUrl())
                        .h5Url(ObjectUtil.isNull(urlPolicyRpc) ? "prodhost.example" : urlPolicyRpc.getH5Url())
                        .policyName(ObjectUtil.isNull(urlPolicyRpc) ? "release" : urlPolicyRpc.getPolicyName())
                        .interceptor(new QxInterceptor())
                        .params(params)
                        .build();


                initOptions(options);
            }
        });
    }

    private static UrlPolicyRpc initLab(String strOther) {

        return null;
    }
}
