/*
 * Drives the paged invoice list: initViews attaches the adapter and requests page 1,
 * pull-to-refresh resets to page 1, and load-more requests the next page, each sending token, page
 * and perPage through the presenter. mCurLoadStatus records which kind of request is in flight, so
 * the result either replaces or extends the list and the matching spinner of the swipe container
 * is stopped. notifyAdaptert then switches between the empty view and the list and redraws the
 * rows.
 */
package com.qx.wz.qxwz.biz.shopping.myInvoice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.logger.Logger;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.MyInvoice;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.qxwz.util.RNJumpUtil;
import com.qx.wz.utils.Static;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyInvoiceView extends MyInvoiceContract.View implements SwipeRefreshView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Backing list read by InvoiceAdapter; after a first load or refresh it is the response's own
     * list object, assigned rather than filled.
     */
    ArrayList<MyInvoice.Invoice> mList = new ArrayList<MyInvoice.Invoice>();
    InvoiceAdapter mAdapter;
    /**
     * 1-based page number; moved forward on load-more and moved back if that request fails.
     */
    protected int mPage = 1;
    private final int PAGE_COUNTER = 10;
    @BindView(R.id.lv_invoice)
    ListView mListView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyView;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    private SwipeRefreshView mSwipe;

    /**
     * Request states: IDLE when nothing is pending, LOADMORE for an appended page, REFRESH for a
     * pull-to-refresh.
     */
    protected final int IDLE = 0;
    protected final int LOADMORE = 1;
    protected final int REFRESH = 2;
    protected int mCurLoadStatus = IDLE;

    private MyInvoicePresenter mPresenter;

    /**
     * Calls setView on rootView before touching mTvMessage, which is a bound field; the swipe
     * container is found by id and reports refresh and load-more back to this object.
     */
    public MyInvoiceView(Context context, View rootView, MyInvoicePresenter presenter) {
        mContext = context;
        setView(rootView);
        mTvMessage.setText(context.getString(R.string.invoice_list_null));
        mPresenter = presenter;
        mSwipe = (SwipeRefreshView) rootView.findViewById(R.id.lv_order_refresh);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
    }

    /**
     * A null result or null inner list leaves mList unchanged, but notifyAdaptert still stops the
     * spinner and returns to IDLE. Otherwise a load-more appends, e.g. 10 rows plus a second page
     * of 10 gives 20, while any other state replaces the list, e.g. a refresh after 20 rows leaves
     * only page 1's 10.
     */
    @Override
    public void getInvoiceListSuccess(MyInvoice invoiceList) {
        if (invoiceList != null) {
            if(invoiceList.getInvoiceList() != null) {
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (mCurLoadStatus != LOADMORE) {
                    mList = invoiceList.getInvoiceList();
                    mSwipe.setRefreshing(false);
                } else {
                    mSwipe.setLoading(false);
                    mList.addAll(invoiceList.getInvoiceList());
                }
                mCurLoadStatus = IDLE;
            }
        }
        notifyAdaptert();
    }

    /**
     * Undoes the page step of a failed load-more: if page 2 fails, mPage returns to 1 and the next
     * load-more asks for page 2 again; a failed refresh leaves mPage at 1.
     */
    @Override
    public void getInvoiceListFailed() {
        if (mCurLoadStatus == LOADMORE && mPage > 1) {
            mPage--;
        }
        notifyAdaptert();
    }

    @Override
    public void initViews() {
        mAdapter = new InvoiceAdapter();
        mListView.setAdapter(mAdapter);
        getInvoiceList(mPage, PAGE_COUNTER);
    }

    /**
     * State and page are set before the request so the response knows to append; e.g. from page 1
     * this requests page 2.
     */
    @Override
    public void onLoadMore() {
        mCurLoadStatus = LOADMORE;
        mPage++;
        mSwipe.setLoading(true);
        getInvoiceList(mPage, PAGE_COUNTER);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; the response then replaces the whole list.
        mPage = 1;
        mCurLoadStatus = REFRESH;
        getInvoiceList(mPage, PAGE_COUNTER);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the empty view when mList is null or empty and the swipe container otherwise, stops
     * whichever spinner matches the current state, returns to IDLE, and creates the adapter if
     * initViews has not done so yet.
     */
    public void notifyAdaptert(){
        if (mList == null || mList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mSwipe.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mSwipe.setVisibility(View.VISIBLE);
        }
        if (mCurLoadStatus != LOADMORE) {
            mSwipe.setRefreshing(false);
        } else {
            mSwipe.setLoading(false);
        }
        mCurLoadStatus = IDLE;
        if (mAdapter == null) {
            mAdapter = new InvoiceAdapter();
            mListView.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Page numbers travel as strings; the token is always put here, and the repository overwrites
     * that key only when a user is logged in.
     */
    public void getInvoiceList(int page, int perPage) {
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("token", ConfigUtil.getToken());
        hashMap.put("page", "" + page);
        hashMap.put("perPage", "" + perPage);
        mPresenter.getInvoiceList(hashMap);
    }

    /**
     * Serves rows straight from the outer mList, so that field must be replaced or grown before
     * notifyDataSetChanged is called.
     */
    class InvoiceAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only new rows are inflated and get a holder cached under tag_first; recycled rows
            // reuse that holder, and every row then fills its four text fields from the invoice at
            // its position.
            if (convertView == null) {
                ViewHolder holder =  new ViewHolder();
                convertView = Static.INFLATER.inflate(R.layout.item_listview_invoice, null);
                holder.orderId = (TextView)convertView.findViewById(R.id.tv_order_id);
                holder.orderPayMethod = (TextView)convertView.findViewById(R.id.tv_pay_method);
                holder.orderArriveTime = (TextView)convertView.findViewById(R.id.tv_arrive_time);
                holder.consumptionAmount = (TextView)convertView.findViewById(R.id.tv_consumption_amount);
                convertView.setTag(R.id.tag_first, holder);
            }

            ViewHolder viewHolder = (ViewHolder)convertView.getTag(R.id.tag_first);
            MyInvoice.Invoice info = mList.get(position);
            viewHolder.orderId.setText(info.getOrderNo());
            viewHolder.orderPayMethod.setText(info.getPayTypeStr());
            viewHolder.orderArriveTime.setText(info.getAccountTimeStr());
            viewHolder.consumptionAmount.setText(info.getNeedPay());

            return convertView;
        }
    }

    /**
     * Runs RNJumpUtil.goAllProduct when bt_go_choose is tapped; the binding debounces repeated
     * taps.
     */
    @OnClick(R.id.bt_go_choose)
    public void clickGoChoose(){
        Logger.d("go choose");
        RNJumpUtil.goAllProduct();
    }

    protected class ViewHolder{
        public TextView orderId;
        public TextView orderPayMethod;
        public TextView orderArriveTime;
        public TextView consumptionAmount;
    }
}
