package com.qx.wz.qxwz.biz.common.interfaces;

import com.qx.wz.qxwz.biz.umsocialize.share.dialog.ShareBaseDialog;

/**
 * 分享item类型的点击接口
 */
public interface OnShareItemClickListener {
        /**
         * 点击的分享目标
         * @param item 回调参数
         *
         */
        void onItemClick(ShareBaseDialog.ShareTarget item);
}
