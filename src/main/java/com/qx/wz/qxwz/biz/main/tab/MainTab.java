/*
 * Lists the four bottom tabs of the main screen; each holds its position, its title and icon
 * resource ids, and the Fragment class shown for it.
 */
package com.qx.wz.qxwz.biz.main.tab;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.controlcenter.ControlCenterFragment;
import com.qx.wz.qxwz.biz.im.ImFragment;
import com.qx.wz.qxwz.biz.mine.MineFragment;
import com.qx.wz.qxwz.biz.product.ProductFragment;

/**
 * 首页底部的tab，顺序即tab的位置（idx）
 */
public enum MainTab {

    /** 首页（商城） */
    TAB1(0, R.string.main_tab_1, R.drawable.tab_icon_home, ProductFragment.class),

    /** 在线客服：选中时打开客服页面 */
    TAB2(1, R.string.main_tab_2, R.drawable.tab_icon_im, ImFragment.class),

    /** 控制台：需要登录 */
    TAB3(2, R.string.main_tab_3, R.drawable.tab_icon_console, ControlCenterFragment.class),

    /** 我的 */
    TAB4(3, R.string.main_tab_4, R.drawable.tab_icon_mine, MineFragment.class);

    /**
     * Position of the tab. For every constant as declared it equals ordinal(), so the two must be
     * kept in step when adding or reordering tabs.
     */
    private final int idx;
    private final int resName;
    private final int resIcon;
    private final Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
