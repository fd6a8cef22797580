/*
 * Reports a hot-patch outcome as a Boolean; reason defaults to null.
 */
package com.qx.wz.qxwz.util

/**
 * 热更结果监听
 */
interface HotPatchListener {
    fun onResultChanged(result: Boolean, reason: String? = null)
}
