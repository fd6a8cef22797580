/*
 * Reads the app's own package info with signature data, hashes the first certificate's encoded
 * bytes, and renders each digest byte as two hex digits.
 */
@file:JvmName("UtilsKt")

package com.qx.wz.utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Returns the SHA1 fingerprint of the app's first signing certificate as
 * upper-case, colon-separated hex, or null if it cannot be computed.
 */
fun getSHA1Signature(context: Context): String? {
    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName,
            PackageManager.GET_SIGNATURES)
        val signatures = packageInfo.signatures
        val signature = signatures[0]
        val messageDigest = MessageDigest.getInstance("SHA1")
        val digest = messageDigest.digest(signature.toByteArray())
        val builder = StringBuilder()
        for (i in digest.indices) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes "FF" rather than
            // "FFFFFFFF".
            val s = Integer.toHexString(digest[i].toInt() and 0xFF).toUpperCase(Locale.US)
            // A single-digit value gets a leading zero, e.g. 10 gives "A" then "0A", so every byte
            // takes two characters.
            if (s.length == 1) {
                builder.append("0")
            }
            builder.append(s)
            // Colons go only between bytes, so a 20-byte SHA1 digest yields 20 pairs and 19
            // colons.
            if (i != digest.size - 1) {
                builder.append(":")
            }
        }
        return builder.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return null
}
