/*
 * Immutable record of one hot-patch entry's fields; only env may be null.
 */
package com.qx.wz.qxwz.util

data class HotPatchBean(
        val appVersion: String,
        val env: String?,
        val description: String,
        val packageHash: String,
        val blobUrl: String,
        val label: String)
