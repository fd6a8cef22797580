/*
 * Accepts a URL only if it starts with "http" and its host equals one of two listed domains or is
 * a subdomain of one; a null host or a parse error gives false.
 */
package com.qx.wz.qxwz.util

import android.net.Uri
import android.text.TextUtils

//是否是安全的地址

fun isSafe(url: String): Boolean {
    if (TextUtils.isEmpty(url) || !(url.startsWith("http") || url.startsWith("https"))) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val host = uri.host
        return host?.let { it == "maker-one.example" || it.endsWith(".maker-one.example") } ?: false
                || host?.let { it == "maker-two.example" || it.endsWith(".maker-two.example") } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
