package com.qx.wz.qxwz.biz.login;

import android.graphics.Bitmap;

import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.mvp.BaseView;
import com.qx.wz.mvp.IContract;
import com.qx.wz.qxwz.bean.UserInfo;

/**
 * Declares the view and presenter pair for the find-password screen. The presenter passes requests
 * for an image code and user info to the repository, and relays the results to the view through
 * showImgCode and dealUserInfoResult.
 */
public interface FindPasswordContract extends IContract {
    public abstract class View extends BaseView {
        //重新获取验证码
        public abstract void showImgCode(Bitmap imgCode);

        //初始化操作
        public abstract void initViews();

        /**
         * On failure the repository sends a null userInfo with isError true; on success, the data
         * with isError false.
         */
        public abstract void dealUserInfoResult(UserInfo userInfo, Boolean isError);
    }


    public abstract class Presenter extends BasePresenter<View> {
        /**
         * A result callback carrying the decoded bitmap; the request itself is getImgCodeFormNet.
         */
        public abstract void getImgCode(Bitmap imgCode);

        public abstract void getUserInfo( String userName, String imageCode);

        public abstract void getUserInfoResult(UserInfo userInfo, Boolean isError);

        public abstract void getImgCodeFormNet();
    }

}
