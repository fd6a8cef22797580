/*
 * Drives the mine screen; subscribe creates the repository and caches the attached view, so it
 * must run after attachView and before any other call. On each resume the screen scrolls up and,
 * if logged in, fetches MineData with the stored token. Every field of the response goes to the
 * view, and bus events are posted for the tab red dot, a web reload and error panels. Click
 * handlers send logged-out users to login for every entry except about, logout and the login
 * button itself, and otherwise open the matching screen. The last loaded data and auth level
 * decide the invite link and the auth screen.
 */
package com.qx.wz.qxwz.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import butterknife.OnClick;
import butterknife.OnLongClick;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.MineData;
import com.qx.wz.qxwz.bean.eventbus.EventMineRedDot;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.qxwz.bean.eventbus.MineErrorNetWork;
import com.qx.wz.qxwz.bean.eventbus.MineErrorSystem;
import com.qx.wz.qxwz.biz.about.AboutActivity;
import com.qx.wz.qxwz.biz.auth.AuthRightActivity;
import com.qx.wz.qxwz.biz.auth.AuthUtil;
import com.qx.wz.qxwz.biz.auth.apply.AuthApplyActivity;
import com.qx.wz.qxwz.biz.common.net.QxMaybeObserver;
import com.qx.wz.qxwz.biz.common.view.ConfirmDialog;
import com.qx.wz.qxwz.biz.invite.InviteActivity;
import com.qx.wz.qxwz.biz.login.LoginActivity;
import com.qx.wz.qxwz.biz.mine.workorder.WorkOrderListActivity;
import com.qx.wz.qxwz.biz.security.ScySettingActivity;
import com.qx.wz.qxwz.biz.shopping.myInvoice.MyInvoiceActivity;
import com.qx.wz.qxwz.biz.shopping.myOrder.MyOrderActivity;
import com.qx.wz.qxwz.biz.shopping.shoppingcart.ShoppingCartActivity;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.BuildUtil;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.StringUtil;

import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *  我的Fragment的逻辑
 */
final class MinePresenter extends MineContract.Presenter {

    /**
     * Set in subscribe from getMvpView; null before that.
     */
    private MineView mMineView;
    private MineDataRepository mRepository;
    /**
     * Last successful response, read by clickInviteImg for the jump link; null until the first
     * load succeeds.
     */
    private MineData mMineData;
    /**
     * Auth level from the last response; it stays 0 until data arrives, which sends checkAuthRight
     * to the auth-right screen.
     */
    private int mAuth;
    /**
     * The activity passed in by the fragment, used to launch screens and read strings.
     */
    private Context mContext;

    public MinePresenter(Context context) {
        this.mContext=context;
    }

    @Override
    public void subscribe() {
        mRepository = new MineDataRepository();
        mMineView = this.getMvpView();
    }

    private Map<String, String> getParams() {
        // Holds only the token, read at call time so a fresh login is picked up.
        Map<String, String> params = new HashMap<>(1);
        params.put("token", ConfigUtil.getToken());
        return params;
    }

    /**
     * When logged out, no request is made. The logout button is hidden, all three counters are
     * reset to 0 and the cart and tab dots are hidden. Name, type and image keep whatever they showed last.
     */
    @Override
    public void aquireMineData() {
        // Login state is checked on every call, so logging out elsewhere shows at the next resume.
        if (ConfigUtil.isLogin()) {
            mMineView.setLogoutVis(true);
            doAquireMineData(getParams());
        } else {
            mMineView.setLogoutVis(false);
            mMineView.setCountStayPayOrder(0);
            mMineView.setCountStayUseCoupons(0);
            mMineView.setCountStayUseRedeemCode(0);
            mMineView.hideCartRedPoint();
            handleShowMineRed(false);
        }

    }

    private void doAquireMineData(Map<String, String> params) {
        mRepository.getMineData(params)
                .filter(new Predicate<MineData>() {
                    @Override
                    public boolean test(@NonNull MineData mineData) throws Exception {
                        return mineData != null;
                    }
                })
                .subscribe(new QxMaybeObserver<MineData>(){
                    @Override
                    public void onSucceed(MineData mineData) {
                        Logger.d("onSucceed: " + mineData);
                        mMineData = mineData;
                        handleMineData(mineData);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        Logger.e("onFailed: " + e);
                        checkErrorNetworkOrSystem(e);
                    }

                    // For a Maybe, completing without a value means the filter dropped a null
                    // response, so it is reported as a server error.
                    @Override
                    public void onComplete() {
                        Logger.e("onComplete");
                        mMineView.showToast("服务器错误");
                    }
                });
    }
    /**
     * Maps the error code to an error panel: 404 posts MineErrorNetWork, 503 posts
     * MineErrorSystem, and codes outside 400 to 599 post nothing, leaving the screen as it was.
     */
    private void checkErrorNetworkOrSystem(RxException e){
        if (e!=null){
            int code=e.getCode();
            if (code>=400&&code<500){
                EventBus.getDefault().post(new MineErrorNetWork());
            }else if (code>=500&&code<600){
                EventBus.getDefault().post(new MineErrorSystem());
            }
        }
    }

