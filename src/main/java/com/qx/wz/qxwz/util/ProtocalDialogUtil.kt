/*
 * Builds the agreement dialog from a ProtocolRpc and can load one from the protocol raw resource.
 * protocalDialog looks for each protocol name inside desc and marks its first match with two
 * spans: one that closes through the listener and then opens the protocol URL, and one that
 * recolours the text. The dialog can only be left through its buttons or a link. getLocalProtocal
 * reads the raw JSON text through getLocalResFromRaw and maps it onto ProtocolRpc with Gson.
 */
package com.qx.wz.qxwz.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.annotation.RawRes

import com.google.gson.Gson
import com.qx.wz.jsbridge.utils.CollectionUtil
import com.qx.wz.logger.Logger
import com.qx.wz.qxwz.R
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc
import com.qx.wz.qxwz.biz.common.dialog.CommonDialog2Fragment
import com.qx.wz.utils.StringUtil

class ProtocalDialogUtil {
    companion object {

        /**
         * 协议弹窗
         */
        fun protocalDialog(protocolRpc: ProtocolRpc, context: Context, listener: CommonDialog2Fragment.Builder.OnButtonClickListener): CommonDialog2Fragment {
            val content: ProtocolRpc.ContentBean = protocolRpc.content

            val span = SpannableString(content.desc)

            if (CollectionUtil.notEmpty(content.protocols)) {
                content.protocols.forEach {
                    val name = it.name
                    // Only the first, case-sensitive occurrence of each name is linked; e.g. desc
                    // "Read A and A" with name "A" gives start 5 and end 6.
                    val start: Int = content.desc.indexOf(name, ignoreCase = false)
                    if (start != -1) {
                        val end: Int = start + name.length
                        if (StringUtil.isNotBlank(content.desc) && content.desc.length >= end) {
                            // The span covers [start, end); SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
                            // growing when text is inserted at either edge.
                            span.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // The close is signalled before the URL is opened with
                                    // ACTION_VIEW, so the dialog's listener runs first and the
                                    // handler is started from this context.
                                    listener.onCloseClick()
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data = Uri.parse(it.url)
                                    context.startActivity(intent)
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            // This second span sets the text colour of the same range from
                            // blue_00A0E9 and asks for no underline.
                            span.setSpan(object : UnderlineSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = context.resources.getColor(R.color.blue_00A0E9)
                                    ds.isUnderlineText = false
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }

            val createDialog = CommonDialog2Fragment.Builder(context)
                    .setTitle(StringUtil.getEmptyFomartStr(content.title))
                    .setSpannableStringBody(span)
                    .setHeightScale(0.65f)
                    .setNegative(context.getString(R.string.service_agreement_negative))
                    .setPositive(context.getString(R.string.service_agreement_positive))
                    .setIsCancelable(false)
                    .setOnClickListener(listener).create()

            // Also set on the created DialogFragment, so back press and outside taps cannot
            // dismiss it; only a button or a link tap closes it.
            createDialog.isCancelable = false
            return createDialog
        }

        /**
         * 获取本地协议json
         */
        fun getLocalProtocal(context: Context): ProtocolRpc {
            val localResFromRaw = getLocalResFromRaw(context, R.raw.protocol)
            return Gson().fromJson(localResFromRaw, ProtocolRpc::class.java)
        }

        /**
         * Sizes the buffer by available() and reads once; use closes the stream even when an
         * exception is thrown.
         */
        private fun getLocalResFromRaw(context: Context, @RawRes id: Int): String {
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
    }

}
