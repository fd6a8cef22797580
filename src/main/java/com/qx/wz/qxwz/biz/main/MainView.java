/*
 * Runs the main screen's bottom tabs, title bar and badge dots for MainPresenter. The constructor
 * stores the context, the presenter and the starting index, and takes the fragment manager from
 * the activity. initView, run by the presenter's subscribe, then creates the badges, loads the
 * titles, adds one tab per MainTab value and finds the red-dot targets on two tab indicators. Tab
 * switches arrive in onTabChanged, which can open chat or login instead of selecting the tab.
 * mCurrentIndex is shared by touch handling, resume, tab changes and setCurrentTab to remember
 * which tab to restore.
 */
package com.qx.wz.qxwz.biz.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.BaseActivity;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventImMore;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.qxwz.biz.im.SobotUtils;
import com.qx.wz.qxwz.biz.login.LoginActivity;
import com.qx.wz.qxwz.biz.main.tab.AddFragmentTabHost;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.shopping.shoppingcart.ShoppingCartActivity;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.view.badgeview.BadgeFactory;
import com.qx.wz.view.badgeview.BadgeViewNew;

import org.greenrobot.eventbus.EventBus;

public class MainView extends MainContract.View implements TabHost.OnTabChangeListener, View.OnTouchListener {
    @BindView(android.R.id.tabhost)
    AddFragmentTabHost mTabHost;
    @BindView(R.id.titlebar1)
    View mTitleBar;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.iv_right2)
    ImageView mIvMore;

    private Context mContext;
    private CharSequence mTitle;
    private String[] mTitles;
    private String[] mTitlesTop;
    /**
     * This is the tab that onResumeView restores. It is written by the constructor, onTouch,
     * successful tab changes and setCurrentTab.
     */
    private int mCurrentIndex;
    private FragmentManager mManager;
    /**
     * This is the tab selected right after setup. It stays 0 here, so the first tab shows until
     * onResumeView applies mCurrentIndex.
     */
    private int currentTab = 0;
    /**
     * This dot sits on the cart button mIvRight and is driven by updateRedDot.
     */
    private BadgeViewNew badgeView;
    /**
     * This dot sits on the TAB4 indicator's red icon (rightView), and badgeViewIm sits on the TAB2
     * icon (rightImView).
     */
    private BadgeViewNew badgeViewMine;
    private BadgeViewNew badgeViewIm;
    private TextView rightView;
    private TextView rightImView;

    private MainPresenter mPresenter;

    public MainView(Context context, View root, MainPresenter presenter, int current) {
        mContext = context;
        mPresenter = presenter;
        setView(root);
        mCurrentIndex = current;
        // The cast requires the context to be a FragmentActivity; any other context throws
        // ClassCastException.
        mManager = ((FragmentActivity) context).getSupportFragmentManager();
    }

    @Override
    public void initView() {
        badgeView = BadgeFactory.createDot(mContext);
        badgeViewMine = BadgeFactory.createDot(mContext);
        badgeViewIm = BadgeFactory.createDot(mContext);

        mTitle = Static.CONTEXT.getResources().getString(R.string.main_tab_1);
        mTvTitle.setText(Static.CONTEXT.getResources().getString(R.string.title_tab1));
        mTitles = Static.CONTEXT.getResources().getStringArray(
                R.array.main_titles_arrays);
        mTitlesTop = Static.CONTEXT.getResources().getStringArray(
                R.array.main_top_titles_arrays);

        // setup runs before initTabs so that tabs are added to a host already tied to the fragment
        // manager and the tabcontent container.
        mTabHost.setup(mContext, mManager, android.R.id.tabcontent);
        // setShowDividers exists only above GINGERBREAD_MR1, so dividers are removed on newer
        // releases only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }

        initTabs();
        mTabHost.setCurrentTab(currentTab);
        // The listener is attached after the first selection, so selecting currentTab does not run
        // onTabChanged.
        mTabHost.setOnTabChangedListener(this);
        // These lookups search inside the tab indicators, so they must follow initTabs. TAB4 gets
        // the mine dot and TAB2 gets the IM dot.
        View tabView = mTabHost.getTabWidget().getChildAt(MainTab.TAB4.getIdx());
        View tabViewMsg = mTabHost.getTabWidget().getChildAt(MainTab.TAB2.getIdx());
        rightView = tabView.findViewById(R.id.tab_red_icon);
        rightImView = tabViewMsg.findViewById(R.id.tab_red_icon);
    }
    @Override
    public void onResumeView() {
        // The remembered tab is selected again. An index of 2 is reset to 0 after being applied,
        // so the next resume falls back to the first tab unless something sets the index again.
        mTabHost.setCurrentTab(mCurrentIndex);
        if (mCurrentIndex==2) {
            mCurrentIndex = 0;
        }
    }

    /**
     * 更新右侧按钮红点
     */
    @Override
    public void updateRedDot(int num){
        // The cart dot changes only while the cart button is shown, and onTabChanged shows that
        // button only on TAB1.
        if(mIvRight.getVisibility() == View.VISIBLE) {
            MainUtil.showHideRedDot(badgeView, mIvRight, num);
        }
    }

    /**
     * 显示或隐藏我的tab红点
     */
    @Override
    public void showHideRedDot(boolean isShow){
        if(isShow){
            // Before initView, both the badge and rightView are null, so MainUtil turns this call
            // into a no-op.
            MainUtil.showRedDot(badgeViewMine, rightView);
        }else{
            MainUtil.hideRedDot(badgeViewMine, rightView);
        }
    }

    /**
     * 更新im的红点信息
     */
    @Override
    public void updateImMsg(int msgNum){
        MainUtil.showHideRedDot(badgeViewIm, rightImView, msgNum);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The tab that was current when an indicator is touched is recorded before any switch.
        // Returning false leaves the touch unconsumed, so normal tab selection still happens.
        mCurrentIndex = mTabHost.getCurrentTab();
        return false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The loop walks every indicator: only the current one is processed and selected, and the
        // rest are deselected. For TAB2, and for TAB3 while logged out, the loop returns early, so
        // mCurrentIndex and the title keep their old values and any later indicators are not
        // deselected.
        final int size = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < size; i++) {
            View v = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab()) {
                // TAB4 hides the title bar and uses the mine background colour for the translucent
                // bar. Every other tab shows the title bar over black. The cast assumes the
                // context is a BaseActivity.
                if (i == MainTab.TAB4.getIdx()) {
                    ((BaseActivity) mContext).setTranslucentColor(R.color.color_mine_bg_start);
                    mTitleBar.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventResume("MineFragment"));
                } else {
                    ((BaseActivity) mContext).setTranslucentColor(R.color.black);
                    mTitleBar.setVisibility(View.VISIBLE);
                }

                if (i == MainTab.TAB1.getIdx()) {
                    mIvRight.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EventResume("ProductFragment"));
                } else {
                    // Leaving TAB1 hides the cart button and also unbinds its dot, so the dot does
                    // not stay on a hidden view.
                    mIvRight.setVisibility(View.GONE);
                    MainUtil.hideRedDot(badgeView, mIvRight);

                }

                // TAB2 opens the Sobot chat instead of being recorded. The index and title stay as
                // they were, so onResumeView later reselects the previous tab.
                if(i == MainTab.TAB2.getIdx()) {
                    SobotUtils.startSobot(mContext);
                    return;
                }

                Logger.d("mCurrentIndex  = " + mCurrentIndex + "    i = " + i + "   isLogin " + ConfigUtil.isLogin());
                // On TAB3 while logged out, LoginActivity starts for a result, but only when the
                // host is MainActivity. Selection is skipped, so resume returns to the previous
                // tab.
                if (i == MainTab.TAB3.getIdx() && !ConfigUtil.isLogin()) {
                    if (mContext instanceof MainActivity) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        IntentUtil.startActivityForResult((MainActivity) mContext, intent, MainActivity.REQUEST_LOGIN);
                    }
                    return;
                }
                // This point is reached only for tabs that actually display. Both title arrays are
                // indexed by tab position, so each array needs one entry per tab.
                mCurrentIndex = i;
                v.setSelected(true);
                mTitle = mTitles[i];
                mTvTitle.setText(mTitlesTop[i]);
            } else {
                v.setSelected(false);
            }
        }
    }

    private void initTabs() {
        MainTab[] tabs = MainTab.values();
        final int size = tabs.length;
        for (int i = 0; i < size; i++) {
            MainTab mainTab = tabs[i];
            // The tag is the tab name followed by this object's toString. getCurrentFragment looks
            // fragments up by this same tag.
            TabHost.TabSpec tab = mTabHost.newTabSpec(mContext.getString(mainTab.getResName()) + this.toString());
            View indicator = View.inflate(mContext, R.layout.tab_indicator, null);

            TextView title = indicator.findViewById(R.id.tab_title);
            ImageView icon = indicator.findViewById(R.id.tab_icon);
            Drawable drawable = this.mContext.getResources().getDrawable(mainTab.getResIcon());
            icon.setImageDrawable(drawable);

            title.setText(mContext.getString(mainTab.getResName()));
            tab.setIndicator(indicator);
            // Each tab's content is the fragment class from MainTab, and indicator position i
            // follows the order of MainTab.values().
            mTabHost.addTab(tab, mainTab.getClz(), null);
            // The touch listener lets onTouch record the current index before a switch.
            mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
    }

    private Fragment getCurrentFragment() {
        // This returns the fragment attached under the current tab's tag, which initTabs built.
        return mManager.findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    public void setCurrentTab(int index) {
        // This follows the same rule as onTabChanged: TAB2 opens chat without switching tabs. Any
        // other index is remembered for resume and selected, which runs onTabChanged and its login
        // check for TAB3.
        if(index == MainTab.TAB2.getIdx()) {
            SobotUtils.startSobot(mContext);
            return;
        }
        mCurrentIndex = index;
        mTabHost.setCurrentTab(index);
    }

    /**
     * 购物车跳转
     */
    @OnClick(R.id.iv_right)
    public void goShoppingList() {
        // The cart opens only for logged-in users; otherwise the login screen opens instead.
        if (ConfigUtil.isLogin()) {
            IntentUtil.startActivity(mContext, ShoppingCartActivity.class);
        } else {
            ConfigUtil.goLogin(mContext);
        }
    }

    /**
     * im更多
     */
    @OnClick(R.id.iv_right2)
    public void imMore() {
        // Clicking the more button only posts EventImMore; EventBus subscribers decide what
        // happens next.
        EventBus.getDefault().post(new EventImMore());
    }
}
