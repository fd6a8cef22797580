/*
 * Builds the personal authentication form once its views exist: it reads the arguments and creates
 * or reuses a PersonApplyPresenter with the page source. It then wraps the root view in a
 * PersonApplyView, attaches it and calls subscribe to start the initial loads. Becoming visible
 * afterwards refreshes the captcha image, and destruction detaches and drops the presenter.
 */
package com.qx.wz.qxwz.biz.auth.apply.person;

import android.os.Bundle;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.util.freetry.FreeTryManager;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

@RootLayout(R.layout.frag_auth_apply_person)
public class PersonApplyFragment extends QxwzBaseFragment {
    private boolean isPrepared = false;
    PersonApplyView mPersonView;
    private PersonApplyPresenter mPresenter;
    public String mPageSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page source is read here, and read again from the arguments after the views are
        // built only if it is still blank.
        mPageSource = FreeTryManager.getPageSource(getArguments());
    }

    @AfterViews
    void onCreate() {
        Logger.d("rootView: " + mRootView);

        int selectPosition = 0;
        String userName = null;
        String customUse = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            userName = bundle.getString("key_name");
            customUse = bundle.getString("key_custom_use");
            selectPosition = bundle.getInt("key_use_key");
            if (StringUtil.isBlank(mPageSource)) {
                mPageSource = FreeTryManager.getPageSource(bundle);
            }
        }

        if (mPresenter == null) {
            mPresenter = new PersonApplyPresenter<>(getActivity(), mPageSource);
        }
        mPersonView = new PersonApplyView(getContext(), mPresenter);
        // Default values apply only when a name was passed. selectPosition is whatever key_use_key
        // held, which is -1 when PersonApplyActivity had no such extra.
        if (userName != null) {
            mPersonView.setDefaultValue(userName, customUse, selectPosition);
        }
        mPersonView.setView(mRootView);
        // attachView must precede subscribe, because subscribe calls initView on mMvpView and
        // takes the view from getMvpView.
        mPresenter.attachView(mPersonView);
        mPresenter.subscribe();

        isPrepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isPrepared stops visibility changes that arrive before the views are built from
        // requesting a captcha.
        if (isVisibleToUser && isPrepared) {
            if (ObjectUtil.nonNull(mPresenter)) {
                mPresenter.getImgVerify();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ObjectUtil.nonNull(mPresenter)){
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
