package com.qx.wz.qxwz.biz.docments;

import androidx.annotation.RawRes;

import com.qx.wz.qxwz.bean.docments.DistributorDocRpc;
import com.qx.wz.qxwz.bean.docments.PartnerDocRpc;

/**
 * The server docs the app keeps: the preference key their JSON is stored under, the class it
 * parses to and the bundled default (0: none is bundled).
 */
public enum DocPath {
    //合伙人文案
    PARTNER("DOC_PARTNER", PartnerDocRpc.class, 0),
    //分销商文案
    DISTRIBUTOR("DOC_DISTRIBUTOR", DistributorDocRpc.class, 0);

    private final String path;
    private final Class<?> clz;
    @RawRes
    private final int res;

    DocPath(String path, Class<?> clz, @RawRes int res) {
        this.path = path;
        this.clz = clz;
        this.res = res;
    }

    public String getPath() {
        return path;
    }

    public Class<?> getClz() {
        return clz;
    }

    @RawRes
    public int getRes() {
        return res;
    }
}
