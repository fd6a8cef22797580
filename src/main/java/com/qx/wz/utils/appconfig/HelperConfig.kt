/*
 * Mutable settings that are serialized to JSON and stored encrypted; validTime defaults to seven
 * days in milliseconds.
 */
package com.qx.wz.utils.appconfig

import java.util.concurrent.TimeUnit

data class HelperConfig(
    var env: String = "pro",
    var isRemoteDeveloper: Boolean = false,
    var isDailyAir: Boolean = false,
    var validTime: Long = TimeUnit.DAYS.toMillis(7),
)
