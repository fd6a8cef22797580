/*
 * Drives the choose-address screen: it sets up the title bar and list, and on each list result
 * picks the selected address, rebuilds the adapter with that id and scrolls to it. The selected id
 * starts as the one passed in by the activity and is replaced by whatever getChosenAddress finds,
 * falling back to the default entry. The activity calls getChosenAddress again on back to decide
 * what to return. The right title button opens the manage page and the add button opens the create
 * page, each only while the activity is alive.
 */
package com.qx.wz.qxwz.biz.address;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AddressListBean;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.StringUtil;
import com.sobot.chat.utils.ScreenUtils;

import java.util.List;

public class ChooseAddressView extends AddressContract.ChooseAddressBaseView{
    @BindView(R.id.tv_left)
    TextView mTvBack;
    @BindView(R.id.tv_center)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.tv_add_address)
    TextView mTvAddress;
    @BindView(R.id.choose_address_rv)
    RecyclerView mAddressListRv;

    private ChooseAddressPresenter mPresenter;
    private Context mContext;
    private List<AddressListBean> mCurrentList;//记录当前获取到的地址列表
    private String mAddressId;//记录前一个页面选择的地址id

    public ChooseAddressView(Context context, View view, ChooseAddressPresenter presenter, String addressId){
        mContext=context;
        mPresenter=presenter;
        setView(view);
        mAddressId = addressId;
    }

    @Override
    public void initView() {
        mTvTitle.setText(mContext.getString(R.string.choose_address));
        mTvBack.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(mContext.getString(R.string.manage));
        mAddressListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAddressListRv.addItemDecoration(new SimpleDividerDecoration(mContext,R.color.color_cccccc,
                ScreenUtils.dip2px(mContext,0.5f)));
    }

    @Override
    public void onQueryAddressSuccess(List<AddressListBean> list) {
        mCurrentList = list;
        // A null or empty result shows the empty layout and detaches the adapter; getChosenAddress
        // then also returns null.
        if(list==null || list.size()==0){
            mEmptyLayout.setVisibility(View.VISIBLE);
            mAddressListRv.setAdapter(null);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
            // Adopting the chosen id keeps the highlight and the scroll in step. For example, with
            // no incoming id and list [A1, A2 default], mAddressId becomes A2's id and that row is
            // marked.
            AddressListBean bean = getChosenAddress();
            if (bean != null) {
                mAddressId = bean.getAddressId();
            }
            updateListView(list);
        }
    }

    /**
     * 获取需要选中的地址
     */
    public AddressListBean getChosenAddress() {
        if (mCurrentList == null || mCurrentList.size() == 0)
            return null;
        AddressListBean addressListBean = null;
        // There is no break, so if several entries match, the last one wins.
        for (AddressListBean bean : mCurrentList) {
            if (StringUtil.isNotBlank(mAddressId) &&
                    bean.getAddressId().equals(mAddressId)) {
                addressListBean = bean;
            }
        }
        // Fallback when the id is blank or not in the list: the last entry flagged as default, or
        // null when none is.
        if (addressListBean == null) {
            for (AddressListBean bean : mCurrentList) {
                if (bean.isDefaultAddress()) {
                    addressListBean = bean;
                }
            }
        }
        return addressListBean;
    }

    private void updateListView(List<AddressListBean> list){
        if (list == null || list.size() == 0)
            return;
        // A new adapter is built for every result, carrying the current id for the highlight.
        AddressAdapter addressAdapter=new AddressAdapter(mContext,list, AddressAdapter.CHOOSE_ADDRESS_TYPE,mAddressId);
        mAddressListRv.setAdapter(addressAdapter);
        mAddressListRv.scrollToPosition(getSelectPosition(list));
    }

    /**
     * Returns the first index whose id matches, or 0 when the id is empty or absent; for example,
     * the id of the third entry gives 2.
     */
    private int getSelectPosition(List<AddressListBean> list){
        int position = 0;
        if (!TextUtils.isEmpty(mAddressId)) {
            for (int i=0;i<list.size();i++){
                if (list.get(i).getAddressId().equals(mAddressId)) {
                    position = i;
                    return position;
                }
            }
        }
        return position;
    }

    @OnClick(R.id.tv_right)
    public void showManageAddress(){
        // Both buttons cast mContext to Activity and skip navigation while it is finishing or
        // destroyed.
        if(mContext!=null && !((Activity)mContext).isDestroyed() && !((Activity)mContext).isFinishing()){
            IntentUtil.startActivity(mContext,ManageAddressActivity.class);
        }
    }

    @OnClick(R.id.tv_add_address_btn)
    public void addAddress(){
        if(mContext!=null && !((Activity)mContext).isDestroyed() && !((Activity)mContext).isFinishing()){
            IntentUtil.startActivity(mContext,CreateAddressActivity.class);
        }
    }
}
