package com.qx.wz.view.empty;

/**
 * 空页面类型, chosen by EmptyViewStub.showEmptyUi.
 */
public enum EmptyTypeEnum {
    /**
     * 普通空页面 (icon + message)
     */
    VIEW_COMMON,
    /**
     * 带按钮的空页面
     */
    VIEW_COMMON_WITH_BUTTON,
    /**
     * 网络错误
     */
    VIEW_ERROR_NETWORK,
    /**
     * 系统错误
     */
    VIEW_ERROR_SYSTEM
}
