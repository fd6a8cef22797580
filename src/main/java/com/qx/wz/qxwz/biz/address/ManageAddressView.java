/*
 * Shows the address management list. initView sets the title, the back button, the layout manager
 * and a divider. Each query result either shows the empty layout or installs a new AddressAdapter
 * in management mode. A successful delete asks the presenter to query again. Back returns
 * RESULT_OK and closes the screen, and create opens CreateAddressActivity for a result. Both casts
 * need mContext to be an Activity. The annotated fields are filled by the binding class before
 * initView is called.
 */
package com.qx.wz.qxwz.biz.address;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.IntentUtil;
import com.sobot.chat.utils.ScreenUtils;

import java.util.List;

public class ManageAddressView extends AddressContract.ManageAddressBaseView {

    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_left)
    TextView mTvBack;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.manage_address_rv)
    RecyclerView mAddressListRv;

    private ManageAddressPresenter mPresenter;
    private Context mContext;


    public ManageAddressView(Context context,View view,ManageAddressPresenter presenter){
        mContext = context;
        mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initView() {
        mTvTitle.setText(mContext.getString(R.string.manage_address));
        mTvBack.setVisibility(View.VISIBLE);
        mAddressListRv.setLayoutManager(new LinearLayoutManager(mContext));
        // addItemDecoration adds rather than replaces, so calling initView twice would stack two
        // dividers. dip2px turns 10 dp into pixels, for example 20 px at density 2.0.
        mAddressListRv.addItemDecoration(new SimpleDividerDecoration(mContext, R.color.bg_efeff4, ScreenUtils.dip2px(mContext,10)));
    }

    @Override
    public void onQueryAddressSuccess(List<AddressListBean> result) {
        // A null list and an empty list are treated the same. Only the empty layout is shown, and
        // the current adapter is removed.
        if(result == null || result.size() == 0){
            mEmptyLayout.setVisibility(View.VISIBLE);
            mAddressListRv.setAdapter(null);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
            updateListView(result);
        }
    }

    @Override
    public void onDeleteAddressSuccess() {
        mPresenter.queryAddress();
    }

    private void updateListView(List<AddressListBean> result){
        // 2: management list type
        AddressAdapter adapter = new AddressAdapter(mContext,result,2);
        // A new adapter is set for every non-empty result instead of updating the old one's data.
        mAddressListRv.setAdapter(adapter);

    }

    /**
     * The result is set before finish, so the launching activity receives RESULT_OK whether or not
     * anything changed.
     */
    @OnClick(R.id.tv_left)
    public void back(){
        ((Activity)mContext).setResult(Activity.RESULT_OK);
        ((Activity)mContext).finish();
    }

    @OnClick(R.id.create_address_tv)
    public void createAddress(){
        // mContext must be an Activity. The result for CREATE_ADDRESS comes back to that activity's
        // result handler.
        IntentUtil.startActivityForResult(((Activity)mContext),CreateAddressActivity.class,IntentKey.CREATE_ADDRESS);
    }
}
