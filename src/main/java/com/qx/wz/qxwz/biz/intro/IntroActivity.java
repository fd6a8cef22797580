/*
 * Shows a four-page intro pager. initData builds the page descriptions, and initViews turns each
 * one into an IntroViewItem and gives the list to an IntroAdapter on the ViewPager. Only the last
 * page shows the enter button, and the back key skips the default handling. On Lollipop and later
 * the status bar is tinted.
 */
package com.qx.wz.qxwz.biz.intro;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.SystemStatusManager;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

@RootLayout(R.layout.act_intro)
@Route(path = "/splash/intro", name = "引导页面")
public class IntroActivity extends QxwzBaseActivity {
    private List<IntroItem> mIntroList;
    private PageIndicatorView pageIndicatorView;

    @AfterViews
    void onCreate() {
        initData();
        initViews();
    }

    @Override
    public void setTranslucentStatus(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window localWindow = getWindow();
            localWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemStatusManager systemStatusManager = new SystemStatusManager(this);

            systemStatusManager.setStatusBarTintEnabled(true);

            systemStatusManager.setStatusBarTintResource(resId);

            getWindow().getDecorView().setFitsSystemWindows(true);
        }
    }

    private void initData() {
        mIntroList = new ArrayList<>(4);
        mIntroList.add(new IntroItem(R.mipmap.intro_01, R.string.intro_01_01, R.string.intro_01_02, false));
        mIntroList.add(new IntroItem(R.mipmap.intro_02, R.string.intro_02_01, R.string.intro_02_02, false));
        mIntroList.add(new IntroItem(R.mipmap.intro_03, R.string.intro_03_01, R.string.intro_03_02, false));
        // Only this last item sets showEnterBt, so page four is the only page with the enter
        // button.
        mIntroList.add(new IntroItem(R.mipmap.intro_04, R.string.intro_04_01, R.string.intro_04_02, true));
    }

    private void initViews() {
        IntroAdapter adapter = new IntroAdapter();
        adapter.setData(createPageList());
        ViewPager viewPager = (ViewPager) findViewById(R.id.intro_viewPager);
        viewPager.setAdapter(adapter);
        pageIndicatorView = (PageIndicatorView) findViewById(R.id.intro_pageIndicatorView);

    }

    @NonNull
    private List<View> createPageList() {
        List<View> viewList = new ArrayList<>();
        for (IntroItem item : mIntroList) {
            viewList.add(new IntroViewItem(this).init(item));
        }
        return viewList;
    }

    /**
     * Resource ids for one page: a background drawable and two strings, plus whether the enter
     * button is shown.
     */
    public static class IntroItem {
        @DrawableRes
        public int bgDrawableRes;
        @StringRes
        public int txtRes01;
        @StringRes
        public int txtRes02;
        public boolean showEnterBt;

        public IntroItem(int bgDrawableRes, int txtRes01, int txtRes02, boolean showEnterBt) {
            this.bgDrawableRes = bgDrawableRes;
            this.txtRes01 = txtRes01;
            this.txtRes02 = txtRes02;
            this.showEnterBt = showEnterBt;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
