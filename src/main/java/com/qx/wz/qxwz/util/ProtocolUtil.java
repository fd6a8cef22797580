/*
 * Picks the protocol configuration to use, choosing between a copy bundled in the raw resources
 * and a copy saved in shared preferences under one key. getSererProtocol fetches the server copy
 * and writes it to that key, or blanks the key on failure. getNewProtocol later reads the key and
 * prefers the saved copy only when its version is higher, so the bundled copy serves as the
 * fallback.
 */
package com.qx.wz.qxwz.util;

import com.qx.wz.mvp.ModelManager;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.RxJavaUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;
import com.qx.wz.qxwz.biz.common.net.QxNLCSingleObserver;
import com.qx.wz.qxwz.model.ProtocolModel;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

public class ProtocolUtil {

  /**
   * 本地保存服务端协议的key
   */
  private static final String PROTOCOL = "newProtocol";

  /**
   * 获取新的协议配置
   */
  public static ProtocolRpc getNewProtocol() {

    //取本地json数据v1
    String json = UtilsKt.getLocalResFromRaw(R.raw.protocol, Static.CONTEXT);
    ProtocolRpc v1 = UtilsKt.getGson().fromJson(json, ProtocolRpc.class);

    //sp保存的JsonData v2
    String v2Json = SharedUtil.getPreferStr(PROTOCOL);

    ProtocolRpc v2 = null;
    if(StringUtil.isNotBlank(v2Json)){
      v2 = UtilsKt.getGson().fromJson(v2Json, ProtocolRpc.class);
    }

    // Only a strictly higher version wins: bundled version 3 with saved version 3 returns the
    // bundled copy, while saved version 4 returns the saved one.
    if(null != v2 && v2.getVersion() > v1.getVersion()){
      return v2;
    }
    return v1;
  }

  /**
   * 从服务器获取协议
   */
  public static void getSererProtocol() {
    ModelManager.getModelInstance(ProtocolModel.class).protocolDetail(QXHashMap.getTokenHashMap())
        .compose(RxJavaUtil.getSingleFeedTransformer()).subscribe(new QxNLCSingleObserver<ProtocolRpc>() {
      @Override
      public void onSucceed(ProtocolRpc protocolRpc) {
        SharedUtil.setPreferStr(PROTOCOL, UtilsKt.getGson().toJson(protocolRpc));
      }

      @Override
      public void onFailed(RxException e) {
        SharedUtil.setPreferStr(PROTOCOL, "");
      }
    });
  }
}
