/*
 * Reads a stored, encrypted debug configuration and, when it decodes and has not expired, switches
 * the app onto a test environment and turns on debug logging. A config arrives through
 * recieveAppConfig, which saves its key and body in shared preferences and calls debugCheck.
 * debugCheck runs getConfig to decode them into the shared debugConfig, builds a UrlPolicyRpc from
 * its env through initLab and getUrlPolicy, and passes that policy to initEnv and initHttpRequest.
 * It then sets Static.DEBUG from whether debugConfig is non-null, so initLogger and showBuildInfo,
 * which both test that flag, must run after that assignment.
 */
@file:JvmName("AppDebugInitKt")

package com.qx.wz.qxwz.biz.init

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.widget.Toast

import com.qx.wz.buildinfo.BuildUtil
import com.qx.wz.logger.AndroidLogAdapter
import com.qx.wz.logger.DiskLogAdapter
import com.qx.wz.logger.LogCacheAdapter
import com.qx.wz.logger.LogStrategy
import com.qx.wz.logger.Logger
import com.qx.wz.logger.LoggerPrinter
import com.qx.wz.logger.PrettyFormatStrategy
import com.qx.wz.qxwz.QxwzApp
import com.qx.wz.utils.SharedUtil
import com.qx.wz.utils.Static
import com.qx.wz.utils.appconfig.CONFGI_BODY
import com.qx.wz.utils.appconfig.CONFGI_KEY
import com.qx.wz.utils.appconfig.HelperConfig
import com.qx.wz.utils.appconfig.UrlPolicyRpc
import com.qx.wz.utils.appconfig.getDencryptConfig

//是否是debug提测包
var debugConfig: HelperConfig? = null

//显示构建信息
private fun showBuildInfo(){
    // Build info prints only when Static.DEBUG is set, and debugCheck assigns that flag just
    // before calling this.
    if (Static.DEBUG) {
        BuildUtil.printBuidInfos()
    }
}

private fun initLogger(){
    // Adapters are cleared first so that repeated debugCheck calls do not stack duplicates; when
    // Static.DEBUG is false, this function adds none.
    Logger.clearLogAdapters()
    if (Static.DEBUG) {
        Logger.printer(object : LoggerPrinter() {
            override fun isDebug(): Boolean {
                return Static.DEBUG
            }
        })
        val strategy = object : LogStrategy {
            private val prefix = arrayOf(". ", " .")
            private var index = 0
            override fun log(priority: Int, tag: String, message: String) {
                // index flips 0, 1, 0, … so consecutive lines get alternating prefixes, e.g. tag
                // "T" is logged as ". T" and then " .T".
                index = index xor 1
                Log.println(priority, prefix[index] + tag, message)
            }
        }
        // Each entry shows one stack frame from offset 0 and no thread info.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .logStrategy(strategy)
                .showThreadInfo(false)
                .methodCount(1)
                .methodOffset(0)
                .build()
        // Every entry goes to three adapters: logcat through the alternating strategy, plus a disk
        // adapter and a cache adapter under the same tag.
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        Logger.addLogAdapter(DiskLogAdapter("CORP-APP"))
        Logger.addLogAdapter(LogCacheAdapter("CORP-APP"))
    }
}

/**
 * Returns a policy only when getConfig has already filled debugConfig; otherwise it returns null,
 * and debugCheck then skips environment and HTTP setup.
 */
fun initLab():UrlPolicyRpc? {
    debugConfig?.let {
        return getUrlPolicy()
    }
    return null
}

fun enableStrictMode() {
    if (Static.DEBUG) {
        "pro".equals(QxwzApp.instance.env)
        // Both policies are applied only on API 23 and above, where detectResourceMismatches
        // exists; thread violations are logged and sent to DropBox, while VM violations are only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork() // or .detectAll() for all detectable problems
                    .detectCustomSlowCalls()
                    .detectResourceMismatches()
                    .penaltyLog()
                    .penaltyDropBox()
                    .build())

            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .detectLeakedRegistrationObjects()
                    .penaltyLog()
                    .build())
        }
    }
}


/**
 * A null intent or an empty key does nothing; if both body and url are present, only body is
 * handled because it returns first.
 */
fun recieveAppConfig(context: Context, intent: Intent?){
    intent?.let {
        val key = intent?.getStringExtra("key")
        val body = intent?.getStringExtra("body")
        val url = intent?.getStringExtra("url")
        if (key.isNullOrEmpty()){
            return
        }
        if (!body.isNullOrEmpty()){
            handlerBody(context,key,body)
            return
        }
        if (!url.isNullOrEmpty()){
            handlerUrl(key,url)
            return
        }
    }

}

/**
 * The pair is persisted before debugCheck runs, because getConfig reads it back from preferences
 * rather than from these arguments.
 */
private fun handlerBody(context: Context, key: String, body: String){
    SharedUtil.setPreferStr(CONFGI_KEY,key)
    SharedUtil.setPreferStr(CONFGI_BODY,body)
    debugCheck()
}

private fun handlerUrl(key: String,url: String){

}

/**
 * 必须在QxwzApp.instance.channel
 * QxwzApp.instance没注位之后调用
 */
