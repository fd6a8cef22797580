/*
 * View for the simple index screen. It loads a fixed home page in a WebView with a tagged user
 * agent and a JavaScript bridge named "protocal". Navigation away from the home address shows the
 * back icon and hides the bottom bar; returning restores both. Back on a sub-page reloads home,
 * while back on home closes the activity and kills the process. The protocol dialog, opened from
 * the button or from the page, reports the user's choice to the presenter.
 */
package com.qx.wz.qxwz.biz.protocal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.protocol.ProtocolRpc;
import com.qx.wz.qxwz.biz.common.dialog.CommonDialog2Fragment;
import com.qx.wz.qxwz.util.ProtocalDialogUtil;
import com.qx.wz.utils.ProcessUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SimpleIndexView extends SimpleIndexContract.View {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.iv_right)
    public ImageView mIvRight;
    @BindView(R.id.tv_title) public TextView mTvTitle;
    @BindView(R.id.bottom) public LinearLayout mLl;

    @BindView(R.id.webview)
    WebView webView;
    private final String TAG="xxxxx";
    /**
     * Home address: doUpdateVisitedHistory compares against it by exact string match, and back
     * reloads it.
     */
    private String URL="https://mobile.app.example/";
    SimpleIndexPresenter mPresenter;

    public SimpleIndexView(Context context,View view,SimpleIndexPresenter presenter) {
        mContext=context;
        setView(view);
        mPresenter=presenter;
    }


    @Override
    public void initViews() {
        //设置左侧为关闭图标
        mIvBack.setImageResource(R.mipmap.icon_close_big);
        mIvBack.setVisibility(View.INVISIBLE);
        //隐藏关闭和右侧按钮
        mIvClose.setVisibility(View.INVISIBLE);
        mIvRight.setVisibility(View.INVISIBLE);
        //开启JS支持
        webView.getSettings().setJavaScriptEnabled(true);
        // File access and DOM storage are enabled along with JavaScript, for the page's own
        // scripts.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);

        //当前页面使用特殊的UA,方便后台识别页面类型
        setUA();

        //设置WebClient,防止活动内的跳转不能正常执行
        webView.setWebViewClient(new MyClient());
        //查看或设置网页头标题
        webView.setWebChromeClient(new MyWebChromeClient());
        // The page opens the protocol dialog by calling protocal.show().
        webView.addJavascriptInterface(new WebViewJsBridge(), "protocal");
        webView.loadUrl(URL);
        JSHookAop.loadUrl(webView, URL);
    }

    //当前页面使用特殊的UA,方便后台识别页面类型
    private void setUA() {
        // 拼接UA
        Map<String, String> qxAgent = new HashMap<>();
        // These pairs are appended to the default agent as " key/value". HashMap order is not
        // fixed, so the two pairs may come in either order, for example " qxwz-from/embed3rd
        // qxwz-user-mode/view".
        qxAgent.put("qxwz-from", "embed3rd");
        qxAgent.put("qxwz-user-mode", "view");
        StringBuilder ua = new StringBuilder(webView.getSettings().getUserAgentString());

        Set<Map.Entry<String, String>> entrySet = qxAgent.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            ua.append(" ").append(entry.getKey()).append("/").append(entry.getValue());
        }
        webView.getSettings().setUserAgentString(ua.toString());
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    @OnClick(R.id.iv_back)
    void backClick(){
        // A visible back icon means the WebView is off the home page. Hiding it here also brings
        // the bottom bar back before home reloads.
        if (mIvBack.getVisibility()==View.VISIBLE){
            showBack(false);
            webView.loadUrl(URL);
            JSHookAop.loadUrl(webView, URL);
        }else{
            // On the home page, back finishes the activity and then kills the whole process.
            exitApp();
        }
    }


    @OnClick(R.id.bt_protocal)
    void myClick(){
        protocalClick();
    }
    /**
     * 显示/隐藏  左上角按钮
     * */
    private void showBack(boolean isVisible){
        // Back icon and bottom bar are always opposite: showBack(true) hides the bar with GONE,
        // while the icon is only made INVISIBLE and keeps its space.
        if (isVisible){
            mIvBack.setVisibility(View.VISIBLE);
        }else{
            mIvBack.setVisibility(View.INVISIBLE);
        }
        showBottom(!isVisible );
    }

    /**
     * 显示底部内容
     * */
    private void showBottom(boolean isVisible){
        if (!isVisible){
            mLl.setVisibility(View.GONE);
        }else{
            mLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出应用
     * */
    private void exitApp(){
        ((Activity) mContext).finish();
        ProcessUtil.killProcess();
    }

    /***
     * 显示协议Dialog
     */
    public void protocalClick() {
        // Reads the protocol stored locally; its version is what the negative button reports.
        ProtocolRpc rpc = ProtocalDialogUtil.Companion.getLocalProtocal(mContext);
        ProtocalDialogUtil.Companion.protocalDialog(rpc,
                mContext, new CommonDialog2Fragment.Builder.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        // Positive: stores version 0 and the screen stays.
                        mPresenter.agree(false,0);
                    }

                    @Override
                    public void onNegativeClick() {
                        // Negative: stores the protocol's version, and the presenter opens the
                        // login page and finishes this screen.
                        mPresenter.agree(true,rpc.getVersion());
                    }

                    @Override
                    public void onCloseClick() {

                    }
                }).show(((FragmentActivity) mContext).getSupportFragmentManager(), CommonDialog2Fragment.class.getName());


    }

    @Override
    public void showProtocal() {

    }

    public class WebViewJsBridge {
        @JavascriptInterface
        public void show() {
            // Called by the page's script through the bridge; it opens the same dialog as the
            // bottom button.
            protocalClick();
        }
    }
    //设置WebClient,防止活动内的跳转不能正常执行
    class MyClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load every link itself, so history updates reach
            // doUpdateVisitedHistory.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            // Runs on each history change, reloads included. Example: any address other than URL,
            // even one with an added "#", shows the back icon and hides the bottom bar.
            if (URL.equals(url)) {

                showBack(false);

            } else {
                showBack(true);

            }
        }



    }

    //查看或设置网页头标题
    class MyWebChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            // The title bar follows the title of each page loaded.
            mTvTitle.setText(title);
        }
    }
}
