/*
 * Keeps the React Native JS bundle up to date by checking a remote service for a newer package,
 * downloading and unpacking it, and tracking which bundle path to load. `update` runs `begin` on a
 * background flow and reports the result to a listener. `begin` clears stale version folders,
 * reads the current rn-config, and asks the server for a patch. If one comes back, it downloads,
 * unzips and stores it as the pending ("observe") index path. `patchSave` later promotes the
 * pending path to the current one. `getJSBundleFile` resolves pending, then current, then the
 * bundled asset.
 */
package com.qx.wz.qxwz.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.qx.wz.qxwz.QxwzApp
import com.qx.wz.qxwz.biz.init.AIR
import com.qx.wz.qxwz.biz.init.AIR_DAILY
import com.qx.wz.qxwz.hybird.jsupdate.FileUtils
import com.qx.wz.utils.FileUtil
import com.qx.wz.utils.JsonUtil
import com.qx.wz.utils.SharedUtil
import com.qx.wz.utils.Static
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HotPatch {

    companion object {
        /**
         * Must be set by `update` before `begin` or `getAssetRnConfig` run, since they read files
         * and assets through it.
         */
        lateinit var context: Context
        /**
         * Preference keys are suffixed with the environment, so each environment keeps its own
         * pending and current paths; with env "release" they become "observeJsIndex_pro" and
         * "curIndex_pro".
         */
        private var OBSERVEJSINDEX: String
        private var CURINDEX: String
        private var TAG: String = "hotpatch"

        //按版本号区分，改变版本号会清除老版本的bundle内容
        private var INDEX: String = "index.android.bundle"
        private var VERSION:String = "289"
        /**
         * Holds the package hash of the bundle in use, or of the newly downloaded patch once
         * `begin` finds one.
         */
        var jsHashVersion: String = ""

        private var instance: HotPatch = HotPatch()

        private const val BUFFER_SIZE = 262144

        /**
         * Set once a `begin` run has finished and emitted, whether it succeeded or not; it is
         * never reset here.
         */
        @Volatile
        var isLoadFinish: Boolean = false
        /**
         * Guards against overlapping updates: `update` returns early while it is true, and the
         * flow's completion clears it.
         */
        @Volatile
        var isLoading: Boolean = false

        init {
            val env = getEnv()
            OBSERVEJSINDEX = "observeJsIndex_$env"
            CURINDEX = "curIndex_$env"
        }

        fun getJSBundleFile(): String {
            val jsBundleFile = instance.getCurIndex() + INDEX
            log("getJSBundleFile:${jsBundleFile}")
            //如果热修复，则新的路径
            return jsBundleFile
        }

        /**
         * Maps "release" to "pro"; every other environment name is returned unchanged.
         */
        fun getEnv(): String {
            val env = QxwzApp.instance.env
            if ("release" == env) {
                return "pro";
            }
            return env
        }

        /**
         * 设置新的地址
         */
        fun patchSave() {
            //如果有则替换
            val jsIndexPath = SharedUtil.getPreferStr(OBSERVEJSINDEX)?.let { it.ifEmpty { null } }
            // A stored empty string counts as "nothing pending", because clearing writes "" rather
            // than removing the key.
            if (jsIndexPath != null) {
                //清空
                SharedUtil.setPreferStr(OBSERVEJSINDEX, "")
                // Clearing the pending key first means a second call finds nothing and leaves the
                // current path as it is.
                SharedUtil.setPreferStr(CURINDEX, jsIndexPath)
                log("patchSave set OBSERVEJSINDEX:null CURINDEX:${jsIndexPath}")
            } else {
                log("patchSave no")
            }
        }

        fun update(contexts: Context, listener: HotPatchListener?) {
            context = contexts
            log("update isLoading:${isLoading}")
            // This check and the assignment below are what keep a second call from starting
            // another download while one is running.
            if (isLoading) {
                return
            }
            isLoading = true
            GlobalScope.launch {
                flow {
                    log("flow thread:${Thread.currentThread().name}")
                    // Any exception from `begin` becomes (false, message), so the listener always
                    // gets a result instead of the flow failing.
                    val result = try {
                        instance.begin()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Pair(false, e.message)
                    }
                    emit(result)
                    isLoadFinish = true;
                }.flowOn(Dispatchers.IO).onCompletion {
                    //此处监听整体操作，如果异常也会放在里面进行
                    log("onCompletion thread:${Thread.currentThread().name}")
                    // Because this sits before the second `flowOn`, it runs on the main dispatcher
                    // and resets the flag whether the flow completed normally or failed.
                    isLoading = false
                }.flowOn(Dispatchers.Main).collect {
                    //此处获取查询结果，同样默认为contxt的线程，这里为后台线程
                    log("collect thread:" + Thread.currentThread().name)
                    // The pair is (success, error message); on success the message is null whether
                    // or not a patch was installed.
                    listener?.onResultChanged(it.first, it.second)
                }
            }
        }


        fun log(message: String) {
            if (Static.DEBUG) {
                Log.d(TAG, message)
            }
        }
    }

    private val gson: Gson = JsonUtil.getGson()
    private val RNCONFIG: String = "rn-config.json"

    /**
     * Always returns true unless an exception is thrown, which `update` turns into a false result.
     */
    internal fun begin(): Pair<Boolean, String?> {
        //先创建文件夹，并过滤不需要的
        val rootPath = getRootPath()
        // Runs before the version folder is created, so any other entry under the root, including
        // a zip left by an earlier run, is deleted.
        clearNoUsedRn(rootPath)
        val curRootPath = getCurRootPath(rootPath)

        //查询当前版本
        val curRnConfig = getCurRnConfig()
        jsHashVersion = curRnConfig.packageHash

        //请求热修复
        val hotPatchBean = getHotPatchBean(curRnConfig)
        // A null bean means no update or a failed check, so control falls through to "no update".
        hotPatchBean?.let {
            jsHashVersion = it.packageHash
            //1.下载到指定路径
            val downPath = getDownPath(it.packageHash)
            downloadPatch(it.blobUrl, downPath.absolutePath)
            //2.解压到指定路径
            val unZipPath = curRootPath.absolutePath + "/" + it.packageHash.let { hash ->
                if (hash.length > 8) hash.substring(0, 8) else hash
            }
            // The folder name is the hash cut to 8 characters, e.g. a hash "abcdef1234567890"
            // unpacks into <root>/289/pro/abcdef12.
            val unZipFile = File(unZipPath)
            if (!unZipFile.exists()) {
                unZipFile.mkdirs()
            }
            unzip(downPath, unZipPath)
            //3.解压后保存rnCofing
            val message = gson.toJson(it)
            saveHotPatchBean(unZipFile, message)
            //4.保存待生效的index路径
            val indexFile = FileUtils.search(unZipFile, INDEX)
            // Only the directory holding the found bundle is stored; it takes effect via
            // `getCurIndex` or `patchSave` on a later load.
            if (indexFile != null) {
                SharedUtil.setPreferStr(OBSERVEJSINDEX, indexFile.parent)
                log("set OBSERVEJSINDEX:${indexFile.parent}")
            } else {
                log("no find index")
            }
            //5.删除下载的压缩文件
            downPath.delete()
            // The zip is removed only after unzipping and saving the config, so a failure earlier
            // leaves it in the root until the next `clearNoUsedRn`.
            return Pair(true, null)
        }
        log("no update")
        return Pair(true, null)
    }

    /**
     * Fallback order is pending path, then current path, then the built-in asset prefix; each
     * stored path is used only if its bundle file exists.
     */
    private fun getCurIndex(): String {
        var jsBundle = getJsBundle(OBSERVEJSINDEX)
        if (jsBundle == null) {
            jsBundle = getJsBundle(CURINDEX)
        }
        if (jsBundle == null) {
            jsBundle = getAssetJsBundle()
        }
        return jsBundle
    }

    private fun getJsBundle(tag: String): String? {
        val curIndex = SharedUtil.getPreferStr(tag)
        if (curIndex.isEmpty()) {
            return null;
        }
        // The trailing slash lets callers append INDEX directly to form the bundle file path.
        val path = "${curIndex}/"
        val file = File(path + INDEX)
        if (!file.exists()) {
            return null
        }
        return path
    }

    /**
     * Same order as `getCurIndex`: pending, current, then the rn-config.json shipped in assets.
     */
    private fun getCurRnConfig(): HotPatchBean {
        var rnConfig = getRnConfig(SharedUtil.getPreferStr(OBSERVEJSINDEX))
        if (rnConfig == null) {
            rnConfig = getRnConfig(SharedUtil.getPreferStr(CURINDEX))
        }
        if (rnConfig == null) {
            rnConfig = getAssetRnConfig()
        }
        return rnConfig
    }

    private fun getRnConfig(path: String?): HotPatchBean? {
        if (path == null || path.isEmpty()) {
            return null
        }
        val indexFile = File(path)
        // Both files are looked up in the parent of the stored path, and the config is used only
        // if the CodePush bundle also exists there.
        val rnConfig = File(indexFile.parent + "/" + RNCONFIG)
        val bundle = File(indexFile.parent + "/CodePush/" + INDEX)
        if (!rnConfig.exists() || !bundle.exists()) {
            return null
        }
        val message = FileUtil.file2String(rnConfig)
        var bean: HotPatchBean? = null
        if (message != null) {
            bean = gson.fromJson(message, HotPatchBean::class.java)
            log("getRnConfig:${path} bean:${bean}")
        }
        return bean
    }

    private fun getAssetRnConfig(): HotPatchBean {
        // Throws if the asset is missing, and there is no further fallback.
        val message = FileUtil.file2String(context.assets.open(RNCONFIG))
        val bean = gson.fromJson(message, HotPatchBean::class.java)
        log("getAssetRnConfig bean:${bean}")
        return bean
    }

    /**
     * Rethrows after logging, so a write failure aborts `begin` and is reported to the listener as
     * a failed update.
     */
    private fun saveHotPatchBean(path: File, message: String) {
        try {
            val file = File(path, RNCONFIG)
            val bufferedWriter = BufferedWriter(FileWriter(file))
            bufferedWriter.use {
                bufferedWriter.write(message)
                bufferedWriter.flush()
            }
            log("saveHotPatchBean:${file.absolutePath} message:${message}")
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private fun getRootPath(): File {
        // Debug builds write to the external cache directory, while other builds use internal
        // files storage.
        val rootPath = File(if (Static.DEBUG) context.externalCacheDir else context.filesDir, "hotpatch")
        if (!rootPath.exists()) {
            rootPath.mkdirs()
        }
        log("getRootPath:${rootPath.absolutePath}")
        return rootPath
    }

    private fun getCurRootPath(rootFile: File): File {
        // Bundles live under <root>/<VERSION>/<env>, so changing VERSION makes `clearNoUsedRn`
        // discard every older tree.
        val curRootPath = File(rootFile, "${VERSION}/${getEnv()}")
        if (!curRootPath.exists()) {
            curRootPath.mkdirs()
        }
        log("getCurRootPath:${curRootPath.absolutePath}")
        return curRootPath
    }

    private fun getDownPath(packageHash: String): File {
        val rootFile = getRootPath()
        return File(rootFile, "${packageHash}.zip")
    }

    private fun unzip(zip: File, name: String) {
        FileUtils.unzipFile(zip, name)
        log("unzip:${zip.absolutePath} to $name")
    }

    private fun getHotPatchBean(bean: HotPatchBean): HotPatchBean? {
        // The flag defaults to true, so AIR is used unless the preference was explicitly set to
        // false.
        val url = if (SharedUtil.getPreferBool("URL_LAB_AIR_OPEN", true)) AIR else AIR_DAILY
        val env = getEnv()
        val builder: Request.Builder = Request.Builder()
        val urlBuilder = HttpUrl.parse(url + "airservice/api/checkHybridUpdate")?.newBuilder()
        urlBuilder?.let {
            it.addQueryParameter("name", "hybrid-mall-android")
            it.addQueryParameter("appVersion", "2.8.9")
            it.addQueryParameter("packageHash", bean.packageHash)
            it.addQueryParameter("env", env)
            it.addQueryParameter("label", bean.label)
            log("env:${env} version:2.8.9")
        }
        log("urlBuilder:${urlBuilder}")
        val req: Request = builder.url(urlBuilder?.build()).get().build()
        val call = OkHttpClient().newCall(req)
        val response: Response = call.execute()
        log("code:${response.code()}")
        // A patch is returned only when the HTTP status is 200, the body is non-null, and the
        // JSON's own code field is 200; any other case yields null.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val result = response.body()?.string()
            log("result json:${result}")
            if (result != null) {
                var beans: HotPatchBeans? = gson.fromJson(result, HotPatchBeans::class.java)
                if (beans != null) {
                    if (beans.code != 200) {
                        beans = null
                    }
                }
                if (beans != null) {
                    log("result hotpatchBean:${beans}")
                    return beans.data
                }
            }
        }
        response.close()
        return null
    }


    /**
     * Returns true only after the whole stream is written; a byte-count mismatch or a bad URL is
     * thrown as a RuntimeException instead of returning false.
     */
    private fun downloadPatch(url: String, name: String): Boolean {
        var connection: HttpURLConnection? = null
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        return try {
            Log.d("ReactNative", "use http connection download package ")
            connection = URL(url).openConnection() as HttpURLConnection
            // Asking for identity encoding keeps Content-Length equal to the bytes actually read,
            // which the size check below depends on.
            connection.setRequestProperty("Accept-Encoding", "identity")
            bis = BufferedInputStream(connection.inputStream)
            val totalBytes = connection.contentLength.toLong()
            var receivedBytes = 0L
            fos = FileOutputStream(File(name))
            bos = BufferedOutputStream(fos, BUFFER_SIZE)
            val data = ByteArray(BUFFER_SIZE)
            val hashBytes = ByteArray(4)
            var count: Int
            // `read` returns -1 at end of stream, which ends the loop; each chunk is written
            // before the next read.
            while (bis.read(data, 0, BUFFER_SIZE).also { count = it } >= 0) {
                // Copies only the first four bytes of the stream, even when they arrive across
                // several reads.
                if (receivedBytes < 4) {
                    for (i in 0 until count) {
                        if (receivedBytes + i >= 4) {
                            break
                        }
                        hashBytes[(receivedBytes + i).toInt()] = data[i]
                    }
                }
                receivedBytes += count.toLong()
                bos.write(data, 0, count)
            }
            // If the server sends no Content-Length, `contentLength` is -1, so the check fails and
            // the download is rejected.
            if (totalBytes != receivedBytes) {
                throw RuntimeException("Received $receivedBytes bytes, expected $totalBytes")
            }
            log("download:${true}")
            return true;
        } catch (malformedUrlException: MalformedURLException) {
            throw RuntimeException(url, malformedUrlException)
        } finally {
            // Streams are closed outermost first, and a close failure replaces any earlier
            // exception with a RuntimeException.
            try {
                bos?.close()
                fos?.close()
                bis?.close()
                connection?.disconnect()
            } catch (ioe: IOException) {
                throw RuntimeException("Error closing IO resources.", ioe)
            }
        }
    }

    /**
     * 删除不需要的version
     */
    private fun clearNoUsedRn(rootFile: File) {
        // Every direct child of the root whose name differs from VERSION is deleted recursively;
        // one failed deletion is logged and the rest continue.
        val files = rootFile.listFiles()
        files.forEach {
            try {
                if (VERSION != it.name) {
                    it.deleteRecursively()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun getAssetJsBundle(): String {
        return "assets://"
    }
}
