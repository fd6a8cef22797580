/*
 * Shared helpers: a Gson instance from JsonUtil, a raw-resource reader that defaults to the app
 * context, and a streamed MD5 of a file as lowercase hex.
 */
package com.qx.wz.qxwz.util

import android.content.Context
import androidx.annotation.RawRes

import com.qx.wz.logger.Logger
import com.qx.wz.utils.JsonUtil
import com.qx.wz.utils.Static

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

val gson = JsonUtil.getGson()

/**
 * Reads the whole resource into one buffer sized by available(); any exception is logged at debug
 * level and an empty string is returned.
 */
fun getLocalResFromRaw(@RawRes id: Int, context: Context = Static.CONTEXT): String {
    return try {
        context.resources.openRawResource(id).use { inputReader ->
            val byteArray = ByteArray(inputReader.available())
            inputReader.read(byteArray)
            String(byteArray)
        }
    } catch (e: Exception) {
        Logger.d("getLocalResFromRaw : $e")
        ""
    }
}

/**
 * 获取文件的md5值
 *
 * @return md5 value
 */
fun getFileMD5(file: File): String? {
    if (!file.isFile) {
        return null
    }
    var digest: MessageDigest
    var len: Int
    try {
        val buffer = ByteArray(1024)
        digest = MessageDigest.getInstance("MD5")
        val fis = FileInputStream(file)
        while (true) {
            len = fis.read(buffer, 0, 1024)
            if (len == -1) {
                break
            }
            digest.update(buffer, 0, len)
        }
        fis.close()
        // Signum 1 keeps the digest non-negative, and padStart puts back leading zeros; e.g. a
        // digest starting 0x0a prints "0a…", not "a…", so the result stays 32 characters.
        val bigInteger = BigInteger(1, digest.digest())
        return bigInteger.toString(16).padStart(32, '0')
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}
