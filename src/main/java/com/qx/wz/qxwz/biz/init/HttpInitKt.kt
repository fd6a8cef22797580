/*
 * Builds the app's HTTP layer from a UrlPolicyRpc and records the chosen environment. initEnv
 * stores the policy name, or "pro" for a null policy, in preferences and on QxwzApp.
 * initHttpRequest registers a RealHttpRequest whose init() assembles common parameters, base,
 * console and H5 URLs, interceptors and RetrofitUrlManager domains. A null policy falls back to
 * fixed defaults with policy name "release", not "pro". The "air" domain depends on
 * helperConfig.isDailyAir, which is read only when init() runs.
 */
package com.qx.wz.qxwz.biz.init

import android.content.Context
import android.text.TextUtils

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.qx.wz.inteceptor.MockInterceptor
import com.qx.wz.logger.Logger
import com.qx.wz.net.HttpRequest
import com.qx.wz.net.Options
import com.qx.wz.net.internal.Params
import com.qx.wz.net.internal.RealHttpRequest
import com.qx.wz.qxwz.QxwzApp
import com.qx.wz.qxwz.biz.common.net.QxInterceptor
import com.qx.wz.qxwz.biz.common.net.RnConfig
import com.qx.wz.qxwz.config.Constant
import com.qx.wz.utils.ObjectUtil
import com.qx.wz.utils.SharedUtil
import com.qx.wz.utils.Static
import com.qx.wz.utils.StringUtil
import com.qx.wz.utils.appconfig.UrlPolicyRpc
import com.qx.wz.utils.appconfig.helperConfig

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.logging.HttpLoggingInterceptor

/**
 * These are the two candidates for the "air" domain; helperConfig.isDailyAir picks between them.
 */
val AIR = "https://restapp.corp.example/"
val AIR_DAILY = "http://restapp.corp-daily.web.intra.example/"

/**
 * 配置环境信息
 */
fun initEnv(urlPolicyRpc: UrlPolicyRpc?) {
    // A null policy and a null policyName both yield "pro".
    val env = urlPolicyRpc?.policyName ?: "pro"
    SharedUtil.setPreferStr("envs",env)
    QxwzApp.instance.env = env
}

/**
 * This only registers the object; urlPolicyRpc, channel and context are captured and used later,
 * when HttpRequest calls init().
 */
fun initHttpRequest(urlPolicyRpc: UrlPolicyRpc?, channel: String,context: Context){
    HttpRequest.setRealHttpRequest(object :RealHttpRequest(){
        override fun init() {
            val deploymentConfig = RnConfig.getDeploymentConfig(
                    if (ObjectUtil.isNull(urlPolicyRpc)) "https://restapp.corp.example" else urlPolicyRpc!!.baseUrl)
            RetrofitUrlManager.getInstance().setDebug(Static.DEBUG)
            // The same seven values go into both body and query parameters; device fields fall
            // back to "0" or "0*0" through getParam.
            val params = Params.Builder()
                    .bodyParam("app_name", "corp")
                    .bodyParam("app_version","2.8.9")
                    .bodyParam("channel",channel)
                    .bodyParam("device_type",getParam(Constant.Param.Value.DEVICE_TYPE, "0"))
                    .bodyParam("os_version",getParam(Constant.Param.Value.OS_VERSION,"0"))
                    .bodyParam("platform","android")
                    .bodyParam("screensize",getParam(Constant.Param.Value.SCREENSIZE, "0*0"))
                    .queryParam("app_name", "corp")
                    .queryParam("app_version","2.8.9")
                    .queryParam("channel",channel)
                    .queryParam("device_type",getParam(Constant.Param.Value.DEVICE_TYPE, "0"))
                    .queryParam("os_version",getParam(Constant.Param.Value.OS_VERSION,"0"))
                    .queryParam("platform","android")
                    .queryParam("screensize",getParam(Constant.Param.Value.SCREENSIZE, "0*0"))
                    .build()
            val options = Options.Builder()
                    .context(context)
                    .baseUrl(if (ObjectUtil.isNull(urlPolicyRpc)) "https://restapp.corp.example" else urlPolicyRpc!!.baseUrl)
                    .consoleUrl(if (ObjectUtil.isNull(urlPolicyRpc)) "https://app.my.corp.example" else urlPolicyRpc!!.consoleUrl)
                    .h5Url(if (ObjectUtil.isNull(urlPolicyRpc)) "corp.example" else urlPolicyRpc!!.h5Url)
                    .rnDeploymentInfo(deploymentConfig)
                    .policyName(if (ObjectUtil.isNull(urlPolicyRpc)) "release" else urlPolicyRpc!!.policyName)
                    .interceptor(QxInterceptor())
                    .interceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                        // Non-empty lines starting with "{" or "[" go to Logger.json for
                        // formatting, and all other lines go to Logger.d; level BODY passes
                        // headers and bodies.
                        override fun log(message: String?) {
                            if (!TextUtils.isEmpty(message)) {
                                if (message!!.startsWith("{") || message.startsWith("[")) {
                                    Logger.json(message)
                                } else {
                                    Logger.d(message)
                                }
                            }
                        }
                    }).setLevel(HttpLoggingInterceptor.Level.BODY))
                    .networkInterceptor(StethoInterceptor())
                    .networkInterceptor(MockInterceptor())
                    .params(params)
                    .build()
            initOptions(options)

            // helperConfig is read at init() time, so changes getConfig makes before that call
            // take effect.
            if (!helperConfig.isDailyAir) {
                RetrofitUrlManager.getInstance().putDomain("air", AIR)
            } else {
                RetrofitUrlManager.getInstance().putDomain("air", AIR_DAILY)
            }

            // The global domain is the same base URL given to Options, so null-policy requests use
            // the default base URL.
            RetrofitUrlManager.getInstance().setGlobalDomain(options.baseUrl)
        }
    })
}

/**
 * 获取可用的cache，若传入参数为hull,空等均返回备用值
 *
 * @param cache
 * @param alternative
 * @return
 */
private fun getParam(cache: String, alternative: String?): String? {
    // cache is returned unless it is blank; e.g. "   " yields alternative, which may itself be
    // null.
    return if (StringUtil.isNotBlank(cache)) {
        cache
    } else {
        alternative
    }
}
