/*
 * Hosts the company information change screen. Once views are bound, it sets the title, shows the
 * back control, builds the presenter and the CompanyChangeView helper, attaches one to the other
 * and subscribes. Image picker results are routed by request code: auth images go to the presenter
 * for upload, and ID card images go to the view helper. Smart verification events are forwarded to
 * the view, and onDestroy detaches the presenter so late callbacks stop reaching the view.
 */
package com.qx.wz.qxwz.biz.auth.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.qxwz.biz.common.view.IdCardAuthGreyView;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;

@RootLayout(R.layout.act_company_change)
@Route(path = "/auth/modify-company",extras = 1000,name = "\u4f01\u4e1a\u4fe1\u606f\u53d8\u66f4")
public class CompanyChangeActivity extends QxwzBaseActivity   {
    @BindView(R.id.view) View mView;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_center) TextView mTvTitle;
    private CompanyChangePresenter mPresenter;
    private CompanyChangeView mCompanyChangeView;

    /**
     * Runs once views are bound. attachView must come before subscribe, because subscribe only
     * does its work when the presenter has a view: capturing the context, initializing the view
     * and loading the stored auth info and the captcha switch.
     */
    @AfterViews
    void onCreate() {
        mTvTitle.setText(getContext().getString(R.string.auth_company_right_change_title));
        mTvLeft.setVisibility(View.VISIBLE);
        mPresenter = new CompanyChangePresenter();
        mCompanyChangeView = new CompanyChangeView(this, mView, mPresenter);
        mCompanyChangeView.setContext(this);
        mPresenter.attachView(mCompanyChangeView);
        mPresenter.subscribe();

    }

    @OnClick(R.id.tv_left)
    public void close(View view) {
        finish();
    }

    /**
     * Forwards a smart verification event's code bean to the view as a successful result. Other
     * event types and null beans are ignored. Events that arrive before onCreate has built the
     * view helper are ignored too.
     */
    @Override
    public void onEventOnUI(EventClass event) {
        if (ObjectUtil.isNull(event)) {
            return;
        }
        if (event instanceof EventSmartH5) {
            SmartCodeBean smartCodeBean = ((EventSmartH5) event).getSmartCodeBean();
            if (ObjectUtil.nonNull(mCompanyChangeView) && ObjectUtil.nonNull(smartCodeBean)) {
                mCompanyChangeView.smartVerifyResult(true, smartCodeBean);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Detaching before the super call stops view updates from network callbacks that are still
        // in flight. Nulling the field makes the guard skip any repeat call.
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    public static void startRouterActivity(Context context){
        routerNavigation(context, ARouter.getInstance().build("/auth/modify-company"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.d("requestCode : " + requestCode);
        Logger.d("resultCode : " + resultCode);
        // Both picker branches read their list from this intent, so a result with no intent exits
        // here.
        if (ObjectUtil.isNull(data)) return;

        //1: 企业认证图片选择返回，101: 身份证图片选择返回
        switch (requestCode) {
            case 1: {

                // Only RESULT_CODE_ITEMS carries a picked list. Any other result code is ignored.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    Bundle bundle = data.getExtras();
                    if (ObjectUtil.nonNull(bundle) && ObjectUtil.nonNull(bundle.getSerializable("extra_result_items"))) {
                        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logger.d("imageItems size : " + imageItems.size());
                        // The presenter compresses the first picked image, uploads it and shows it
                        // as the auth image.
                        mPresenter.handleAuthImg(imageItems);
                    }
                }

                break;
            }

            // ID card picks go to the view helper, not to the presenter, and only if the helper
            // has already been built.
            case IdCardAuthGreyView.CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE:{
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    Bundle bundle = data.getExtras();
                    if (ObjectUtil.nonNull(bundle) && ObjectUtil.nonNull(bundle.getSerializable("extra_result_items"))) {
                        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logger.d("imageItems size : " + imageItems.size());
                        if (ObjectUtil.nonNull(mCompanyChangeView)) {
                            mCompanyChangeView.updateIdCardAuthView(imageItems);
                        }
                    }
                }
            }
            break;

        }
    }

}
