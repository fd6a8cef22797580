/*
 * Shows a paged, searchable list of service instances and sends each row's buttons to service
 * configuration, the account list, capacity expansion or access-mode selection. Refresh, search
 * and onResume reset the page to 1 and replace the list, while load-more increments the page and
 * appends; mCurLoadStatus records which request is in flight so getServiceListSuccess and
 * getServiceListFailed know whether to append, replace or roll the page back. Each row stores its
 * bean and position as view tags, and doClickEvent reads these back into mUpdatePosition, which a
 * later access-mode update uses to patch mList. Rows whose access mode is unset go to the
 * access-mode picker instead of navigating.
 */
package com.qx.wz.qxwz.biz.controlcenter.service.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AccessModeRpc;
import com.qx.wz.qxwz.bean.ServiceListRpc;
import com.qx.wz.qxwz.bean.eventbus.EventBuyMore;
import com.qx.wz.qxwz.biz.controlcenter.service.ServiceUtil;
import com.qx.wz.qxwz.biz.controlcenter.service.capacity.CapacityActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.config.ServiceConfigActivity;
import com.qx.wz.qxwz.biz.controlcenter.service.myaccountlist.MyAccountListActivity;
import com.qx.wz.qxwz.biz.listener.OnPickerDataCallBack;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.util.ConfigUtil;
import com.qx.wz.utils.AppToast;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServiceListView extends ServiceListContract.View implements SwipeRefreshView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.lv_service)
	ListView mListView;//服务列表
	@BindView(R.id.ll_empty)
	LinearLayout mEmptyView;
	@BindView(R.id.ll_search)
	LinearLayout mSearchView;
	@BindView(R.id.tv_message)
	TextView mTvMessage;
	@BindView(R.id.et_search_content)
	EditText mEtSearch;

	private ServiceListAdapter mAdapter;
	/**
	 * Backing data for the adapter; a refresh swaps in the result list itself, while load-more
	 * appends to it.
	 */
	private ArrayList<ServiceListRpc.ServiceListBean> mList = new ArrayList<>();

	private String mKeywords = "";//模糊搜索
	/**
	 * One-based page number sent as the "page" parameter.
	 */
	protected int mPage = 1;
	private final int PAGE_COUNTER = 10;//每页个数
	protected final int IDLE = 0;
	protected final int LOADMORE = 1;
	protected final int REFRESH = 2;

	/**
	 * Holds IDLE, LOADMORE or REFRESH; notifyAdaptert puts it back to IDLE after every response.
	 */
	protected int mCurLoadStatus = 0;

	private SwipeRefreshView mSwipe;
	private View mFooterView;

	/**
	 * State of the last row action: the row view, its index in mList, the access mode picked for
	 * it and the bean being updated.
	 */
	private View mUpdateConvertView = null;
	private int mUpdatePosition = 0;
	private AccessModeRpc.AccessModeBean mUpdateAccessModeBean = null;
	private ServiceListRpc.ServiceListBean mServiceListBean = null;
	private ServiceListPresenter mPresenter;
	private static final int ACCESSMODE_UNSET = 2;//unset access mode,should select access mode first

	/**
	 * The footer stays below the last row, and tapping it leads to doByMore.
	 */
	public ServiceListView(Context mContext, View view, ServiceListPresenter presenter) {
		super();
		this.mContext = mContext;
		setView(view);
		mTvMessage.setText(mContext.getString(R.string.service_list_null));
		mPresenter = presenter;
		mSwipe = (SwipeRefreshView) view.findViewById(R.id.lv_order_refresh);
		mSwipe.setOnLoadMoreListener(this);
		mSwipe.setOnRefreshListener(this);

		mFooterView = LayoutInflater.from(mContext).inflate(R.layout.footer_service_list, null);
		mListView.addFooterView(mFooterView);

		mFooterView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doByMore();
			}
		});
	}


	@Override
	public void getServiceListSuccess(ServiceListRpc serviceListRpc) {
		// An empty load-more page undoes the increment, e.g. page 2 returns nothing, so mPage goes
		// back to 1 and the next load-more asks for page 2 again.
		if (this.mCurLoadStatus == LOADMORE && (serviceListRpc == null || CollectionUtil.isEmpty(serviceListRpc.getResult()))) {
			mPage--;
		}
		// A null response or result leaves mList untouched, but notifyAdaptert below still stops
		// the spinner.
		if (serviceListRpc != null && serviceListRpc.getResult() != null) {
			if (mList == null) {
				mList = new ArrayList<>();
			}
			switch (this.mCurLoadStatus) {
			case LOADMORE:
				mSwipe.setLoading(false);
				mList.addAll(serviceListRpc.getResult());
				break;
			default:
				// The default branch covers REFRESH and also IDLE, which is the status during
				// onResume and initial loads, so those replace the list.
				mList = serviceListRpc.getResult();
				mSwipe.setRefreshing(false);
				break;
			}
			mCurLoadStatus = IDLE;
		}

		notifyAdaptert();
	}

	@Override
	public void getServiceListFailed() {
		// A failed load-more rolls the page back so the same page is requested next time.
		if (this.mCurLoadStatus == LOADMORE) {
			mPage--;
		}
		notifyAdaptert();
	}

	@Override
	public void initViews() {
		mAdapter = new ServiceListAdapter();
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onResume() {
		// mKeywords is kept, so returning to the screen reloads the first page of the current
		// search.
		mPage = 1;
		getServiceList(mKeywords, mPage, PAGE_COUNTER);
	}

	@Override
	public void onLoadMore() {
		mCurLoadStatus = LOADMORE;
		mPage++;
		mSwipe.setLoading(true);
		getServiceList(mKeywords, mPage, PAGE_COUNTER);
		// The search bar is hidden while paging and shown again by onRefresh.
		mSearchView.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
		mPage = 1;
		mCurLoadStatus = REFRESH;
		getServiceList(mKeywords, mPage, PAGE_COUNTER);
		mSearchView.setVisibility(View.VISIBLE);
	}

	/**
	 * Stops whichever indicator matches the current status, resets it to IDLE, creates the adapter
	 * if initViews has not run yet, and redraws.
	 */
	public void notifyAdaptert() {
		switch (this.mCurLoadStatus) {
		case LOADMORE:
			mSwipe.setLoading(false);
			break;
		default:
			mSwipe.setRefreshing(false);
			break;
		}
		mCurLoadStatus = IDLE;

		if (mAdapter == null) {
			mAdapter = new ServiceListAdapter();
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds the request parameters with page and perPage as strings; "keywords" is sent only when
	 * non-blank, so an empty search lists everything.
	 */
	public void getServiceList(String keyword, int page, int perPage) {
		Map<String, String> map = new HashMap<>();
		map.put("token", ConfigUtil.getToken());
		map.put("page", "" + page);
		map.put("perPage", "" + perPage);
		if (StringUtil.isNotBlank(keyword)) {
			map.put("keywords", keyword);
		}
		mPresenter.getServiceList(map);
	}

	@Override
	public void updateAccessModeSuccess(String msg) {
		// Writes the picked mode's code and name into the row the user tapped, then redraws
		// without reloading the list.
		if (!CollectionUtil.isEmpty(mList) && !ObjectUtil.isNull(mAdapter)) {
			mList.get(mUpdatePosition).setAccessMode(mUpdateAccessModeBean.getCode());
			mList.get(mUpdatePosition).setAccessModeName(mUpdateAccessModeBean.getName());
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateAccessModeFailed(RxException e) {
		// A null exception falls back to the generic save-failure text.
		AppToast.showToast(e == null ? mContext.getString(R.string.save_failure) : e.getMsg());
	}


	/**
	 * Reads the mList field on every call, so it keeps working after getServiceListSuccess
	 * replaces the list object.
	 */
	class ServiceListAdapter extends BaseAdapter {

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
		public View getView(int position, View convertView, ViewGroup viewGroup) {

			ViewHolder holder = null;
			// A holder is built only for new row views; recycled views reuse the one stored under
			// tag_first.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = Static.INFLATER.inflate(R.layout.item_listview_servicelist, null);
				holder.tv_serviceid = (TextView) convertView.findViewById(R.id.tv_serviceid);
				holder.tv_service_name = (TextView) convertView.findViewById(R.id.tv_service_name);
				holder.tv_service_des = (TextView) convertView.findViewById(R.id.tv_service_des);
				holder.tv_service_number = (TextView) convertView.findViewById(R.id.tv_service_number);
				holder.tv_access_method_name = (TextView) convertView.findViewById(R.id.tv_access_method_name);
				holder.tv_select_access_method = (TextView) convertView.findViewById(R.id.tv_select_access_method);
				holder.tv_service_config = (TextView) convertView.findViewById(R.id.tv_service_config);
				holder.tv_check_account = (TextView) convertView.findViewById(R.id.tv_check_account);
				holder.tv_expand_capacity = (TextView) convertView.findViewById(R.id.tv_expand_capacity);
				holder.tv_add_cost = (TextView) convertView.findViewById(R.id.tv_add_cost);
				holder.iv_select_access_method = (ImageView) convertView.findViewById(R.id.iv_select_access_method);
				holder.ll_service_title = (LinearLayout) convertView.findViewById(R.id.ll_service_title);
				holder.ll_view = (LinearLayout) convertView.findViewById(R.id.ll_view);
				convertView.setTag(R.id.tag_first, holder);
			}
			holder = (ViewHolder) convertView.getTag(R.id.tag_first);
			ServiceListRpc.ServiceListBean service = mList.get(position);
			// The bean and position tags are reset on every bind because a recycled view may now
			// show a different row.
			convertView.setTag(R.id.tag_second, service);
			convertView.setTag(R.id.tag_position, position);
			holder.tv_serviceid.setText(mContext.getString(R.string.serviceid_name) + service.getSiId());
			holder.tv_service_name.setText(mContext.getString(R.string.service_name) + service.getName());
			holder.tv_service_des.setText(mContext.getString(R.string.service_note) + service.getRemark());
			holder.tv_service_number.setText(mContext.getString(R.string.service_account_number) + service.getDskQuota());
			holder.tv_access_method_name.setText(service.getAccessModeName());
			// The chooser text and arrow appear only for modifiable services; INVISIBLE keeps
			// their space so the layout does not shift.
			if (service.isAccessModifiable()) {
				holder.tv_select_access_method.setText(mContext.getString(R.string.service_selected_access_mode));
				holder.iv_select_access_method.setVisibility(View.VISIBLE);
			} else {
				holder.tv_select_access_method.setText("");
				holder.iv_select_access_method.setVisibility(View.INVISIBLE);
			}
			//服务配置
			holder.tv_service_config.setTag(convertView);
			// Each clickable child is tagged with its row view so doClickEvent can reach the row's
			// tag_second bean and tag_position index.
			holder.tv_service_config.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.tv_service_config);
				}
			});
			//账户查看
			holder.tv_check_account.setTag(convertView);
			holder.tv_check_account.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.tv_check_account);
				}
			});
			//扩容
			holder.tv_expand_capacity.setTag(convertView);
			holder.tv_expand_capacity.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.tv_expand_capacity);
				}
			});
			//续费
			holder.tv_add_cost.setTag(convertView);
			holder.tv_add_cost.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.tv_add_cost);
				}
			});
			//去列表
			holder.ll_service_title.setTag(convertView);
			holder.ll_service_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.ll_service_title);
				}
			});
			//选择接入方式
			holder.tv_select_access_method.setTag(convertView);
			holder.tv_select_access_method.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.tv_select_access_method);
				}
			});
			holder.ll_view.setTag(convertView);
			holder.ll_view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					doClickEvent(view, R.id.ll_view);
				}
			});

			return convertView;
		}
	}

	protected class ViewHolder {
		public TextView tv_serviceid, tv_service_name, tv_service_des, tv_service_number;
		public TextView tv_expand_capacity, tv_service_config, tv_add_cost, tv_check_account,tv_access_method_name, tv_select_access_method;
		public ImageView iv_select_access_method;
		public LinearLayout ll_service_title, ll_view;
	}

	/**
	 * Account checking, tapping the title and tapping the body all open the account list as
	 * "SERVICE_INACTIVE"; renewal opens it as "SERVICE_EXPIRED".
	 */
	private void doClickEvent(View v, int viewId) {
		mUpdateConvertView = (View) v.getTag();
		if (!ObjectUtil.isNull(mUpdateConvertView)) {
			ServiceListRpc.ServiceListBean updateServiceListBean = (ServiceListRpc.ServiceListBean) mUpdateConvertView.getTag(R.id.tag_second);
			// The position tag was stored as an int, so the Object cast unboxes it back to an
			// Integer.
			mUpdatePosition = (int) mUpdateConvertView.getTag(R.id.tag_position);
			switch (viewId) {
			case R.id.tv_service_config:
				goServiceConfig(updateServiceListBean);
				break;
			case R.id.tv_check_account:
				goAccountList(updateServiceListBean, "SERVICE_INACTIVE");
				break;
			case R.id.ll_service_title:
				goAccountList(updateServiceListBean, "SERVICE_INACTIVE");
				break;
			case R.id.tv_expand_capacity:
				goExpandCapacity(updateServiceListBean);
				break;
			case R.id.tv_add_cost:
				goAccountList(updateServiceListBean, "SERVICE_EXPIRED");
				break;
			case R.id.tv_select_access_method:
				updateAccessMode(updateServiceListBean);
				break;
			case R.id.ll_view:
				goAccountList(updateServiceListBean, "SERVICE_INACTIVE");
				break;
			default:
				Logger.d("go default choose, the viewId is :" + viewId);
				break;
			}
		}
	}

	/**
	 * Returns true to block navigation when the bean is null or its access mode is unset; for
	 * unset mode, e.g. accessMode 2, it also opens the picker so the user must choose a mode
	 * first.
	 */
	private boolean isUnsetMode(ServiceListRpc.ServiceListBean mUpdateServiceListBean) {

		if (!ObjectUtil.isNull(mUpdateServiceListBean)) {
			if (mUpdateServiceListBean.getAccessMode() == ACCESSMODE_UNSET) {
				updateAccessMode(mUpdateServiceListBean);
				return true;
			} else
				return false;
		} else
			return true;
	}

	/**
	 * Remembers the bean for updateService; the picker opens only for modifiable services, and the
	 * picked mode goes to the server through updateService.
	 */
	private void updateAccessMode(ServiceListRpc.ServiceListBean updateServiceListBean) {
		mServiceListBean = updateServiceListBean;
		if (mServiceListBean.isAccessModifiable()) {
			ServiceUtil.selectAccessModePicker(mContext, new OnPickerDataCallBack<AccessModeRpc.AccessModeBean>() {
				@Override
				public void callData(AccessModeRpc.AccessModeBean data) {
					mUpdateAccessModeBean = data;
					updateService();
				}
			});
		}
	}

	/**
	 * Does nothing until both a target service and a picked mode exist; on success the presenter
	 * calls updateAccessModeSuccess, which patches mList.
	 */
	private void updateService() {
		if (ObjectUtil.isNull(mServiceListBean) || ObjectUtil.isNull(mUpdateAccessModeBean))
			return;
		Map<String, String> params = new HashMap<>();
		params.put("token", ConfigUtil.getToken());
		params.put("siId", "" + mServiceListBean.getSiId());
		params.put("accessMode", "" + mUpdateAccessModeBean.getCode());
		params.put("serviceType", "" + mServiceListBean.getServiceType());
		mPresenter.updateService(params);
	}

	/**
	 * Passes the whole bean as JSON plus its siId, always labeled "SERVICE_EXPIRED", with request
	 * code 1000; nothing starts unless the context is ServiceListActivity.
	 */
	private void goServiceConfig(ServiceListRpc.ServiceListBean mUpdateServiceListBean) {
		if (!isUnsetMode(mUpdateServiceListBean)) {
			Intent intent = new Intent();
			intent.setClass(mContext, ServiceConfigActivity.class);
			intent.putExtra("SERVICE_INSTANCE", JSON.toJSONString(mUpdateServiceListBean));
			intent.putExtra("SERVICE_INSTANCE_TYPE", "SERVICE_EXPIRED");
			intent.putExtra("SERVICE_ID", mUpdateServiceListBean.getSiId());
			if (mContext instanceof ServiceListActivity) {
				IntentUtil.startActivityForResult((ServiceListActivity)mContext, intent, 1000);
			}
		}
	}

	/**
	 * Puts the same extras into a Bundle, using the type supplied by the caller; it starts only
	 * from ServiceListActivity with request code 1000.
	 */
	public void goAccountList(ServiceListRpc.ServiceListBean updateServiceListBean, String siType) {
		if (!isUnsetMode(updateServiceListBean)) {
			Intent intent = new Intent();
			intent.setClass(mContext, MyAccountListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("SERVICE_INSTANCE", JSON.toJSONString(updateServiceListBean));
			bundle.putString("SERVICE_INSTANCE_TYPE", siType);
			bundle.putLong("SERVICE_ID", updateServiceListBean.getSiId());
			intent.putExtras(bundle);
			if (mContext instanceof ServiceListActivity) {
				IntentUtil.startActivityForResult((ServiceListActivity)mContext, intent, 1000);
			}
		}
	}

	/**
	 * Sends only the service id and starts the screen without expecting a result, for any context
	 * type.
	 */
	private void goExpandCapacity(ServiceListRpc.ServiceListBean updateServiceListBean) {
		if (!isUnsetMode(updateServiceListBean)) {
			Intent intent = new Intent();
			intent.setClass(mContext, CapacityActivity.class);
			intent.putExtra("SERVICE_ID", updateServiceListBean.getSiId());
			IntentUtil.startActivity(mContext, intent);
		}
	}

	/**
	 * Does nothing when the context is not ServiceListActivity.
	 */
	private void doByMore() {
		//buy more server: close this page and post EventBuyMore
		if(mContext instanceof ServiceListActivity){
			((ServiceListActivity)mContext).finish();
			EventBus.getDefault().post(new EventBuyMore());
		}
	}

	/**
	 * Clears the list and redraws at once, then loads page 1 with the trimmed-down rule that blank
	 * input becomes "" and so sends no keywords.
	 */
	@OnClick(R.id.ll_search_bt)
	public void clickGoSearch() {
		Logger.d("go search");
		mPage = 1;
		if (CollectionUtil.notEmpty(mList)) {
			mList.clear();
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}

		mKeywords = "";
		if (mEtSearch != null && mEtSearch.getText() != null && StringUtil.isNotBlank(mEtSearch.getText().toString())) {
			mKeywords = mEtSearch.getText().toString();
		}
		// REFRESH makes the response replace the list and stop the refresh indicator.
		mCurLoadStatus = REFRESH;
		getServiceList(mKeywords, mPage, PAGE_COUNTER);
	}
}
