/*
 * Keeps one process-wide HelperConfig in memory and persists it as JSON encrypted with a key read
 * from preferences. Each save function changes one field, then rewrites the whole encrypted body
 * under CONFGI_BODY. If no non-empty key is stored under CONFGI_KEY, the field is not changed and
 * nothing is written. Loading decrypts first, then parses with Gson.
 */
@file:JvmName("HelperConfigKt")

package com.qx.wz.utils.appconfig

import com.qx.wz.utils.JsonUtil
import com.qx.wz.utils.SharedUtil
import com.qx.wz.utils.encryption.CipherUtil

val CONFGI_BODY = "config_body"
val CONFGI_KEY = "config_key"

/**
 * Shared mutable state that starts with defaults and is what every save function serializes.
 */
var helperConfig: HelperConfig = HelperConfig()

fun getEncryptConfig(key: String): String {
    val json = JsonUtil.toJson(helperConfig)
    return CipherUtil.encryptString(json, key)
}

fun getDencryptConfig(key: String, config: String): HelperConfig? {
    val decryptString = CipherUtil.decryptString(config, key)
    // A null or empty decrypt result returns null without reaching Gson.
    if (decryptString != null && decryptString.isNotEmpty()) {
        val toBean = JsonUtil.getGson().fromJson<HelperConfig>(decryptString, HelperConfig::class.java)
        if (toBean != null) {
            return toBean
        }
    }
    return null
}

fun saveConfig(env: String) {
    val configKey = SharedUtil.getPreferStr(CONFGI_KEY)
    if (configKey != null && configKey.isNotEmpty()) {
        helperConfig.env = env
        // The whole config is re-encrypted, so the current values of the other fields are written
        // too.
        SharedUtil.setPreferStr(CONFGI_BODY, getEncryptConfig(configKey))
    }
}

fun saveConfigAir(isDailyAir: Boolean) {
    val configKey = SharedUtil.getPreferStr(CONFGI_KEY)
    if (configKey != null && configKey.isNotEmpty()) {
        helperConfig.isDailyAir = isDailyAir
        SharedUtil.setPreferStr(CONFGI_BODY, getEncryptConfig(configKey))
    }
}

fun saveConfigRemote(isRemoteDeveloper: Boolean) {
    val configKey = SharedUtil.getPreferStr(CONFGI_KEY)
    if (configKey != null && configKey.isNotEmpty()) {
        helperConfig.isRemoteDeveloper = isRemoteDeveloper
        SharedUtil.setPreferStr(CONFGI_BODY, getEncryptConfig(configKey))
    }
}
