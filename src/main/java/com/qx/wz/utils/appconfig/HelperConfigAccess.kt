@file:JvmName("HelperConfigAccess")

package com.qx.wz.utils.appconfig

/**
 * Kotlin callers import this function by name; it returns the shared config of HelperConfigKt.kt.
 */
fun getHelperConfig(): HelperConfig = helperConfig
