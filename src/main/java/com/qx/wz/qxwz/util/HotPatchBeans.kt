package com.qx.wz.qxwz.util

// 一定不要混淆
data class HotPatchBeans(
        val code: Int,
        val meessage: String?,
        val data: HotPatchBean?
)
