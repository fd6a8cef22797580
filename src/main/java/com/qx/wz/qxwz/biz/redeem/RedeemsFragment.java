/*
 * Shows redeem codes of one status as a paged, pull-to-refresh list with empty and error screens.
 * Subclasses pick the status in prepareGetData, and page one loads once the view exists and the
 * fragment is visible, whichever happens second. Refresh and load-more both ask the repository for
 * pages of 10, and mCurLoadStatus records which is pending so that updateView, reached through
 * onRedeemsVerifyResult, either replaces or appends to the shared list. The adapter binds each
 * RedeemsInfo and measures its attributes text once to decide whether it can expand, keeping that
 * state on the item itself.
 */
package com.qx.wz.qxwz.biz.redeem;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.RedeemsBean;
import com.qx.wz.qxwz.bean.RedeemsInfo;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.Worker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class RedeemsFragment extends QxwzBaseFragment implements View.OnClickListener,
        SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        RedeemsDataRepository.OnGetRedeemsListListener {

    /**
     * Backing data for the adapter; a successful refresh replaces its contents and load-more
     * appends to it.
     */
    private List<RedeemsInfo> mRedeemsList = new ArrayList<>();

    private RelativeLayout mRlEmpty;
    private ListView mListView;
    private RedeemsAdapter mAdapter;
    private SwipeRefreshView mSwipe;
    private View mErrorNet;
    private Button mErrorNetBt;
    private View mErrorSystem;
    private Button mErrorSystemBt;
    private View mRootView;

    protected static final int REDEEMS_STATUS_UNUSED = 1;
    protected static final int REDEEMS_STATUS_USED = 2;
    protected static final int REDEEMS_STATUS_EXPIRED = 3;
    /**
     * Set by subclasses in prepareGetData before each initial load and sent as the list's status
     * parameter.
     */
    protected int mStatus;
    private RedeemsDataRepository mDataRepository;
    /**
     * Page size sent as perPage on every list request.
     */
    private final int COUNTER = 10;
    /**
     * Line limit for collapsed attributes text, and the line count above which the arrow is shown.
     */
    private static final int LINES = 1;
    protected final int IDLE = 0;
    protected final int LOAD_MORE = 1;
    protected final int REFRESH = 2;
    protected boolean isVisibleToUser;
    /**
     * Holds IDLE, LOAD_MORE or REFRESH; updateView reads it to choose between append and replace,
     * then resets it to IDLE.
     */
    protected int mCurLoadStatus;
    /**
     * Page number of the last request, starting at 1.
     */
    protected int mPage;
    /**
     * Becomes true once the layout is inflated, so a visibility hint that arrives earlier does not
     * touch null views.
     */
    private boolean isViewInitiated;

    public RedeemsFragment() {
        mDataRepository = new RedeemsDataRepository();
        mCurLoadStatus = IDLE;
        mPage = 1;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // May run before onCreateView; getData waits until both flags are true.
        getData();
    }

    private void getData() {
        // Reached in either order: visible first then view creation, or view first then becoming
        // visible. Every later visible hint reloads page one.
        if (isViewInitiated && isVisibleToUser) {
            prepareGetData();
            initData();
        }
    }

    protected void initData() {
        mPage = 1;
        // REFRESH makes updateView replace the list instead of appending.
        mCurLoadStatus = REFRESH;
        mDataRepository.getRedeemsList(mStatus, mPage, COUNTER, this);
    }

    public abstract void prepareGetData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is inflated only once and reused when the fragment's view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.frag_redeems, container, false);
            initView();
            // Set before getData so the first load can start here if the fragment is already
            // visible.
            isViewInitiated = true;
            getData();
        }
        // Detaching the reused root from its old parent lets the new container add it.
        ViewGroup parent = (ViewGroup)mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    private void initView() {
        mRlEmpty = (RelativeLayout)mRootView.findViewById(R.id.rl_coupons_empty);
        TextView emptyText = ((TextView)mRootView.findViewById(R.id.tv_message));
        emptyText.setText(getResources().getString(R.string.renew_no_redeem_tips));

        mSwipe = (SwipeRefreshView)mRootView.findViewById(R.id.swipe_redeems_refresh);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
        mListView = (ListView)mRootView.findViewById(R.id.lv_redeems);

        mAdapter = new RedeemsAdapter();
        mListView.setAdapter(mAdapter);

        mErrorNet = mRootView.findViewById(R.id.error_network);
        mErrorNetBt = (Button)mRootView.findViewById(R.id.btn_login_network);
        mErrorSystem = mRootView.findViewById(R.id.error_system);
        mErrorSystemBt = (Button)mRootView.findViewById(R.id.btn_login_system);
        mErrorNetBt.setOnClickListener(this);
        mErrorSystemBt.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both retry buttons do the same thing: hide the error views and reload page one.
        switch (v.getId()) {
            case R.id.btn_login_network:
                refreshDataAgain();
                break;
            case R.id.btn_login_system:
                refreshDataAgain();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadMore() {
        // mPage advances before the response arrives; updateView steps it back on an error.
        mCurLoadStatus = LOAD_MORE;
        mPage++;
        // updateView turns this indicator off on both success and failure.
        mSwipe.setLoading(true);
        mDataRepository.getRedeemsList(mStatus, mPage, COUNTER, this);
    }

    @Override
    public void onRefresh() {
        // Rows from the old list stay on screen until the response replaces them.
        mPage = 1;
        mCurLoadStatus = REFRESH;
        mDataRepository.getRedeemsList(mStatus, mPage, COUNTER, this);
    }

    private void refreshDataAgain() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        initData();
    }

    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            mRlEmpty.setVisibility(View.VISIBLE);
            mSwipe.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mSwipe.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorUi(RxException ex) {
        showEmptyView(true);
        int code = ex.getCode();
        // Codes 400–499 show the network error view and anything else shows the system view; for
        // example, 404 shows network and 500 shows system.
        if (code >= 400 && code < 500) {
            mErrorNet.setVisibility(View.VISIBLE);
        } else {
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadMoreUi(RedeemsBean bean) {
        // A failed or empty page appends nothing, so the list stays as it was.
        if (bean != null && bean.getList() != null) {
            mRedeemsList.addAll(bean.getList());
        }
    }


    private void showRefreshUi(RedeemsBean bean) {
        // An empty or missing list shows the empty view and hides both error views; mRedeemsList
        // keeps its old contents behind the hidden list.
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            showEmptyView(false);
            mRedeemsList.clear();
            mRedeemsList.addAll(bean.getList());
        } else {
            showEmptyView(true);
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
        }
    }

    private void updateView(RedeemsBean bean, RxException ex) {
        // Any status other than LOAD_MORE, including IDLE, is handled as a refresh.
        if (mCurLoadStatus != LOAD_MORE) {
            mSwipe.setRefreshing(false);
            if (ex != null) {
                showErrorUi(ex);
            } else {
                showRefreshUi(bean);
            }
        } else {
            mSwipe.setLoading(false);
            // In load-more mode an error stops the loading indicator and steps the page back, and
            // the list stays unchanged.
            if (ex != null) {
                mPage -= 1;
            }
            showLoadMoreUi(bean);
        }
        mCurLoadStatus = IDLE;
        // Runs for every outcome, so appends, replacements and toggled rows all redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRedeemsVerifyResult(RedeemsBean bean, RxException ex) {
        updateView(bean, ex);
    }

    /**
     * Caches one row's child views as the row's tag, so recycled rows skip findViewById.
     */
    protected class ViewHolder {
        public TextView tvNo;
        public TextView tvTimeNum;
        public TextView tvExpiration;
        public TextView tvApplyDesc;
        public TextView tvSkuAttributes;
        public ImageView btArrow;
        public LinearLayout llRootView;

        /**
         * Clears a recycled row before rebinding so text and arrow state from another item do not
         * show through.
         */
        public void reset() {
            tvNo.setText("");
            tvTimeNum.setText("");
            tvExpiration.setText("");
            tvApplyDesc.setText("");
            tvSkuAttributes.setText("");
            btArrow.setVisibility(View.INVISIBLE);
            btArrow.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    /**
     * Hook called last in getView so subclasses can restyle a row; ExpiredRedeemsFragment sets an
     * invalid background here.
     */
    protected void refreshItem(final ViewHolder holder) {

    }

    // collapsed: one line with a down arrow; otherwise full height with an up arrow
    private void setTextViewLines(TextView tv, ImageView iv, boolean collapsed) {
        if (!collapsed) {
            // Capping the height at the screen height lifts the one-line limit for expanded text.
            int height = getResources().getDisplayMetrics().heightPixels;
            tv.setMaxHeight(height);
            iv.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            tv.setMaxLines(LINES);
            iv.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    class RedeemsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the shared list on each call, so it must be followed by notifyDataSetChanged
            // after list changes.
            return mRedeemsList == null ? 0 : mRedeemsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the RedeemsInfo; getView reads mRedeemsList
            // directly.
            return position;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            final ViewHolder holder;
            // A new row inflates the item layout and caches its views, while a recycled row reuses
            // its tagged holder after reset.
            if (convertView == null) {
                holder = new ViewHolder();
                view = Static.INFLATER.inflate(R.layout.item_listview_redeems, parent, false);
                holder.tvNo = (TextView)view.findViewById(R.id.tv_redeem_no);
                holder.tvTimeNum = (TextView)view.findViewById(R.id.tv_redeem_time_num);
                holder.tvExpiration = (TextView)view.findViewById(R.id.tv_redeem_expiration);
                holder.tvApplyDesc = (TextView)view.findViewById(R.id.tv_redeem_apply_desc);
                holder.tvSkuAttributes = (TextView)view.findViewById(R.id.tv_redeem_sku_attributes);
                holder.btArrow = (ImageView)view.findViewById(R.id.bt_arrow);
                // The item layout's root is the LinearLayout itself, which subclasses restyle
                // through llRootView.
                holder.llRootView = (LinearLayout)view;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder)view.getTag();
                holder.reset();
            }

            final RedeemsInfo bean = mRedeemsList.get(position);


            holder.tvNo.setText(getResources().getString(R.string.renew_redeem_no, StringUtil.getEmptyFomartStr(bean.getRedeemNo())));

            // When getWhenLong is empty, the time part is left out and the text starts with a
            // space before the count.
            String when = "";
            if (!TextUtils.isEmpty(bean.getWhenLong())) {
                when = getResources().getString(R.string.redeem_item_time_title, bean.getWhenLong());
            }
            String num = getResources().getString(R.string.redeem_item_num_title, bean.getNum());
            holder.tvTimeNum.setText(when + " " + num);

            holder.tvExpiration.setText(StringUtil.getEmptyFomartStr(bean.getGmtCreate()) + "~" + StringUtil.getEmptyFomartStr(bean.getExpirationTime()));
            holder.tvApplyDesc.setText(mContext.getString(R.string.coupon_redeem_applydesc, bean.getApplyDesc()));
            holder.tvSkuAttributes.setText(mContext.getString(R.string.redeem_applydesc, bean.getSkuAttributes()));

            // The click flips isShowAll on the item and redraws, so the expanded state lives on
            // the RedeemsInfo and survives row recycling.
            holder.btArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    bean.isShowAll = !bean.isShowAll;
                    RedeemsAdapter.this.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // hasEllipsis is null until the first measurement. Line count and ellipsis need a
            // laid-out TextView, so the check is posted to the main thread and its result cached
            // on the item.
            if (bean.hasEllipsis == null) {
                Worker.postMain(new Runnable() {
                    @Override
                    public void run() {
                        int lineNum = holder.tvSkuAttributes.getLineCount();
                        Layout layout = holder.tvSkuAttributes.getLayout();
                        int ellipse = layout.getEllipsisCount(lineNum - 1);
                        Logger.d("position : " + position + bean.hasEllipsis);
                        // For example, text wrapping to 3 lines gives 3 > 1, so the arrow shows;
                        // one line with no ellipsis gives false and the arrow stays hidden.
                        bean.hasEllipsis = lineNum > LINES || ellipse != 0;
                        holder.btArrow.setVisibility(bean.hasEllipsis ? View.VISIBLE : View.INVISIBLE);
                        // This is passed as the collapsed flag below, so true keeps one line with
                        // a down arrow. An ellipsized last line therefore starts collapsed, while
                        // text wrapped onto several lines without ellipsis starts at full height.
                        bean.isShowAll = ellipse > 0;
                        setTextViewLines(holder.tvSkuAttributes, holder.btArrow, bean.hasEllipsis ? bean.isShowAll : true);
                    }
                });
            } else {
                holder.btArrow.setVisibility(bean.hasEllipsis ? View.VISIBLE : View.INVISIBLE);
                // Later binds reuse the cached result; items without overflow always pass true and
                // stay at one line with the arrow hidden.
                setTextViewLines(holder.tvSkuAttributes, holder.btArrow, bean.hasEllipsis? bean.isShowAll : true);
            }
            refreshItem(holder);
            return view;
        }
    }
}
