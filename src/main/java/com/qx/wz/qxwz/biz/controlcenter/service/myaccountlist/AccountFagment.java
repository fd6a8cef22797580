/*
 * Displays one service instance's accounts or devices as a paged, checkable list filtered by a
 * status, with a header of service details and a bottom bar of bulk actions. onCreateView reads
 * the instance from the SERVICE_INSTANCE argument. Once the view exists and the fragment is
 * visible, getData calls the subclass hook prepareGetData and then requestData, which sends
 * requests through MyAccountListDataRepository. Results come back through OrderPresenter into
 * notifyAdaptert and updateServiceInfo, which redraw the list and header. Each row's selection is
 * the check flag on its bean in mList, which item clicks, the select-all box and getDsks all read
 * or write.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSON;
import com.qx.wz.base.BaseFragment;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ServiceDskRpc;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.bean.eventbus.EventResume;
import com.qx.wz.qxwz.biz.controlcenter.service.capacity.CapacityActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.renewal.RenewalActivity;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class AccountFagment extends BaseFragment implements SwipeRefreshView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Built in onAttach around mPresenter; every network request and dialog goes through it, and
     * its results return on mPresenter's callbacks.
     */
    protected MyAccountListDataRepository myOrderDataRepository;

    /**
     * Callback target handed to the repository; its methods run this fragment's redraws and
     * refreshes.
     */
    protected OrderPresenter mPresenter;

    /**
     * One-based page number sent with each row request. onLoadMore raises it before requesting,
     * and a failed load-more lowers it again, so a failed page 3 leaves it at 2 and the next
     * scroll asks for 3 again.
     */
    protected int mPage = 1;
    /**
     * Rows per page, sent as perPage with every row request.
     */
    private final int COUNTER = 10;

    /**
     * Status codes compared with mStatus to pick row layouts and actions; mStatus is also sent as
     * the request's status filter.
     */
    protected final int INACTIVE = 1;
    protected final int INSERVICE = 2;
    protected final int EXPIRED = 3;

    /**
     * Rows currently shown; a refresh replaces the list with the server's list, and a load-more
     * appends to it.
     */
    protected List<ServiceDskRpc.ServiceDskBean> mList = new ArrayList<>();
    /**
     * Becomes true after the first successful service-list response, after which requestData stops
     * asking for service details; a failed response leaves it false, so the next request asks
     * again.
     */
    private boolean isGetServiceInfo;
    private Context mContext;

    /**
     * Load mode read by notifyAdaptert to decide between appending and replacing rows; it returns
     * to IDLE after every row response.
     */
    protected final int IDLE = 0;
    protected final int LOADMORE = 1;
    protected final int REFRESH = 2;
    protected int mCurLoadStatus = IDLE;
    /**
     * Status filter for this list; it is never assigned in this class, yet it is sent as the
     * status parameter and selects how rows are drawn.
     */
    protected int mStatus;
    /**
     * ViewFlipper child indices: the list is child 0 and the no-list screen is child 1.
     */
    protected final int SHOWLIST = 0;
    protected final int SHOWNOLIST = 1;
    protected int mViewFlag = SHOWLIST;

    private SwipeRefreshView mSwipe;

    protected ViewFlipper mFlipper;
    protected LinearLayout mServiceBottom, mEmptyView;
    private ListView mListView;
    protected AccountAdapter mAdapter;
    private CheckBox mCbSelAll;
    private TextView mTvActive, mTvExpandCapacity, mTvAddCost;
    private View mHeaderView;
    private TextView mTvServiceid, mTvServiceName, mTvServiceDes, mTvServiceType, mTvSelectAccessMethod;
    /**
     * Root view kept across onCreateView calls, so a re-created view reuses the loaded rows and
     * selection instead of inflating again.
     */
    private View mBaseRootView;
    /**
     * getData fetches only when this flag and mIsVisibleToUser are both true.
     */
    private boolean mIsViewInitiated;
    protected boolean mIsVisibleToUser;
    /**
     * Parsed from the SERVICE_INSTANCE argument, then replaced by the first result of the
     * service-list request when one arrives.
     */
    private ServiceListRpc.ServiceListBean mServiceListBean;
    /**
     * Access-mode values compared with the service's getAccessMode; they choose how rows are drawn
     * and what the buttons do.
     */
    protected final int SDK_MODE = 1;
    protected final int NTRIP_MODE = 0;
    /**
     * Row bean of the most recently tapped button inside a row, passed on to the repository's
     * dialogs.
     */
    ServiceDskRpc.ServiceDskBean mServiceDskBean;

    /**
     * Values for mCurrItemCheckSatus: after an item click it holds ITEM_CKECK if every row is then
     * checked and ITEM_UNCKECK otherwise, and onCheckedChanged reads it to decide how a select-all
     * tap is handled.
     */
    private static final int ITEM_CKECK = 1;
    private static final int ITEM_UNCKECK = 2;
    private static final int DEFAULT_STATUS = 0;

    //定义临时参数记录Item的选中状态
    private int mCurrItemCheckSatus;

    /**
     * The presenter is created before the repository because the repository takes it. Both exist
     * before onCreateView, so the first requestData finds a repository.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mPresenter = new OrderPresenter();
        myOrderDataRepository = new MyAccountListDataRepository(mPresenter, this.getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflation, argument parsing and the first fetch happen only once. The getData call here
        // fetches only if setUserVisibleHint has already marked the fragment visible.
        if (null == mBaseRootView) {
            mBaseRootView = inflater.inflate(R.layout.frag_inactive_account, container, false);
            initView(mBaseRootView);
            mIsViewInitiated = true;
            String mServiceInstance = getArguments().getString("SERVICE_INSTANCE");
            mServiceListBean = JSON.parseObject(mServiceInstance, ServiceListRpc.ServiceListBean.class);
            getData();
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before being returned for a new one.
        ViewGroup parent = (ViewGroup) mBaseRootView.getParent();
        if (null != parent) {
            parent.removeView(mBaseRootView);
        }
        return mBaseRootView;
    }

    /**
     * The root layout is itself the ViewFlipper. The header view is inflated here but only
     * attached to the list by updateServiceInfo, once rows exist.
     */
    private void initView(View mView) {
        mFlipper = (ViewFlipper) mView;
        mFlipper.setDisplayedChild(mViewFlag);
        mSwipe = (SwipeRefreshView) mView.findViewById(R.id.spv_refresh);
        mListView = (ListView) mView.findViewById(R.id.lv_inactive_account);
        mServiceBottom = (LinearLayout) mView.findViewById(R.id.ll_service_bottom);
        mEmptyView = (LinearLayout) mView.findViewById(R.id.ll_empty);

        mAdapter = new AccountAdapter();
        mListView.setAdapter(mAdapter);

        mCbSelAll = (CheckBox) mView.findViewById(R.id.cb_sel_all);
        mTvActive = (TextView) mView.findViewById(R.id.tv_active);
        mTvExpandCapacity = (TextView) mView.findViewById(R.id.tv_expand_capacity);
        mTvAddCost = (TextView) mView.findViewById(R.id.tv_add_cost);

        mSwipe.setOnLoadMoreListener(this);
        mSwipe.setOnRefreshListener(this);
        // The shared empty-state layout gets this screen's message, and its choose button is
        // hidden.
        TextView tvMessage = (TextView) mView.findViewById(R.id.tv_message);
        tvMessage.setText(getContext().getString(R.string.no_service_account));
        TextView btGoChoose = (TextView) mView.findViewById(R.id.bt_go_choose);
        btGoChoose.setVisibility(View.GONE);

        //header View
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_necessary_service_info, null);
        // The header is inflated without a parent; ListView supplies its layout parameters when
        // addHeaderView attaches it.
        mTvServiceid = (TextView) mHeaderView.findViewById(R.id.tv_serviceid);
        mTvServiceName = (TextView) mHeaderView.findViewById(R.id.tv_service_name);
        mTvServiceDes = (TextView) mHeaderView.findViewById(R.id.tv_service_des);
        mTvServiceType = (TextView) mHeaderView.findViewById(R.id.tv_service_type);
        mTvSelectAccessMethod = (TextView) mHeaderView.findViewById(R.id.tv_select_access_method);

        // Row taps, the select-all box and the three bottom buttons are all handled by this
        // fragment's own listener methods.
        mListView.setOnItemClickListener(this);
        mCbSelAll.setOnCheckedChangeListener(this);
        mTvActive.setOnClickListener(this);
        mTvExpandCapacity.setOnClickListener(this);
        mTvAddCost.setOnClickListener(this);
    }

    /**
     * Subclass hook run just before every fetch that getData starts.
     */
    public abstract void prepareGetData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsVisibleToUser = isVisibleToUser;
        getData();
    }

    /**
     * Fetches only when both the view is built and the fragment is visible; either event alone
     * does nothing.
     */
    private void getData() {
        if (mIsViewInitiated && mIsVisibleToUser) {
            prepareGetData();
            requestData();
        }
    }

    /**
     * Silently does nothing until a service bean and a repository both exist. The row request
     * always goes out; the service-detail request goes out only until one has succeeded.
     */
    protected void requestData() {
        if (mServiceListBean == null || myOrderDataRepository == null) {
            return;
        }
        if (!isGetServiceInfo) {
            Map mapServiceList = new HashMap<>();
            mapServiceList.put("token", ConfigUtil.getToken());
            mapServiceList.put("siId", mServiceListBean.getSiId());
            mapServiceList.put("serviceType", mServiceListBean.getServiceType());
            // The service-list query searches by the instance's own siId with page 1 and perPage
            // 1, asking for just that single instance.
            mapServiceList.put("keywords", mServiceListBean.getSiId() + "");
            mapServiceList.put("page", 1 + "");
            mapServiceList.put("perPage", 1 + "");
            myOrderDataRepository.getServiceList(mapServiceList);
        }
        // The row request pages with mPage and COUNTER and filters by sik, serviceType and the
        // status from mStatus.
        Map mapDsk = new HashMap<>();
        mapDsk.put("token", ConfigUtil.getToken());
        mapDsk.put("sik", mServiceListBean.getSik());
        mapDsk.put("serviceType", mServiceListBean.getServiceType());
        mapDsk.put("status", mStatus);
        mapDsk.put("page", mPage);
        mapDsk.put("perPage", COUNTER);
        myOrderDataRepository.getServiceDsk(mapDsk);
    }

    /**
     * Appends the next page. The loading indicator set here is cleared in notifyAdaptert when the
     * response arrives, whether it succeeded or failed.
     */
    @Override
    public void onLoadMore() {
        mCurLoadStatus = LOADMORE;
        mPage++;
        mSwipe.setLoading(true);
        requestData();
    }

    /**
     * Reloads from page 1. It is also run after bind, unbind, activate and reset-password
     * successes, so those actions always show fresh rows and clear the selection.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        // Unchecking the select-all box fires onCheckedChanged when the box was checked, which
        // clears every row's check flag before the new rows arrive.
        mCbSelAll.setChecked(false);
        mCurLoadStatus = REFRESH;
        requestData();
    }

    /**
     * The box's checked state is not updated by row taps; only its background is. So the state can
     * disagree with what is drawn, and this method handles that case.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.e("onCheckedChanged = " + isChecked + "  mCurrItemCheckSatus = " + mCurrItemCheckSatus);
        if (ObjectUtil.isNull(mAdapter) || CollectionUtil.isEmpty(mList))
            return;
        // Case: select-all was checked, then a row tap left some rows unchecked, and the user taps
        // the box again. For example, with 5 rows all checked by the box, unchecking row 2 and
        // tapping the box checks all 5 rows again instead of clearing them.
        if (mCurrItemCheckSatus == ITEM_UNCKECK && !isChecked) {
            mCurrItemCheckSatus = DEFAULT_STATUS;
            mCbSelAll.setChecked(true);
            onCheckedChanged(buttonView, true);
        } else {
            // Otherwise every row takes the box's new state, and the background is swapped to show
            // that state.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(isChecked);
            }
            mAdapter.notifyDataSetChanged();
            if (isChecked) {
                mCbSelAll.setBackground(mContext.getResources().getDrawable(R.drawable.radiobt_selected));
            } else {
                mCbSelAll.setBackground(mContext.getResources().getDrawable(R.drawable.radiobt_nomal));
            }
        }
    }

    /**
     * Position 0 is the header, so rows are offset by one: position 3 is mList index 2.
     * updateServiceInfo adds the header whenever mList has rows, which keeps this offset valid.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.d("onItemClick = " + position);
        if (ObjectUtil.isNull(mAdapter) || CollectionUtil.isEmpty(mList))
            return;
        //position 0 为头部视图
        if (position == 0 || position > mList.size()) {
            // Header taps and any position beyond the last row are ignored.
            return;
        }
        boolean isCheck = mList.get(position - 1).isCheck();
        mList.get(position - 1).setCheck(!isCheck);
        // After the toggle, records whether every row is now checked; checkBoxSelectedController
        // also redraws the select-all background to match.
        if (checkBoxSelectedController()) {
            mCurrItemCheckSatus = ITEM_CKECK;
        } else {
            mCurrItemCheckSatus = ITEM_UNCKECK;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Activate and renew act on the checked rows and stop with a toast from getDsks when none are
     * checked; expand capacity needs no selection.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_active:
                if (CollectionUtil.isEmpty(this.mList)) {
                    break;
                }
                // In NTRIP mode the selection is only validated here, and the config is fetched
                // first; getNtripConfigSuccess reads the selection again when the response arrives
                // and opens the dialog with it. In SDK mode the joined values go straight to
                // showActiveDsk.
                switch (mServiceListBean.getAccessMode()) {
                    case NTRIP_MODE:
                        String activeDsks = getDsks();
                        if (StringUtil.isNotBlank(activeDsks)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("token", ConfigUtil.getToken());
                            if (ObjectUtil.nonNull(mServiceListBean) && StringUtil.isNotBlank(mServiceListBean.getServiceType())) {
                                map.put("serviceType", mServiceListBean.getServiceType());
                            }
                            myOrderDataRepository.getNtripConfig(map);
                        }
                        break;
                    case SDK_MODE:
                        String dsks = getDsks();
                        if (StringUtil.isNotBlank(dsks)) {
                            myOrderDataRepository.showActiveDsk(dsks, mServiceListBean);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // The renewal screen receives the comma-joined selection plus the instance as JSON,
            // under the same SERVICE_INSTANCE key that onCreateView reads.
            case R.id.tv_add_cost:
                String dsksRenewal = getDsks();
                if (StringUtil.isNotBlank(dsksRenewal)) {
                    Intent intentRenewal = new Intent();
                    intentRenewal.setClass(mContext, RenewalActivity.class);
                    intentRenewal.putExtra("SERVICE_ID", mServiceListBean.getSiId());
                    intentRenewal.putExtra("SERVICE_DSK", dsksRenewal);
                    intentRenewal.putExtra("SERVICE_INSTANCE", JSON.toJSONString(mServiceListBean));
                    IntentUtil.startActivity(mContext, intentRenewal);
                }
                break;
            //扩容
            case R.id.tv_expand_capacity:
                Intent intentCapacity = new Intent();
                intentCapacity.setClass(mContext, CapacityActivity.class);
                intentCapacity.putExtra("SERVICE_ID", mServiceListBean.getSiId());
                intentCapacity.putExtra("SERVICE_INSTANCE", JSON.toJSONString(mServiceListBean));
                IntentUtil.startActivity(mContext, intentCapacity);
                break;
            default:
                break;
        }
    }

    /**
     * 更新每一个Item的内容
     */
    private void updateListViewItem(ViewHolder viewHolder, ServiceDskRpc.ServiceDskBean bean) {
        // With no service bean or an unknown access mode, the recycled row keeps whatever texts
        // and visibility it last had.
        if (ObjectUtil.isNull(mServiceListBean))
            return;
        switch (mServiceListBean.getAccessMode()) {
            case NTRIP_MODE:
                updateNtripMode(viewHolder, bean);
                break;
            case SDK_MODE:
                updateSdkMode(viewHolder, bean);
                break;
            default:
                Logger.d("updateListViewItem AccessMode  = default");
                break;
        }
    }

    /**
     * 处理账号的服务
     */
    private void updateNtripMode(ViewHolder viewHolder, ServiceDskRpc.ServiceDskBean bean) {
        viewHolder.tv_account_name.setText(mContext.getResources().getString(R.string.service_ntrip_account) + bean.getNtripAccount());
        // Every branch sets visibility explicitly because row views are recycled. INACTIVE and
        // INSERVICE differ only in the expiry line, and EXPIRED hides the password and both action
        // views.
        switch (mStatus) {
            case INACTIVE:
                viewHolder.tv_expired_time.setVisibility(View.GONE);
                viewHolder.tv_reset_password.setVisibility(View.VISIBLE);
                viewHolder.iv_divider.setVisibility(View.VISIBLE);
                viewHolder.tv_self_define.setVisibility(View.VISIBLE);
                viewHolder.tv_diff_password.setText(mContext.getResources().getString(R.string.service_ntrip_password) + bean.getPassword());
                viewHolder.tv_diff_password.setVisibility(View.VISIBLE);
                break;
            case INSERVICE:
                viewHolder.tv_expired_time.setText(mContext.getResources().getString(R.string.service_expired_time) + bean.getExpireTime());
                viewHolder.tv_expired_time.setVisibility(View.VISIBLE);
                viewHolder.tv_reset_password.setVisibility(View.VISIBLE);
                viewHolder.iv_divider.setVisibility(View.VISIBLE);
                viewHolder.tv_self_define.setVisibility(View.VISIBLE);
                viewHolder.tv_diff_password.setText(mContext.getResources().getString(R.string.service_ntrip_password) + bean.getPassword());
                viewHolder.tv_diff_password.setVisibility(View.VISIBLE);
                break;
            case EXPIRED:
                viewHolder.tv_expired_time.setVisibility(View.GONE);
                viewHolder.tv_reset_password.setVisibility(View.GONE);
                viewHolder.iv_divider.setVisibility(View.GONE);
                viewHolder.tv_self_define.setVisibility(View.GONE);
                viewHolder.tv_diff_password.setVisibility(View.GONE);
                break;
            default:
                Logger.d("updateNtripMode mStatus  = default");
                break;
        }
    }

    /**
     * 处理设备的
     */
    private void updateSdkMode(ViewHolder viewHolder, ServiceDskRpc.ServiceDskBean bean) {
        // Bound devices offer unbind and show their SN, and unbound ones offer bind. In INSERVICE
        // a bound row shows the expiry in tv_expired_time and the SN in tv_diff_password, while
        // INACTIVE and EXPIRED put the SN in tv_expired_time. Expired rows offer no action.
        switch (mStatus) {
            case INACTIVE:
                if (bean.isBinded()) {
                    viewHolder.tv_account_name.setText(mContext.getResources().getString(R.string.service_device_mumber) + bean.getDsk());
                    viewHolder.tv_reset_password.setVisibility(View.GONE);
                    viewHolder.iv_divider.setVisibility(View.GONE);
                    viewHolder.tv_self_define.setVisibility(View.VISIBLE);
                    viewHolder.tv_self_define.setText(mContext.getResources().getString(R.string.service_unbind));
                    viewHolder.tv_expired_time.setVisibility(View.VISIBLE);
                    viewHolder.tv_expired_time.setText(mContext.getResources().getString(R.string.service_deviced) + bean.getSn());
                    viewHolder.tv_diff_password.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_account_name.setText(mContext.getResources().getString(R.string.service_device_mumber) + bean.getDsk());
                    viewHolder.tv_reset_password.setVisibility(View.GONE);
                    viewHolder.iv_divider.setVisibility(View.GONE);
                    viewHolder.tv_self_define.setVisibility(View.VISIBLE);
                    viewHolder.tv_self_define.setText(mContext.getResources().getString(R.string.service_bind));
                    viewHolder.tv_expired_time.setVisibility(View.GONE);
                    viewHolder.tv_diff_password.setVisibility(View.GONE);
                }
                break;
            case INSERVICE:
                if (bean.isBinded()) {
                    viewHolder.tv_account_name.setText(mContext.getResources().getString(R.string.service_device_mumber) + bean.getDsk());
                    viewHolder.tv_reset_password.setVisibility(View.GONE);
                    viewHolder.iv_divider.setVisibility(View.GONE);
                    viewHolder.tv_self_define.setText(mContext.getResources().getString(R.string.service_unbind));
                    viewHolder.tv_self_define.setVisibility(View.VISIBLE);
                    viewHolder.tv_expired_time.setText(mContext.getResources().getString(R.string.service_expired_time) + bean.getExpireTime());
                    viewHolder.tv_diff_password.setText(mContext.getResources().getString(R.string.service_deviced) + bean.getSn());
                    viewHolder.tv_expired_time.setVisibility(View.VISIBLE);
                    viewHolder.tv_diff_password.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_account_name.setText(mContext.getResources().getString(R.string.service_device_mumber) + bean.getDsk());
                    viewHolder.tv_reset_password.setVisibility(View.GONE);
                    viewHolder.iv_divider.setVisibility(View.GONE);
                    viewHolder.tv_self_define.setText(mContext.getResources().getString(R.string.service_bind));
                    viewHolder.tv_self_define.setVisibility(View.VISIBLE);
                    viewHolder.tv_expired_time.setText(mContext.getResources().getString(R.string.service_expired_time) + bean.getExpireTime());
                    viewHolder.tv_expired_time.setVisibility(View.VISIBLE);
                    viewHolder.tv_diff_password.setVisibility(View.GONE);
                }
                break;
            case EXPIRED:
                viewHolder.tv_account_name.setText(mContext.getResources().getString(R.string.service_device_mumber) + bean.getDsk());
                viewHolder.tv_reset_password.setVisibility(View.GONE);
                viewHolder.iv_divider.setVisibility(View.GONE);
                viewHolder.tv_self_define.setVisibility(View.GONE);
                viewHolder.tv_expired_time.setText(mContext.getResources().getString(R.string.service_deviced) + bean.getSn());
                viewHolder.tv_expired_time.setVisibility(View.VISIBLE);
                viewHolder.tv_diff_password.setVisibility(View.GONE);
                break;
            default:
                Logger.d("updateNtripMode mStatus  = default");
                break;
        }
    }

    /**
     * The error flag is inverted into update, so false means the response is used. A null response
     * reaches here as success with a null list, which empties the rows on a refresh instead of
     * flipping to the no-list child.
     */
    private void notifyAdaptert(boolean error, List<ServiceDskRpc.ServiceDskBean> list) {
        boolean update = !error;
        switch (mCurLoadStatus) {
            case LOADMORE:
                // On a failed load-more the page number is rolled back, and the rows already shown
                // are kept.
                mSwipe.setLoading(false);
                if (update) {
                    mCbSelAll.setBackground(mContext.getResources().getDrawable(R.drawable.radiobt_nomal));
                    if (CollectionUtil.notEmpty(list)) {
                        mList.addAll(list);
                    }
                } else {
                    mPage--;
                }
                break;
            case REFRESH:
            case IDLE:
            default:
                // Refresh and idle loads replace mList with the response list, which may be null;
                // later code checks emptiness through CollectionUtil, which handles that case.
                mSwipe.setRefreshing(false);
                if (update) {
                    mList = list;
                    // The result is ignored here; the call is made only to redraw the select-all
                    // background for the new rows.
                    checkBoxSelectedController();
                    if (mFlipper.getDisplayedChild() != SHOWLIST) {
                        mViewFlag = SHOWLIST;
                        mFlipper.setDisplayedChild(mViewFlag);
                    }
                } else {
                    // A failed full load shows the no-list child; the next successful full load
                    // switches back to the list.
                    mViewFlag = SHOWNOLIST;
                    mFlipper.setDisplayedChild(mViewFlag);
                }
                break;
        }
        // Reset so that a later response not started by a scroll or pull is handled as a full
        // load.
        mCurLoadStatus = IDLE;

        if (mAdapter == null) {
            mAdapter = new AccountAdapter();
            mListView.setAdapter(mAdapter);
        }
        // Adds the header on the first non-empty load and refreshes its texts, before the empty
        // check decides what is visible.
        updateServiceInfo();
        if (CollectionUtil.notEmpty(mList)) {
            mEmptyView.setVisibility(View.GONE);
            mSwipe.setVisibility(View.VISIBLE);
            mServiceBottom.setVisibility(View.VISIBLE);
            //非使用中、非已过期时显示激活按钮
            if (mStatus != EXPIRED && mStatus != INSERVICE) {
                // The activate button appears only for statuses other than INSERVICE and EXPIRED,
                // so a list with mStatus INACTIVE shows it.
                mTvActive.setVisibility(View.VISIBLE);
            } else {
                mTvActive.setVisibility(View.GONE);
            }
        } else {
            mSwipe.setVisibility(View.GONE);
            mServiceBottom.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Needs both a service bean and at least one row. The header is added at most once, because
     * getHeaderViewsCount is checked first.
     */
    private void updateServiceInfo() {
        Logger.d("updateServiceInfo()");
        if (ObjectUtil.isNull(mServiceListBean) || CollectionUtil.isEmpty(mList) || mList.size() <= 0)
            return;
        if (null != mHeaderView && mListView.getHeaderViewsCount() < 1) {
            mListView.addHeaderView(mHeaderView);
        }
        Logger.d("updateServiceInfo mTvServiceid " + mContext.getString(R.string.serviceid_name) + " " + (mServiceListBean == null ? "" : mServiceListBean.getSiId()));
        mTvServiceid.setText(mContext.getString(R.string.serviceid_name) + mServiceListBean.getSiId());
        mTvServiceName.setText(mContext.getString(R.string.service_name) + getTextViewContent(mServiceListBean.getName()));
        mTvServiceDes.setText(mContext.getString(R.string.service_note) + getTextViewContent(mServiceListBean.getRemark()));
        mTvServiceType.setText(mContext.getString(R.string.service_cost_method) + getTextViewContent(mServiceListBean.getRatingTypeName()));
        mTvSelectAccessMethod.setText(mContext.getString(R.string.service_access_method) + getTextViewContent(mServiceListBean.getAccessModeName()));

    }

    /**
     * Maps null or blank header values to an empty string, so the label is shown with nothing
     * after it.
     */
    private String getTextViewContent(String content) {
        return StringUtil.isBlank(content) ? "" : content;
    }


    /**
     * Reads the fragment's mList directly, so replacing or appending rows only needs
     * notifyDataSetChanged. Positions here exclude the header, because ListView wraps the adapter
     * around it.
     */
    class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null mList, as left by a null refresh response, counts as zero rows.
            return CollectionUtil.isEmpty(mList) ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The holder is stored under tag_first and the row's bean under tag_second. Both click
         * listeners are set again on every bind, so a recycled view always acts on its current
         * bean.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();
                convertView = Static.INFLATER.inflate(R.layout.item_inactive_account, null);
                viewHolder.cb_sel_tag = (CheckBox) convertView.findViewById(R.id.cb_sel_tag);
                viewHolder.tv_account_name = (TextView) convertView.findViewById(R.id.tv_account_name);
                viewHolder.tv_reset_password = (TextView) convertView.findViewById(R.id.tv_reset_password);
                viewHolder.tv_self_define = (TextView) convertView.findViewById(R.id.tv_self_define);
                viewHolder.tv_expired_time = (TextView) convertView.findViewById(R.id.tv_expired_time);
                viewHolder.tv_diff_password = (TextView) convertView.findViewById(R.id.tv_diff_password);
                viewHolder.iv_divider = (ImageView) convertView.findViewById(R.id.iv_divider);
                convertView.setTag(R.id.tag_first, viewHolder);

            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag(R.id.tag_first);
            //显示数据信息
            ServiceDskRpc.ServiceDskBean bean = mList.get(position);
            Log.e("getView", "getView  position = " + position + "   isCheck  = " + bean.isCheck());
            convertView.setTag(R.id.tag_second, bean);
            // The row checkbox only displays the bean's flag; selection changes come from
            // onItemClick and the select-all box.
            viewHolder.cb_sel_tag.setChecked(mList.get(position).isCheck());
            viewHolder.cb_sel_tag.setTag(position);
            updateListViewItem(viewHolder, bean);
            viewHolder.tv_self_define.setTag(bean);
            viewHolder.tv_reset_password.setTag(bean);

            //根据不同的状态流程进行不同的处理
            viewHolder.tv_self_define.setOnClickListener(new View.OnClickListener() {
                // NTRIP rows open the custom-password dialog unless expired. SDK rows open unbind
                // when the device is bound and bind otherwise. Expired rows of either mode only
                // log.
                @Override
                public void onClick(View v) {
                    mServiceDskBean = (ServiceDskRpc.ServiceDskBean) v.getTag();
                    switch (mServiceListBean.getAccessMode()) {
                        case NTRIP_MODE:
                            switch (mStatus) {
                                case INACTIVE:
                                    //待激活
                                    myOrderDataRepository.showSelfDefineNtripPassword(mServiceDskBean, mServiceListBean);
                                    break;
                                case INSERVICE:
                                    //使用中
                                    myOrderDataRepository.showSelfDefineNtripPassword(mServiceDskBean, mServiceListBean);
                                    break;
                                case EXPIRED:
                                    //已过期
                                    Logger.d("tv_self_define NTRIP_MODE mStatus = EXPIRED");
                                    break;
                                default:
                                    Logger.d("tv_self_define NTRIP_MODE mStatus = default");
                                    break;
                            }
                            break;
                        case SDK_MODE:
                            switch (mStatus) {
                                case INACTIVE:
                                    //待激活
                                    if (bean.isBinded()) {
                                        myOrderDataRepository.showUnBindDsk(mServiceDskBean, mServiceListBean);
                                    } else {
                                        myOrderDataRepository.showSDKBindDsk(mServiceDskBean, mServiceListBean);
                                    }
                                    break;
                                case INSERVICE:
                                    //使用中
                                    if (bean.isBinded()) {
                                        myOrderDataRepository.showUnBindDsk(mServiceDskBean, mServiceListBean);
                                    } else {
                                        myOrderDataRepository.showSDKBindDsk(mServiceDskBean, mServiceListBean);
                                    }
                                    break;
                                case EXPIRED:
                                    //已过期
                                    Logger.d("tv_self_define SDK_MODE mStatus = EXPIRED");
                                    break;
                                default:
                                    Logger.d("tv_self_define SDK_MODE mStatus = default");
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

            viewHolder.tv_reset_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only NTRIP mode starts a password reset; the view is hidden in every SDK row
                    // and in expired NTRIP rows.
                    mServiceDskBean = (ServiceDskRpc.ServiceDskBean) v.getTag();
                    switch (mServiceListBean.getAccessMode()) {
                        case NTRIP_MODE:
                            myOrderDataRepository.showResetNtripPassword(mServiceDskBean, mServiceListBean);
                            break;
                        default:
                            break;
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Joins the getDsk value of each checked row with commas, in list order: rows A, B and C with
     * A and C checked give "A,C". With nothing checked it shows a toast and returns an empty
     * string, which the callers' isNotBlank checks treat as "do nothing".
     */
    private String getDsks() {
        StringBuffer mActiveDsksBuffer = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                if (mActiveDsksBuffer.length() == 0) {
                    mActiveDsksBuffer.append(mList.get(i).getDsk());
                } else {
                    mActiveDsksBuffer.append("," + mList.get(i).getDsk());
                }
            }
        }
        if (ObjectUtil.isNull(mActiveDsksBuffer) || mActiveDsksBuffer.length() < 1) {
            AppToast.showToastCent(mContext.getString(R.string.not_select_ntrip_account));
            return "";
        }
        return mActiveDsksBuffer.toString();
    }

    /**
     * The repository reports request results through these methods, which update this fragment's
     * fields and views.
     */
    public class OrderPresenter {
        public void getServiceListSuccess(ServiceListRpc serviceListRpc) {
            // The flag is set even when the result list is empty, so service details are not
            // requested again; the argument bean is then kept.
            isGetServiceInfo = true;
            if (ObjectUtil.nonNull(serviceListRpc) && CollectionUtil.notEmpty(serviceListRpc.getResult())) {
                mServiceListBean = serviceListRpc.getResult().get(0);
            }
            updateServiceInfo();
        }

        /**
         * On failure the header is redrawn from the bean already held, and the flag stays false,
         * so the next requestData retries.
         */
        public void getServiceListFailed() {
            updateServiceInfo();
        }

        /**
         * A null response is passed on as success with no rows; notifyAdaptert then empties the
         * list on a full load.
         */
        public void getServiceDskSuccess(ServiceDskRpc serviceDskRpc) {
            if (ObjectUtil.nonNull(serviceDskRpc)) {
                notifyAdaptert(false, serviceDskRpc.getResult());
            } else {
                notifyAdaptert(false, null);
            }
        }

        /**
         * Only this failure path passes error as true, which rolls back a load-more page or shows
         * the no-list child.
         */
        public void getServiceDskFailed() {
            notifyAdaptert(true, null);
        }

        /**
         * Bind, unbind and reset successes reload from page 1, so the changed row is shown as the
         * server now reports it.
         */
        public void bindDskSuccess() {
            onRefresh();
            AppToast.showToastCent(mContext.getString(R.string.bind_success));
        }

        public void bindDskFailed() {
            AppToast.showToastCent(mContext.getString(R.string.bind_failed));
        }

        public void unBindDskSuccess() {
            onRefresh();
            AppToast.showToastCent(mContext.getString(R.string.unbind_success));
        }

        public void unBindDskFailed() {
            AppToast.showToastCent(mContext.getString(R.string.unbind_failed));
        }

        /**
         * Besides reloading, this posts an EventResume with ACTIVE_SUCCESS on the default
         * EventBus, so subscribers elsewhere can react to the activation.
         */
        public void activeDskSuccess() {
            onRefresh();
            //发送激活成功事件
            EventBus.getDefault().post(new EventResume("ACTIVE_SUCCESS"));
            AppToast.showToastCent(mContext.getString(R.string.active_dsk_success));
        }

        /**
         * The server's message is shown when present; otherwise the generic activation-failure
         * text is shown.
         */
        public void activeDskFailed(RxException exception) {
            if (null != exception && StringUtil.isNotBlank(exception.getMsg())) {
                AppToast.showToastCent(exception.getMsg());
            } else {
                AppToast.showToastCent(mContext.getString(R.string.active_dsk_failed));
            }
        }

        public void resetPasswordSuccess() {
            onRefresh();
            AppToast.showToastCent(mContext.getString(R.string.reset_password_success));
        }

        public void resetPasswordFailed(RxException exception) {
            if (ObjectUtil.nonNull(exception) && StringUtil.isNotBlank(exception.getMsg())) {
                AppToast.showToastCent(exception.getMsg());
            } else {
                AppToast.showToastCent(mContext.getString(R.string.reset_password_failed));
            }
        }

        /**
         * The selection is read again when the config arrives, so rows changed in the meantime are
         * used. If nothing is checked any more, getDsks shows its toast and no dialog opens.
         */
        public void getNtripConfigSuccess(String message) {
            String dsks = getDsks();
            if (StringUtil.isNotBlank(dsks) && ObjectUtil.nonNull(mServiceListBean)) {
                myOrderDataRepository.showNtripConfiguration(dsks, mServiceListBean, message);
            }
        }

        /**
         * Failures with no message show nothing.
         */
        public void getNtripConfigFailed(RxException exception) {
            if (null != exception && StringUtil.isNotBlank(exception.getMsg())) {
                AppToast.showToastCent(exception.getMsg());
            }
        }
    }

    /**
     * 根据列表选中情况更新全选框背景，全部选中时返回true
     */
    private boolean checkBoxSelectedController() {
        // Null beans count as unchecked. For example, 4 rows with 3 checked return false with the
        // normal background. An empty list returns false and leaves the background as it was.
        boolean isAllChecked = false;
        if (CollectionUtil.notEmpty(mList)) {
            int checkedNumber = 0;
            for (int i = 0; i < mList.size(); i++) {
                ServiceDskRpc.ServiceDskBean bean = mList.get(i);
                if (ObjectUtil.nonNull(bean) && bean.isCheck()) {
                    checkedNumber++;
                }
            }
            if (checkedNumber == mList.size()) {
                isAllChecked = true;
                mCbSelAll.setBackground(mContext.getResources().getDrawable(R.drawable.radiobt_selected));
            } else {
                mCbSelAll.setBackground(mContext.getResources().getDrawable(R.drawable.radiobt_nomal));
            }
        }
        return isAllChecked;
    }

    /**
     * Row views cached per inflated row so getView avoids repeated findViewById calls; it is
     * retrieved through the tag_first tag.
     */
    private class ViewHolder {
        public CheckBox cb_sel_tag;
        public TextView tv_account_name;
        public TextView tv_reset_password;
        public TextView tv_self_define;
        public TextView tv_expired_time;
        public ImageView iv_divider;
        public TextView tv_diff_password;
    }
}
