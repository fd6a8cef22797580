/*
 * Shows one status of the user's coupons as a paged, pull-to-refresh list, with empty,
 * network-error and system-error states. A subclass sets mStatus in prepareGetData, and loading
 * starts only once the view exists and the page is visible; initData, onRefresh and onLoadMore
 * each send mStatus, mPage and COUNTER to CouponsDataRepository with this fragment as the
 * listener. Every answer comes back through onCouponsVerifyResult into updateView, which uses
 * mCurLoadStatus to decide whether to replace the rows, append to them or show an error.
 * CouponsAdapter renders mCouponsList, and each row's condition text can be collapsed or expanded,
 * with its measured state cached on the bean.
 */
package com.qx.wz.qxwz.biz.coupons;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;
import com.qx.wz.qxwz.bean.CouponsBean;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.Worker;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement prepareGetData to choose the coupon status, and may override
 * refreshItem to restyle each bound row.
 */
public abstract class CouponsFragment extends QxwzBaseFragment implements View.OnClickListener,
        SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        CouponsDataRepository.OnCouponsVerifyListener {
    /**
     * Status codes sent with every list request; a subclass assigns one of them to mStatus in
     * prepareGetData.
     */
    protected final static int COUPONS_STATUS_UNUSED = 1;
    protected final static int COUPONS_STATUS_USED = 3;
    protected final static int COUPONS_STATUS_EXPIRED = 4;

    private View mRootView;

    /**
     * Backing list for the adapter. A refresh replaces its contents and a load-more appends to
     * them. It is never reassigned, so the adapter always reads this same instance.
     */
    private List<CouponsBean.CouponsListBean> mCouponsList = new ArrayList<>();
    private CouponsAdapter mAdapter;
    private SwipeRefreshView mSwipe;
    /**
     * Sent as the third argument of every list request, together with mStatus and mPage.
     */
    private final int COUNTER = 10;
    protected final int IDLE = 0;
    protected final int LOAD_MORE = 1;
    protected final int REFRESH = 2;
    /**
     * Tracks which request is in flight: REFRESH for page 1, LOAD_MORE for later pages, and IDLE
     * once updateView has handled a result. updateView reads it to choose between the replace path
     * and the append path.
     */
    protected int mCurLoadStatus = IDLE;
    /**
     * Page number starting at 1. onLoadMore advances it before requesting, and updateView steps it
     * back if that request fails.
     */
    protected int mPage = 1;
    protected int mStatus;

    private CouponsDataRepository mDataRepository;
    private String mActivityUrl;

    private RelativeLayout mRlEmpty;
    private View mErrorNet;
    private Button mErrorNetBt;
    private View mErrorSystem;
    private Button mErrorSystemBt;
    private ListView mListView;

    /**
     * Both this flag and isViewInitiated must be true before getData loads. The first load
     * therefore happens in whichever of setUserVisibleHint or onCreateView runs last.
     */
    protected boolean isVisibleToUser;
    private boolean isViewInitiated;
    public abstract void prepareGetData();

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so that it exists before onCreateView or setUserVisibleHint can reach
        // initData.
        mDataRepository = new CouponsDataRepository();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Whenever the page becomes visible after its view is built, the list reloads from page 1.
        // A false hint loads nothing.
        getData();
    }

    private void getData() {
        if (isViewInitiated && isVisibleToUser) {
            // prepareGetData must run first so that the subclass's mStatus is set before initData
            // sends it.
            prepareGetData();
            initData();
        }
    }

    /**
     * Resets to page 1 and marks the load as REFRESH, so updateView replaces the rows instead of
     * appending to them.
     */
    protected void initData() {
        mPage = 1;
        mCurLoadStatus = REFRESH;
        mDataRepository.getCouponsList(mStatus, mPage, COUNTER, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and wired only once, then reused when the view is recreated,
        // so the rows and listeners survive tab switches.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.frag_coupons, container, false);
            initView();
            // Set before getData, so a page that was already marked visible loads now.
            isViewInitiated = true;
            getData();
        }
        // A reused root may still be attached to its previous container. Android throws when a
        // view that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * Runs once per inflated root. It connects the list to the adapter and routes swipe, load-more
     * and retry-button events to this fragment.
     */
    private void initView() {
        mRlEmpty = (RelativeLayout) mRootView.findViewById(R.id.rl_coupons_empty);
        mSwipe = (SwipeRefreshView) mRootView.findViewById(R.id.swipe_coupons_refresh);
        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
        mListView = (ListView) mRootView.findViewById(R.id.lv_coupons);
        mAdapter = new CouponsAdapter();
        mListView.setAdapter(mAdapter);
        mErrorNet = mRootView.findViewById(R.id.error_network);
        mErrorNetBt = (Button) mRootView.findViewById(R.id.btn_login_network);
        mErrorSystem = mRootView.findViewById(R.id.error_system);
        mErrorSystemBt = (Button) mRootView.findViewById(R.id.btn_login_system);
        mErrorNetBt.setOnClickListener(this);
        mErrorSystemBt.setOnClickListener(this);
    }

    private void gotoH5Activity() {
        if (StringUtil.isNotBlank(mActivityUrl)) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", mActivityUrl);
            IntentUtil.startActivity(mContext, intent);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both error-state buttons retry the same way: they hide the error views and reload page
        // 1.
        switch (v.getId()) {
            case R.id.btn_login_network:
            case R.id.btn_login_system:
                refreshDataAgain();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests the page after the last one shown. For example, with page 1 on screen, mPage
     * becomes 2.
     */
    @Override
    public void onLoadMore() {
        mCurLoadStatus = LOAD_MORE;
        mPage++;
        mSwipe.setLoading(true);
        mDataRepository.getCouponsList(mStatus, mPage, COUNTER, this);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mCurLoadStatus = REFRESH;
        mDataRepository.getCouponsList(mStatus, mPage, COUNTER, this);
    }

    private void refreshDataAgain() {
        mErrorNet.setVisibility(View.GONE);
        mErrorSystem.setVisibility(View.GONE);
        initData();
    }

    /**
     * Swaps the empty container and the swipe list, so exactly one of the two is visible.
     */
    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            mRlEmpty.setVisibility(View.VISIBLE);
            mSwipe.setVisibility(View.GONE);
        } else {
            mRlEmpty.setVisibility(View.GONE);
            mSwipe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An error replaces the list with the empty container, then picks an error view by code. For
     * example, 404 shows the network error view, while 500 or any code outside 400–499 shows the
     * system error view.
     */
    private void showErrorUi(RxException e) {
        showEmptyView(true);
        int code = e.getCode();
        if (code >= 400 && code < 500) {
            mErrorNet.setVisibility(View.VISIBLE);
        } else {
            mErrorSystem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the next page to the existing rows. A null bean or null list leaves the rows
     * unchanged.
     */
    private void showLoadMoreUi(CouponsBean bean) {
        if (bean == null || bean.getList() == null) {
            return;
        }
        mCouponsList.addAll(bean.getList());
    }

    private void showRefreshUi(CouponsBean bean) {
        // A missing or empty first page shows the empty container with both error views hidden,
        // and returns before touching mCouponsList.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            showEmptyView(true);
            mErrorNet.setVisibility(View.GONE);
            mErrorSystem.setVisibility(View.GONE);
            return;
        }

        showEmptyView(false);

        // Clearing before adding makes a refresh replace all rows rather than append to them.
        mCouponsList.clear();
        mCouponsList.addAll(bean.getList());
    }

    /**
     * Stops the indicator that matches the request (the refresh spinner or the load-more footer),
     * applies the result, resets mCurLoadStatus to IDLE, and finally redraws every row.
     */
    private void updateView(CouponsBean bean, RxException e) {
        updateActivity(bean);
        if (mCurLoadStatus != LOAD_MORE) {
            mSwipe.setRefreshing(false);
            if (e != null) {
                showErrorUi(e);
            } else {
                showRefreshUi(bean);
            }
        } else {
            mSwipe.setLoading(false);
            if (e != null) {
                // Undoes the advance made in onLoadMore, so after a failed page 2 mPage is back to
                // 1 and the next load-more asks for page 2 again.
                mPage--;
            }
            showLoadMoreUi(bean);
        }
        mCurLoadStatus = IDLE;

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCouponsVerifyResult(CouponsBean bean, RxException e) {
        updateView(bean, e);
    }

    /**
     * 展开收缩控件
     *
     * @param tv
     * @param image
     * @param limitLines
     */
    private void setTextViewLines(TextView tv, ImageView image, boolean limitLines) {
        // When limitLines is false, the text expands: its height is capped at the screen height
        // and the up arrow is shown. When true, the text is capped at LINES lines and the down
        // arrow is shown.
        if (!limitLines) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            tv.setMaxHeight(dm.heightPixels);
            image.setImageResource(R.mipmap.icon_arrow_up);
        } else {
            tv.setMaxLines(LINES);
            image.setImageResource(R.mipmap.icon_arrow_down);
        }
    }

    private void updateActivity(CouponsBean bean) {
    }

    /**
     * Line count of a collapsed condition text, used both here and in ViewHolder.reset.
     */
    private final static int LINES = 1;

    /**
     * Adapter over mCouponsList using the view-holder pattern. Each bind resets a recycled row,
     * fills it from the bean, and then hands it to refreshItem.
     */
    private class CouponsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCouponsList == null ? 0 : mCouponsList.size();
        }

        @Override
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            View view = null;
            // A new row is inflated and its child views are cached in a ViewHolder stored as the
            // tag. A recycled row reuses that holder after reset clears the previous coupon's
            // content.
            if (contentView == null) {
                viewHolder = new ViewHolder();
                view = Static.INFLATER.inflate(R.layout.item_listview_coupons, viewGroup, false);
                viewHolder.tvPrice = (TextView) view.findViewById(R.id.tv_coupon_price);
                viewHolder.tvCondition = (TextView) view.findViewById(R.id.tv_coupon_condition);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_coupon_title);
                viewHolder.tvOverdue = (TextView) view.findViewById(R.id.tv_coupon_expiration);
                viewHolder.btArrow = (ImageView) view.findViewById(R.id.bt_arrow);
                viewHolder.llRootView = (LinearLayout) view;
                view.setTag(viewHolder);
            } else {
                view = contentView;
                viewHolder = (ViewHolder) contentView.getTag();
                viewHolder.reset();
            }

            CouponsBean.CouponsListBean bean = mCouponsList.get(position);
            String price = bean.getCouponsPrice().getAmount();
            String unit = bean.getCouponsPrice().getCurrency();
            // Currency and amount are joined into one span, the currency at text size 16 and the
            // amount at 36. Either part is left out when it is blank.
            SimplifySpanBuild build = new SimplifySpanBuild();
            if (StringUtil.isNotBlank(unit)) {
                build.append(new SpecialTextUnit(unit).setTextSize(16));
            }
            if (StringUtil.isNotBlank(price)) {
                build.append(new SpecialTextUnit(price).setTextSize(36));
            }
            viewHolder.tvPrice.setText(build.build());
            // Flips the bean's isShowAll and rebinds all rows, so the else branch below applies
            // the new state using the cached hasEllipsis.
            viewHolder.btArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    bean.isShowAll = !bean.isShowAll;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.tvCondition.setText(mContext.getString(R.string.coupon_redeem_applydesc, bean.getApplyDesc()));

            final ViewHolder holder = viewHolder;
            // A null hasEllipsis means this bean has not been measured yet. Posting to the main
            // thread lets the TextView finish laying out before its lines are read.
            if (bean.hasEllipsis == null) {
                // Measure after layout whether the condition text is truncated
                Worker.postMain(new Runnable() {
                    @Override
                    public void run() {
                        int ellipsisCount = holder.tvCondition.getLayout().getEllipsisCount(holder.tvCondition.getLineCount() - 1);
                        Logger.d("position : " + position + bean.hasEllipsis);
                        // True when the text spans more than one line or its last line is
                        // ellipsized; the arrow is shown only then.
                        bean.hasEllipsis = (holder.tvCondition.getLineCount() > 1 || ellipsisCount != 0);
                        holder.btArrow.setVisibility(bean.hasEllipsis ? View.VISIBLE : View.INVISIBLE);
                        // Trace: if the last line is ellipsized, isShowAll becomes true,
                        // limitLines is true, and the text stays at one line with the down arrow.
                        // If the text spans several lines with no ellipsis, isShowAll is false,
                        // limitLines is false, and the text is expanded with the up arrow.
                        bean.isShowAll = ellipsisCount > 0;
                        setTextViewLines(holder.tvCondition, holder.btArrow, !bean.hasEllipsis || bean.isShowAll);
                    }
                });
            } else {
                // Rows that were already measured reuse the cached hasEllipsis and isShowAll, so
                // the state survives scrolling and notifyDataSetChanged.
                holder.btArrow.setVisibility(bean.hasEllipsis ? View.VISIBLE : View.INVISIBLE);
                setTextViewLines(holder.tvCondition, holder.btArrow, !bean.hasEllipsis || bean.isShowAll);
            }


            holder.tvTitle.setText(StringUtil.getEmptyFomartStr(bean.getOrderAmountDesc()));
            // The validity period reads as effective time, then "~", then expiration time.
            holder.tvOverdue.setText(new StringBuilder().append(bean.getEffectiveTime()).append("~").append(bean.getExpirationTime()));

            // Called last, so subclass styling overrides the defaults set above.
            refreshItem(holder);

            return view;
        }
    }

    /**
     * Hook for subclasses to restyle a fully bound row; it does nothing by default.
     */
    protected void refreshItem(ViewHolder holder) {

    }

    /**
     * Cached child views of one row; llRootView is the row's root layout.
     */
    protected class ViewHolder {
        public TextView tvPrice, tvCondition, tvTitle, tvOverdue;
        public ImageView btArrow;
        public LinearLayout llRootView;

        /**
         * Returns a recycled row to a blank, collapsed state: empty texts, a one-line condition
         * and a hidden down arrow. Nothing from the previous coupon then shows before the new bind
         * or the posted measurement runs.
         */
        public void reset() {
            tvPrice.setText("");
            tvCondition.setText("");
            tvCondition.setMaxLines(LINES);
            btArrow.setImageResource(R.mipmap.icon_arrow_down);
            btArrow.setVisibility(View.INVISIBLE);
            tvTitle.setText("");
            tvOverdue.setText("");
        }
    }
}
