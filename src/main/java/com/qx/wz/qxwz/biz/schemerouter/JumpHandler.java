/*
 * Turns a JumpInfo into a route string and hands it to Dispatcher.routerDispatcher. The string is
 * the jump path followed by each param whose key and value are both non-empty, joined as a query
 * string. A null context, a null info or an empty path is only logged, and the method returns
 * false.
 */
package com.qx.wz.qxwz.biz.schemerouter;

import android.content.Context;
import android.text.TextUtils;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.bean.JumpInfo;
import com.qx.wz.utils.ObjectUtil;

public class JumpHandler {

    public static boolean handlerJumpInfo(Context context, JumpInfo info) {
        if (ObjectUtil.nonNull(context)
                && ObjectUtil.nonNull(info)
                && !TextUtils.isEmpty(info.jumpPath)) {
            StringBuilder schemaBuilder = new StringBuilder(info.jumpPath);
            // Flips on the first kept entry, so skipped entries never leave a stray separator;
            // e.g. path "p" with (a,1),(b,""),(c,2) gives "p?a=1&c=2".
            boolean isFirstAppendParam = true;
            if (CollectionUtil.notEmpty(info.params)) {
                for (int i = 0; i < info.params.size(); i++) {
                    JumpInfo.JumpEntry entry = info.params.get(i);
                    if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.value)) {
                        if (isFirstAppendParam) {
                            schemaBuilder.append("?");
                            isFirstAppendParam = false;
                        } else {
                            schemaBuilder.append("&");
                        }
                        schemaBuilder.append(entry.key);
                        schemaBuilder.append("=");
                        schemaBuilder.append(entry.value);
                    }
                }
            }
            Dispatcher.routerDispatcher(context, schemaBuilder.toString());
            return true;
        } else {
            Logger.d("context : " + context);
            Logger.d("info : " + info);
            return false;
        }
    }
}
