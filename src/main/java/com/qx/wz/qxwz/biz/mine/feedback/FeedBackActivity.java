/*
 * Hosts the feedback screen. Once views are bound, it builds a presenter and a FeedBackView over
 * the bound root view, attaches them and calls subscribe, which makes the view set itself up.
 * Image-picker results come back here through onActivityResult and go to the presenter, which
 * merges them into the image list and starts uploads. onDestroy detaches the presenter and drops
 * it. Other screens open this one by route path through startRouterActivity.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;

/**
 * 意见反馈
 */

@RootLayout(R.layout.act_feedback)
@Route(path = "/user/feedback",extras = 1000,name = "建议反馈")
public class FeedBackActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titlebar1)
    RelativeLayout titlebar1;

    private FeedBackContract.Presenter mPresenter;
    private FeedBackView mFeedBackView;

    @AfterViews
    void onCreate() {
        mTvTitle.setText(getContext().getString(R.string.feedback_title));
        mTvLeft.setVisibility(View.VISIBLE);
        // The presenter must exist before FeedBackView is built, because the view keeps it for the
        // submit button and the image block. attachView must run before subscribe, since subscribe
        // only reaches initViews when a view is attached.
        mPresenter = new FeedBackPresenter();
        mFeedBackView = new FeedBackView(this, mView, mPresenter);
        mPresenter.attachView(mFeedBackView);
        mPresenter.subscribe();
    }

    @OnClick(R.id.tv_left)
    public void close(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 开启此Activity的方法
     *
     * @param context {@link Context}
     */
    public static void startRouterActivity(Context context) {
        // This path must match the path in the @Route annotation, or ARouter cannot resolve this
        // activity.
        Postcard postcard = ARouter.getInstance().build("/user/feedback");
        routerNavigation(context, postcard);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // images picked in the image picker
        if (requestCode == Constant.CHOOSE_IMAGE_ACTIVITY_CODE) {
            Bundle extras = null;
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                extras = data.getExtras();
                if (ObjectUtil.nonNull(extras) && ObjectUtil.nonNull(extras.getSerializable("extra_result_items"))) {
                    ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    Logger.e(TAG, "imageItems size : " + imageItems.size());
                    // The list is the whole current selection, not only the added items.
                    // updateImageList keeps the beans already shown for paths it still contains
                    // and uploads only paths it has not seen before.
                    mPresenter.updateImageList(imageItems);
                }
            }
        }
    }
}