fun debugCheck():UrlPolicyRpc?{
    // getConfig must come first because initLab reads the debugConfig it sets.
    getConfig()
    var urlPolicy: UrlPolicyRpc? = initLab()
    urlPolicy?.let {
        initEnv(it)
        initHttpRequest(it,QxwzApp.instance.channel,QxwzApp.instance)
    }
    // The flag follows debugConfig, so it is true whenever any valid config has been stored in it.
    Static.DEBUG = isDebug()
    initLogger()
    showBuildInfo()
    return urlPolicy
}


fun getConfig(){
    try {
        val key = SharedUtil.getPreferStr(CONFGI_KEY)
        val value = SharedUtil.getPreferStr(CONFGI_BODY)
        // If either stored string is empty, the function returns and leaves debugConfig as it was.
        if (key.isNullOrEmpty()) {
            return
        }
        if (value.isNullOrEmpty()) {
            return
        }
        val helperConfig = getDencryptConfig(key, value)?.let {
            // validTime is compared with epoch milliseconds: with validTime 1000 and a clock
            // reading 2000, the config counts as expired and nothing is applied.
            if (it.validTime <= System.currentTimeMillis()){
                null
            } else {
                it
            }
        }
        helperConfig?.let {
            // Stores the negation of isDailyAir, so a config with isDailyAir true writes false.
            SharedUtil.setPreferBool("URL_LAB_AIR_OPEN", !it.isDailyAir)
            debugConfig = helperConfig

            // These four fields are copied into the shared helperConfig object, which
            // initHttpRequest later reads to pick the "air" domain.
            com.qx.wz.utils.appconfig.helperConfig.run {
                env = debugConfig!!.env
                isRemoteDeveloper = debugConfig!!.isRemoteDeveloper
                isDailyAir = debugConfig!!.isDailyAir
                validTime = debugConfig!!.validTime
            }

            Toast.makeText(Static.CONTEXT,"使用配置的调试版本", Toast.LENGTH_LONG).show()
        }
    } catch (e:Exception) {
        // Failures in preferences or decryption are printed and swallowed, and debugConfig keeps
        // its previous value.
        e.printStackTrace()
    }
}

/**
 * 获取不同环境的BaseUrl
 *
 * @return
 */
fun getUrlPolicy(): UrlPolicyRpc? {
    debugConfig?.let {
        // These defaults apply to any env the when does not list, such as "pro"; policyName still
        // takes that env.
        var baseUrl = "https://restapp.corp.example/"
        var consoleUrl = "https://app.my.corp.example"
        var h5Url = "corp.example"
        // test1–test5 and daily put the env name into the base and H5 URLs, but all six share one
        // fixed console URL.
        when (it.env) {
            "test1" -> {
                baseUrl = "http://restapp.corp-${it.env}.web.intra.example/"
                consoleUrl = "http://app.my.corp-test4.web.intra.example/"
                h5Url = "http://m.corp-${it.env}.web.intra.example"
            }
            "test2" -> {
                baseUrl = "http://restapp.corp-${it.env}.web.intra.example/"
                consoleUrl = "http://app.my.corp-test4.web.intra.example/"
                h5Url = "http://m.corp-${it.env}.web.intra.example"
            }
            "test3" -> {
                baseUrl = "http://restapp.corp-${it.env}.web.intra.example/"
                consoleUrl = "http://app.my.corp-test4.web.intra.example/"
                h5Url = "http://m.corp-${it.env}.web.intra.example"
            }
            "test4" -> {
                baseUrl = "http://restapp.corp-${it.env}.web.intra.example/"
                consoleUrl = "http://app.my.corp-test4.web.intra.example/"
                h5Url = "http://m.corp-${it.env}.web.intra.example"
            }
            "test5" -> {
                baseUrl = "http://restapp.corp-${it.env}.web.intra.example/"
                consoleUrl = "http://app.my.corp-test4.web.intra.example/"
                h5Url = "http://m.corp-${it.env}.web.intra.example"
            }
            "daily" -> {
                baseUrl = "http://restapp.corp-${it.env}.web.intra.example/"
                consoleUrl = "http://app.my.corp-test4.web.intra.example/"
                h5Url = "http://m.corp-${it.env}.web.intra.example"
            }
            "pre" -> {
                baseUrl = "https://restapp.pre.corp.example/"
                consoleUrl = "https://app.pre.my.corp.example"
                h5Url = "https://m.pre.corp.example"
            }
            "stage" -> {
                baseUrl = "http://restapp.stage.corp.example"
                consoleUrl = "http://app.consple.corp-stage.example:80"
                h5Url = "https://m.stage.corp.example"
            }
        }
        var urlPolicy = UrlPolicyRpc()
        urlPolicy.policyName = it.env
        urlPolicy.baseUrl = baseUrl
        urlPolicy.consoleUrl = consoleUrl
        urlPolicy.h5Url = h5Url
        urlPolicy.isPreset = true
        urlPolicy.isSelect = false
        return urlPolicy
    }
    return null
}

/**
 * 判断该版本是否是冒烟测试版本
 *
 * @return true 是
 */
private fun isDebug(): Boolean {
    return debugConfig != null
}

/**
 * 是否为远程开发者
 *
 * @return
 */
fun isRemoteDeveloper(): Boolean {
    // Returns false when no debug config is loaded.
    return debugConfig?.isRemoteDeveloper ?: false
}
