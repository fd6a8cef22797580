/*
 * Shows the control-center product list in a swipe-to-refresh list, with an empty layout in place
 * of the list when there are no products. A refresh or load-more gesture records the action in
 * mCurLoadStatus and asks the presenter for the product list. The presenter's success or failure
 * callback then calls notifyAdaptert, which switches between the empty layout and the list, stops
 * the matching indicator, resets the status to IDLE and redraws ProductAdapter. ProductAdapter
 * reads mList directly. Tapping a product that has a positive sicount stores the origin in the
 * session and opens ServiceListActivity with that product's service type and description; any
 * other tap shows a single-button "service not open" dialog.
 */
package com.qx.wz.qxwz.biz.controlcenter;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ProductRpc;
import com.qx.wz.qxwz.bean.ProductRpc.ProductBean;
import com.qx.wz.qxwz.biz.controlcenter.service.list.ServiceListActivity;
import com.qx.wz.qxwz.biz.listener.DialogListener;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.biz.update.DialogFactory;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SessionUtil;
import com.qx.wz.utils.Static;

import java.util.ArrayList;

public class ControlCenterView extends ControlCenterContract.View implements SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv_products)
    ListView           mListView;
    @BindView(R.id.ll_empty)
    LinearLayout    mEmptyView;
    @BindView(R.id.tv_message)
    TextView           mTvMessage;
    @BindView(R.id.bt_go_choose)
    TextView           mTvGoChoose;

    /**
     * Shared by the click listener, the adapter and getList. Each successful response replaces it
     * whole rather than appending, so a load-more fetches the full list again.
     */
    private ArrayList<ProductBean> mList                = new ArrayList<>();
    private SwipeRefreshView       mSwipe;
    private ProductAdapter         mAdapter;
    private ControlCenterPresenter mPresenter;

    /**
     * Marks which gesture is in flight, so notifyAdaptert knows whether to stop the loading footer
     * or the refresh spinner.
     */
    protected final int IDLE = 0;
    protected final int LOADMORE = 1;
    protected final int REFRESH = 2;

    protected int mCurLoadStatus = IDLE;

    /**
     * The bound views are read only after setView(parent). The empty layout gets the no-service
     * text, the choose button is hidden, and this view listens for both swipe gestures.
     */
    public ControlCenterView(Context context, View parent, ControlCenterPresenter presenter){
        mContext = context;
        setView(parent);
        mPresenter = presenter;
        mTvMessage.setText(context.getString(R.string.service_list_null));
        mTvGoChoose.setVisibility(View.GONE);
        mSwipe = (SwipeRefreshView) parent.findViewById(R.id.lv_list_refresh);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
    }

    @Override
    public void initialViews() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With an empty list, a tap shows the dialog instead of indexing into the list.
                if(CollectionUtil.notEmpty(mList)) {
                    ProductBean product = mList.get(position);
                    // A null product, or one whose sicount is zero or less, is treated as not
                    // opened. For example, sicount 0 shows the dialog and does not navigate.
                    if(!ObjectUtil.nonNull(product) || product.getSiCount() <= 0){
                        showNoServiceDialog();
                        return;
                    }
                    // WHEREFROM_CONTROLCENTER 表示从控制中心列表跳转
                    SessionUtil.setInt("WHEREFROM", Constant.WHEREFROM_CONTROLCENTER);
                    Intent intent = new Intent(mContext, ServiceListActivity.class);
                    intent.putExtra("SERVICE_TYPE", product.getServiceType());
                    intent.putExtra("SERVICE_NAME", product.getDesc());
                    IntentUtil.startActivity(mContext, intent);
                }else{
                    showNoServiceDialog();
                }
            }
        });
    }

    /**
     * 产品列表信息成功回调
     */
    @Override
    public void getProductListSuccess(ProductRpc data){
        // A null response or a null product list leaves the previous list in place, but the view
        // still refreshes so the indicators stop.
        if (data != null && data.getProducts() != null){
            if(mList == null){
                mList = new ArrayList<>();
            }
            mList = data.getProducts();
        }
        notifyAdaptert();
    }

    /**
     * 产品列表信息失败回调
     */
    @Override
    public void getProductListFailed() {
        // On failure the current list is kept, and only the indicators and the empty state are
        // updated.
        notifyAdaptert();
    }

    @Override
    public void onLoadMore() {
        mCurLoadStatus = LOADMORE;
        mSwipe.setLoading(true);
        mPresenter.getProductList();
    }

    @Override
    public void onRefresh() {
        mCurLoadStatus = REFRESH;
        mPresenter.getProductList();
        // Only a refresh also asks for the access mode; a load-more does not.
        mPresenter.getAccessMode();
    }

    /**
     * 通知刷新listview
     */
    public void notifyAdaptert() {
        // 判断数据是否为空，如果为空显示空布局
        if (mList == null || mList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mSwipe.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mSwipe.setVisibility(View.VISIBLE);
        }

        // LOADMORE clears the loading footer. REFRESH and IDLE both clear the refresh spinner, so
        // a response that arrives with no gesture in flight still stops it.
        switch(mCurLoadStatus){
            case LOADMORE:
                mSwipe.setLoading(false);
                break;
            case REFRESH:
                mSwipe.setRefreshing(false);
                break;
            default:
                mSwipe.setRefreshing(false);
        }

        mCurLoadStatus = IDLE;

        // The adapter is created and attached on the first response, and later calls only notify
        // it.
        if (mAdapter == null) {
            mAdapter = new ProductAdapter();
            mListView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showNoServiceDialog() {
        // Both button callbacks are empty, so the dialog only informs the user.
        new DialogFactory(mContext).ShowSingleBtContentCenterDialog("", mContext.getResources().getString(R.string.service_not_open), false,new DialogListener() {
            @Override
            public void OnCancleClickListener() {

            }

            @Override
            public void OnOkClickListener() {

            }
        });
    }

    class ProductAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, which keeps the ListView from asking for rows.
            return  mList != null  && !mList.isEmpty() ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return  mList != null  && !mList.isEmpty() ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is passed in. Its holder is stored
            // under tag_first and reused on later binds.
            if (null == convertView) {
                ViewHolder holder = new ViewHolder();
                convertView = Static.INFLATER.inflate(R.layout.frag_controlcenter_item,null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_sicount = (TextView) convertView.findViewById(R.id.tv_sicount);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(R.id.tag_first, holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag(R.id.tag_first);
            ProductBean product = mList.get(position);

            holder.tv_name.setText(product.getDesc());
            // The count is joined with "" to make it a String, because setText(int) would treat
            // the number as a resource id.
            holder.tv_sicount.setText(product.getSiCount() + "");
            // Glide loads the icon asynchronously and shows the default error image if the load
            // fails.
            Glide.with(mContext).load(product.getIcon()).error(R.mipmap.default_cc_error_img).into(holder.iv_icon);
            return convertView;
        }
    }

    protected class ViewHolder{
        public TextView tv_name;
        public TextView tv_sicount;
        public ImageView iv_icon;
    }

    /**
     * Returns the live list, so changes made by the caller affect the adapter directly.
     */
    public ArrayList<ProductBean> getList() {
        return mList;
    }
}
