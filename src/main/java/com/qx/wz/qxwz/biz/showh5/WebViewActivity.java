/*
 * Hosts an H5 page in a single ShowH5Fragment placed in the act_web container and is reachable
 * through the "/info/web" route. initFragment resolves the URL and the two flags from the intent,
 * then passes them to the fragment as arguments. File-chooser results that arrive at the activity
 * go on to that same fragment. The two static helpers build the route with the "url" extra and, in
 * one of them, the right-icon flag.
 */
package com.qx.wz.qxwz.biz.showh5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.StringUtil;

@RootLayout(R.layout.act_web)
@Route(path = "/info/web", name = "H5加载链接")
public class WebViewActivity extends QxwzBaseActivity {


    @Autowired(name = "url")
    String mCurrentUrl;
    @Autowired(name = "NEED_ACQUIRE_PRODUCT_COUNT")
    boolean mNeedAcquireProductCount;
    @Autowired(name = "NEED_HIDE_TITLE_BAR_RIGHT_ICON")
    boolean mNeedHideRightIcon;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private static final int FILE_CHOOSER_RESULT_CODE = 10086;
    private ShowH5Fragment mShowH5Fragment;

    @AfterViews
    public void initFragment() {
        // Null when the intent carries no router raw URI, which sends the code to the plain "url"
        // extra below.
        String web_url = getIntent().getStringExtra(ARouter.RAW_URI);
        String url = getIntent().getStringExtra("url");
        if (StringUtil.isBlank(url)) url = getIntent().getStringExtra("URL"); // the native callers put it as "URL"
        if (StringUtil.isNotBlank(web_url) && isOpenConsoleUrlParse()) {
            // Take the part after "url=" only when it carries further query parameters
            String[] web_url_array = web_url.split("url=");
            if (web_url_array.length > 1 && web_url_array[1].length() > 0 && web_url_array[1].indexOf("&") != -1) {
                mCurrentUrl = web_url_array[1];
            } else {
                mCurrentUrl = url;
            }
        } else {
            mCurrentUrl = url;
        }
        // Re-read here with a false default, overriding whatever the fields held before this
        // method ran.
        mNeedAcquireProductCount = getIntent().getBooleanExtra("NEED_ACQUIRE_PRODUCT_COUNT", false);
        mNeedHideRightIcon = getIntent().getBooleanExtra("NEED_HIDE_TITLE_BAR_RIGHT_ICON", false);

        // After recreation the fragment manager already holds the restored fragment, so it is
        // reused rather than adding a second one, and its earlier arguments stay in force.
        if (getSupportFragmentManager().findFragmentById(R.id.act_web) instanceof ShowH5Fragment) {
            mShowH5Fragment = (ShowH5Fragment) getSupportFragmentManager().findFragmentById(R.id.act_web);
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mShowH5Fragment = new ShowH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", mCurrentUrl);
        bundle.putBoolean("NEED_ACQUIRE_PRODUCT_COUNT", mNeedAcquireProductCount);
        bundle.putBoolean("NEED_HIDE_TITLE_BAR_RIGHT_ICON", mNeedHideRightIcon);
        mShowH5Fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.act_web, mShowH5Fragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the file-chooser request is forwarded. mShowH5Fragment is set in initFragment,
        // which must have run before any result arrives.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            mShowH5Fragment.onResultInfo(resultCode, intent);
        }
    }


    public static void startRouterActivity(Context context, String url) {
        routerNavigation(context, ARouter.getInstance().build("/info/web").withString("url", url));
    }

    /** As above; hideRightIcon hides the title bar's right icon (NEED_HIDE_TITLE_BAR_RIGHT_ICON). */
    public static void startRouterActivity(Context context, String url, boolean hideRightIcon) {
        routerNavigation(context, ARouter.getInstance().build("/info/web").withString("url", url)
                .withBoolean("NEED_HIDE_TITLE_BAR_RIGHT_ICON", hideRightIcon));
    }

    /**
     * Always true, so a non-blank raw URI is always examined for an embedded "url=" value.
     */
    private boolean isOpenConsoleUrlParse() {
        return true;
    }
}
