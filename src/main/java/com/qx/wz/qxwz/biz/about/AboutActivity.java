/*
 * Hosts the About screen on the act_about layout, reachable through the "/user/about" route. Once
 * the views are bound, it creates the presenter and the view wrapper and connects them. onDestroy
 * disconnects them again.
 */
package com.qx.wz.qxwz.biz.about;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.act_about)
@Route(name = "关于", path = "/user/about")
public class AboutActivity extends QxwzBaseActivity {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvBack;

    private AboutPresenter mPresenter;

    /**
     * attachView must come before subscribe, because subscribe calls initViews on the attached
     * view.
     */
    @AfterViews
    void onCreate(){
        mTvTitle.setText(getString(R.string.item_horizontal_about));
        mTvBack.setVisibility(View.VISIBLE);

        mPresenter = new AboutPresenter();
        AboutView view = new AboutView(this,mView,mPresenter);
        // The activity is passed as the provider for the view wrapper.
        view.setProvider(this);
        mPresenter.attachView(view);
        mPresenter.subscribe();
    }

    @OnClick({R.id.tv_left})
    public void close(View view){
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only once. Clearing the field makes any later onDestroy skip this block.
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
