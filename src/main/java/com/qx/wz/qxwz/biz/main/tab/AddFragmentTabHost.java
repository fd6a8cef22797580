/*
 * Switches fragments in one container as the TabHost changes tabs. setup stores the
 * FragmentManager and container id and routes the host's own tab-change callback here, and addTab
 * records a TabInfo for each tag. doTabChanged hides the last tab's fragment, then either adds the
 * new tab's fragment on its first visit or shows it again. onAttachedToWindow links each TabInfo
 * to a fragment the manager already holds under its tag and hides all but the current one.
 * mAttached keeps onTabChanged from starting transactions while detached, and an outside listener
 * is called after each switch.
 */
package com.qx.wz.qxwz.biz.main.tab;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A FragmentTabHost that adds each tab's fragment once and then only hides and shows it, so a tab
 * keeps its views and state when the user switches away and back.
 */
public class AddFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Tabs in the order they were added; getTabInfoForTag scans this list and returns the first
     * tag that matches, so a later duplicate tag is never reached.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabHost.OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is currently shown. doTabChanged compares it by identity to skip the
     * work when the same tab is chosen again; it is null before any tab is shown or when the
     * current tag matches no tab.
     */
    private TabInfo mLastTab;
    private boolean mAttached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the fragment is created on first selection or found under the tab's tag in
         * the FragmentManager.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /** The tab's own content is an empty view; the fragment lives in the container. */
    private static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public AddFragmentTabHost(Context context) {
        super(context, null);
    }

    public AddFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @deprecated needs a FragmentManager: use {@link #setup(Context, FragmentManager, int)}.
     */
    @Override
    @Deprecated
    public void setup() {
        throw new IllegalStateException("Must call setup() that takes a Context and FragmentManager");
    }

    /**
     * The layout must hold a TabWidget (android.R.id.tabs) and a FrameLayout
     * (android.R.id.tabcontent); the fragments go into containerId.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup() looks up the TabWidget and tab content in the layout, and it must run
        // before any addTab.
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        if (getId() == View.NO_ID) {
            setId(android.R.id.tabhost);
        }
        // Registers this object with TabHost itself, because the override below only stores an
        // outside listener and so cannot replace this routing.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(TabHost.OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);

        // While the host is detached, the lookup is left to onAttachedToWindow, which does it for
        // every tab.
        if (mAttached) {
            // A fragment restored for this tag stays hidden until its tab is chosen.
            info.fragment = mFragmentManager.findFragmentByTag(tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                ft.hide(info.fragment);
                ft.commit();
            }
        }

        mTabs.add(info);
        // TabHost.addTab can select the first tab and fire onTabChanged, so the TabInfo is put in
        // mTabs before this call so that getTabInfoForTag can find it.
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();

        // Picks up fragments that already exist (e.g. restored ones) and hides all but the
        // current tab's.
        FragmentTransaction ft = null;
        for (TabInfo tab : mTabs) {
            tab.fragment = mFragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    mLastTab = tab;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }

        // From here on, onTabChanged runs transactions itself. The hides collected above and the
        // current tab's add or show are committed together.
        mAttached = true;
        ft = doTabChanged(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the commit at once, so the current tab's fragment is in place when attaching
            // finishes rather than on a later pass of the main loop.
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // While detached, only the outside listener is told of the change; the fragment switch is
        // left to onAttachedToWindow, which shows whatever tab is current then.
        if (mAttached) {
            FragmentTransaction ft = doTabChanged(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId, FragmentTransaction ft) {
        TabInfo newTab = getTabInfoForTag(tabId);
        // Example: going from tab "a" to tab "b" hides a's fragment and then adds b's fragment
        // under tag "b" on its first visit, or shows it on a later one. Choosing "b" again changes
        // nothing and returns ft as given, which may be null.
        if (mLastTab != newTab) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }
            if (mLastTab != null && mLastTab.fragment != null) {
                ft.hide(mLastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // The FragmentFactory builds the class stored in the TabInfo, and the
                    // arguments are set before add so that they are there when the fragment is
                    // created.
                    newTab.fragment = mFragmentManager.getFragmentFactory()
                            .instantiate(mContext.getClassLoader(), newTab.clss.getName());
                    newTab.fragment.setArguments(newTab.args);
                    ft.add(mContainerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            mLastTab = newTab;
        }
        return ft;
    }

    private TabInfo getTabInfoForTag(String tabId) {
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                return tab;
            }
        }
        return null;
    }
}
