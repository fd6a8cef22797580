/*
 * Groups a list of URL policies with a total count and a selected position; the fields are set
 * independently, so nothing here keeps total or selectPos in step with the list's size.
 */
package com.qx.wz.utils.appconfig;

import java.util.List;

public class UrlsRpc {
    private int total;
    private int selectPos;
    private List<UrlPolicyRpc> urlPolicyList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public List<UrlPolicyRpc> getUrlPolicyList() {
        return urlPolicyList;
    }

    public void setUrlPolicyList(List<UrlPolicyRpc> urlPolicyList) {
        this.urlPolicyList = urlPolicyList;
    }
}