    /**
     * Blank strings leave the matching view text unchanged, whereas the counters, icon, about dot
     * and cart dot are always overwritten by the response.
     */
    private void handleMineData(MineData mineData){
        String userName = mineData.getUserName();
        handleUserName(userName);

        int userType = mineData.getUserType();
        handleUserType(userType);

        String userTypeStr = mineData.getUserTypeStr();
        handleUserTypeStr(userTypeStr);

        // handleAuth stores mAuth, which later taps on the auth entry read.
        handleAuth(mineData);

        String authStr = mineData.getAuthStr();
        handleAuthStr(authStr);

        int countStayPayOrder = mineData.getCountStayPayOrder();
        handleCountStayPayOrder(countStayPayOrder);

        int countStayUseCoupons = mineData.getCountStayUseCoupons();
        handleCountStayUseCoupons(countStayUseCoupons);

        int countStayUseRedeemCode = mineData.getCountStayUseRedeemCode();
        handleCountStayUseRedeemCode(countStayUseRedeemCode);

        boolean about = mineData.isAbout();
        handleAbout(about);

        boolean showMineRed = mineData.isShowMineRed();
        // Posted on every load, so the tab red dot follows the server flag, false included.
        handleShowMineRed(showMineRed);

        // The posted name differs from the one MineFragment listens for, so it does not reload
        // this screen.
        notifyWebViewReload();

        MineData.ActivityImageInfoBean activityImageInfo = mineData.getActivityImageInfo();
        handleActivityImageInfo(activityImageInfo);

        handMineCartRedPoint(mineData);

    }

    private void handleActivityImageInfo(@NonNull MineData.ActivityImageInfoBean activityImageInfo){
        // Nothing is hidden when the link is missing, so an image from an earlier response stays
        // on screen.
        if(ObjectUtil.nonNull(activityImageInfo) && !TextUtils.isEmpty(activityImageInfo.getImageUrl())){
            mMineView.showInviteImg(activityImageInfo.getImageUrl());
        }
    }

    private void notifyWebViewReload(){
        EventBus.getDefault().post(new EventResume("WebReload"));
    }

    private void handleUserName(String userName) {
        if(StringUtil.isNotBlank(userName)){
            mMineView.setUserName(userName);
            // The non-blank name is also saved to shared preferences; the repository's logout
            // clears it again.
            SharedUtil.setUserName(userName);
        }
    }

    private void handleUserType(int usertype) {
        mMineView.showIcon(AuthUtil.getIconResByuserType(usertype));
    }

    private void handleUserTypeStr(String authStr){
        if(StringUtil.isNotBlank(authStr)){
            // The unverified label is shown as the personal-user label; any other non-blank text
            // is shown as is.
            String s = "未认证".equals(authStr) ? "个人用户" : authStr ;
            mMineView.setUserType(s);
        }
    }


    private void handleAuth(MineData mineData){
        if(!ObjectUtil.isNull(mineData)){
            mAuth = mineData.getAuth();
            String authButtonStr;
            // Levels 1 and 5 get the auth_right_go text and any other level the auth_right_check
            // text.
            if(mAuth==1||mAuth==5){
                authButtonStr=mContext.getResources().getString(R.string.auth_right_go);
            }else {
                authButtonStr=mContext.getResources().getString(R.string.auth_right_check);
            }
            mMineView.setAuthBtn(authButtonStr,true);
        }

    }

    private void handleAuthStr(String authStr){
        if(StringUtil.isNotBlank(authStr)){
            mMineView.setCertification(authStr);
        }

    }
    private void handleCountStayPayOrder(int count){
        mMineView.setCountStayPayOrder(count);
    }

    private void handleCountStayUseCoupons(int count){
        mMineView.setCountStayUseCoupons(count);
    }

    private void handleCountStayUseRedeemCode(int count){
        mMineView.setCountStayUseRedeemCode(count);
    }

    private void handleAbout(boolean hasNew){
        // Follows the server's about flag on every load, both showing and hiding the dot.
        if(hasNew){
            mMineView.showAboutRedPoint();
        }else {
            mMineView.hideAboutRedPoint();
        }
    }

    private void handMineCartRedPoint(MineData mineData){
        if(mineData != null){
            // Any positive cart count shows the dot; zero or a negative count hides it.
            if(mineData.getCartCount() > 0){
                mMineView.showCartRedPoint();
            }else{
                mMineView.hideCartRedPoint();
            }
        }
    }

