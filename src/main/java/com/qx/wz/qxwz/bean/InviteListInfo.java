/*
 * Holds the invitation records as a list, each entry carrying a row number, the invitee name and a
 * creation time string.
 */
package com.qx.wz.qxwz.bean;

import java.util.List;

/**
 * 邀请记录
 */
public class InviteListInfo {
    private List<InviteListBean> inviteList;

    public List<InviteListBean> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<InviteListBean> inviteList) {
        this.inviteList = inviteList;
    }

    public static class InviteListBean {
        /**
         * Row is a value of its own rather than the list index, so it need not match the entry's
         * position in inviteList; unset it reads as 0.
         */
        private int row;
        private String inviteeName;
        private String gmtCreate;

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public String getInviteeName() {
            return inviteeName;
        }

        public void setInviteeName(String inviteeName) {
            this.inviteeName = inviteeName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}
