/*
 * Hosts the binding screen: it builds the presenter and the view wrapper once the layout is bound,
 * attaches them, and asks for data only while the page is visible to the user. Smart-verify
 * results arriving as events are passed to the view's verify widget, and destroying the fragment
 * detaches and drops the presenter.
 */
package com.qx.wz.qxwz.biz.login.unionlogin.binded;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.SmartCodeBean;
import com.qx.wz.qxwz.bean.ThirdPartyInfo;
import com.qx.wz.qxwz.bean.eventbus.EventSmartH5;
import com.qx.wz.utils.ObjectUtil;

@RootLayout(R.layout.frag_union_binded)
@SuppressLint("ValidFragment")
public class UnionBindedFragment extends QxwzBaseFragment{
    @BindView(R.id.frag_union_register_view)
    View mView;
    private UnionBindedPresenter mPresenter;

    private UnionBindedView mUnionBindedView;

    private ThirdPartyInfo mThirdPartyInfo;

    public UnionBindedFragment() {
    }

    /**
     * Needs the ValidFragment suppression above, since the system recreates fragments through the
     * empty constructor.
     */
    public UnionBindedFragment(ThirdPartyInfo thirdPartyInfo){
        mThirdPartyInfo = thirdPartyInfo;
        // Kept in the arguments too, so a fragment rebuilt by the system still has it.
        Bundle args = new Bundle();
        args.putParcelable("third_party", thirdPartyInfo);
        setArguments(args);
    }

    @AfterViews
    void onCreate() {
        // After recreation through the empty constructor the field is null, so the info is read
        // back from the arguments under the same key.
        if (ObjectUtil.isNull(mThirdPartyInfo) && ObjectUtil.nonNull(getArguments())) {
            mThirdPartyInfo = getArguments().getParcelable("third_party");
        }
        // Order matters: the view wrapper needs the presenter, and attachView must come before
        // subscribe because subscribe calls initView on the attached view.
        mPresenter = new UnionBindedPresenter();
        mUnionBindedView = new UnionBindedView(getContext(), mView, mPresenter, mThirdPartyInfo);
        mUnionBindedView.setProvider(this);
        mPresenter.attachView(mUnionBindedView);
        mPresenter.subscribe();
        fetchData();
    }

    /**
     * Set by setUserVisibleHint; gates both data fetching and smart-verify events, so a page not
     * shown to the user ignores them.
     */
    protected boolean mIsVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Visibility and view setup may happen in either order, so fetchData is tried from both
        // and runs only once the presenter exists and the page is visible.
        fetchData();
    }

    private void fetchData() {
        if (mIsVisibleToUser && ObjectUtil.nonNull(mPresenter)) {
            mPresenter.fetchData();
        }
    }

    @Override
    public void onEventOnUI(EventClass ec) {
        if (ObjectUtil.isNull(ec)) {
            return;
        }

        // Only EventSmartH5 events are handled, and only while this page is visible.
        if (ec instanceof EventSmartH5 && mIsVisibleToUser) {
            SmartCodeBean smartCodeBean = ((EventSmartH5) ec).getSmartCodeBean();
            if (ObjectUtil.nonNull(mUnionBindedView) &&
                    ObjectUtil.nonNull(mUnionBindedView.mBindedSvv)
                    && ObjectUtil.nonNull(smartCodeBean)) {
                mUnionBindedView.mBindedSvv.smartVerifyResult(true, smartCodeBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (ObjectUtil.nonNull(mPresenter)) {
            // The presenter is nulled afterwards, so a later visibility change finds no presenter
            // and fetchData does nothing.
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }
}