    private void handleShowMineRed(boolean isShow){
        // The flag is only posted on the bus; the presenter keeps no copy of it.
        EventBus.getDefault().post(new EventMineRedDot(isShow));
    }

    @OnClick(R.id.btn_login_or_register)
    public void goLoginorReg() {
        IntentUtil.startActivity(mContext, LoginActivity.class);
    }

    @OnClick(R.id.iv_invite_out)
    public void clickInviteImg() {
        // A logged-in user with no loaded data or no jump link gets no response to the tap.
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else if(ObjectUtil.nonNull(mMineData) && ObjectUtil.nonNull(mMineData.getActivityImageInfo())
                && !TextUtils.isEmpty(mMineData.getActivityImageInfo().getJumpUrl())){
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("URL", mMineData.getActivityImageInfo().getJumpUrl());
            IntentUtil.startActivity(mContext, intent);
        }
    }


    @OnClick(R.id.ll_invite_cont)
    public void clickInvite() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goInvite");
            IntentUtil.startActivity(mContext, InviteActivity.class);
        }
    }

    @OnClick(R.id.tv_goto_unpay)
    public void goUnpay() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goUnpay");
            goMyOrderActivity();
        }
    }

    @OnClick(R.id.tv_coupon)
    public void goCoupon() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goCoupon");
            Intent intent = new Intent(mContext, WebViewActivity.class);
            // The coupon and redeem-code pages open in WebViewActivity with a fixed link passed
            // under the URL extra.
            intent.putExtra("URL", "https://m.mobile-store.example/coupon.html?embed=app");
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @OnClick(R.id.tv_redeem_code)
    public void goRedeemCode() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goRedeemCode");
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("URL", "https://m.mobile-store.example/redeem-code.html?embed=app");
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @OnClick(R.id.ll_cart_cont)
    public void goShoppingCart() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goCart");
            IntentUtil.startActivity(mContext, ShoppingCartActivity.class);
        }
    }

    @OnClick(R.id.item_order)
    public void goOrder() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goOrder");
            goMyOrderActivity();
        }
    }

    @OnClick(R.id.item_work_order)
    public void goWorkOrder(){
        if (!ConfigUtil.isLogin()) {
            IntentUtil.startActivity(mContext, LoginActivity.class);
        }else{
            Logger.d("goOrder");
            goWorkOrderActivity();
        }
    }

    @OnClick(R.id.item_invoice)
    public void goInvoice() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goInvoice");
            IntentUtil.startActivity(mContext,MyInvoiceActivity.class);
        }
    }

    @OnClick(R.id.item_security_settings)
    public void goSecurySetting() {
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            Logger.d("goSecurySetting");
            IntentUtil.startActivity(mContext,ScySettingActivity.class);
        }
    }
    /**
     * Opens without a login check, unlike the other entries.
     */
    @OnClick(R.id.item_about)
    public void goAbout() {
        Logger.d("goAbout");
        IntentUtil.startActivity(mContext,AboutActivity.class);
    }

    /**
     * Returning true consumes the long press, so it does not also trigger the about click.
     */
    @OnLongClick(R.id.item_about)
    public boolean showBuildInfo(){
        BuildUtil.printBuidInfos();
        return true;
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        Logger.d("logout");
        // Logout is requested only after the dialog is confirmed; the repository clears local
        // state once the server agrees.
        mMineView.showConfirmDialog(new ConfirmDialog.AListener() {
            @Override
            public boolean onSure() {
                mRepository.loginOut();
                return false;
            }
        });
    }

    @OnClick(R.id.item_auth_right)
    public void checkAuthRight(){
        if (!ConfigUtil.isLogin()){
            IntentUtil.startActivity(mContext,LoginActivity.class);
        }else {
            // Only level 1 opens the apply screen; every other level, 5 included, opens the
            // auth-right screen.
            if(mAuth==1){
                IntentUtil.startActivity(mContext,AuthApplyActivity.class);
            }else{
                IntentUtil.startActivity(mContext,AuthRightActivity.class);
            }
        }
    }

    /**
     * Closes the cached view after the base cleanup; this depends on subscribe having run, since
     * mMineView is set only there.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        mMineView.close();
    }

    private void goMyOrderActivity(){
        // Both the unpaid and order entries store 0 under WHEREFROM in the session before
        // launching the order list.
        SessionUtil.setInt("WHEREFROM", 0);
        IntentUtil.startActivity(mContext, MyOrderActivity.class);
    }

    private void goWorkOrderActivity(){
        IntentUtil.startActivity(mContext, WorkOrderListActivity.class);
    }

    @Override
    void onResume() {
        mMineView.scrollToTop();
        aquireMineData();
    }
}
