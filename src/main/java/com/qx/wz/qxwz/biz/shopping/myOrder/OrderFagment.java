/*
 * Shows a paged list of orders inside a ViewFlipper with pull-to-refresh and load-more, and leaves
 * the status filter and per-row tweaks to subclasses. Queries go through MyOrderDataRepository,
 * and results come back through the inner OrderPresenter into updateView. updateView picks the
 * refresh or load-more path from mCurLoadStatus, updates mList and redraws the adapter. Loading
 * starts only when the view is built and the fragment is visible, so it runs from whichever of
 * onCreateView or setUserVisibleHint comes last. mPage, mCurLoadStatus and mList are shared
 * between the request side and the result side, so page and status must be set before each request
 * is sent.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.OrderQueryListRpc;
import com.qx.wz.qxwz.biz.main.MainActivity;
import com.qx.wz.qxwz.biz.main.tab.MainTab;
import com.qx.wz.qxwz.biz.shopping.orderdetail.OrderDetailActivity;
import com.qx.wz.qxwz.biz.shopping.pay.SwipeRefreshView;
import com.qx.wz.qxwz.util.IntentKey;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderFagment extends Fragment implements SwipeRefreshView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
  protected OrderAdapter mAdapter;
  protected ViewFlipper mFlipper;
  private SwipeRefreshView mSwipe;
  private ListView mListView;
  protected boolean isVisibleToUser;
  private boolean isViewInitiated;
  protected OrderPresenter mPresenter;
  /**
   * Page number, starting at 1: initData and onRefresh reset it to 1, onLoadMore adds 1, and a
   * failed load-more takes it back by 1.
   */
  protected int mPage = 1;
  /**
   * Page size sent with every query.
   */
  private final int COUNTER = 10;
  protected final int UNPAY = 1;
  protected final int PAYED = 2;
  protected final int CANCELED = 3;
  /**
   * Rows backing the adapter: a non-empty refresh result replaces them and a load-more result is
   * appended; an empty refresh or an error leaves them as they are.
   */
  private List<OrderQueryListRpc.OrderListBean> mList = new ArrayList<>();

  protected final int IDLE = 0;
  protected final int LOADMORE = 1;
  protected final int REFRESH = 2;
  /**
   * Set before each request so updateView knows which path the result belongs to; updateView
   * resets it to IDLE after every result.
   */
  protected int mCurLoadStatus = IDLE;

  /**
   * Kept across onCreateView calls so the inflated views and the loaded list survive view
   * re-creation.
   */
  private View mBaseRootView;
  private View mErrorNet;
  private Button mErrorNetBt;
  private View mErrorSystem;
  private Button mErrorSystemBt;
  /**
   * Indexes of the ViewFlipper's children: 0 is the list, 1 is the page holding the empty message
   * and the error views.
   */
  protected final int SHOWLIST = 0;
  protected final int SHOWNOLIST = 1;
  protected int mViewFlag = SHOWLIST;
  /**
   * Order status sent with every query; it is not assigned in this class, so it stays 0 unless a
   * subclass sets it.
   */
  protected int mStatus;
  protected MyOrderDataRepository myOrderDataRepository;

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Created on attach, before onCreateView, because the first getData call in onCreateView
    // already needs the repository.
    mPresenter = new OrderPresenter();
    myOrderDataRepository = new MyOrderDataRepository(mPresenter, getContext());
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    // 避免重新创建视图，否则之前的数据就不见了
    if (mBaseRootView == null) {
      // The layout root is itself the ViewFlipper; initView casts it.
      mBaseRootView = inflater.inflate(R.layout.frag_order_topay, container, false);
      initView();
      // Set before getData so the first visible fragment, whose visibility hint arrived before its
      // view existed, still loads here.
      isViewInitiated = true;
      // 默认加载数据
      getData();
    }
    // 缓存的 rootView 需要判断是否已经被加过 parent
    // 如果有 parent 需要从 parent 删除 要不然会发生这个 rootView 已经有 parent 的错误
    ViewGroup parent = (ViewGroup) mBaseRootView.getParent();
    if (parent != null) {
      parent.removeView(mBaseRootView);
    }
    return mBaseRootView;
  }

  private void initView() {
    mFlipper = (ViewFlipper) mBaseRootView;
    // Starts on child 0, the list page.
    mFlipper.setDisplayedChild(mViewFlag);
    mSwipe = (SwipeRefreshView) mBaseRootView.findViewById(R.id.lv_order_refresh);
    mListView = (ListView) mBaseRootView.findViewById(R.id.lv_order_topay);

    mErrorNet = mBaseRootView.findViewById(R.id.error_netowrk);
    mErrorNetBt = (Button) mBaseRootView.findViewById(R.id.btn_login_network);
    mErrorSystem = mBaseRootView.findViewById(R.id.error_system);
    mErrorSystemBt = (Button) mBaseRootView.findViewById(R.id.btn_login_system);

    // Both retry buttons go to onClick, which hides the error views and reloads page 1.
    mErrorNetBt.setOnClickListener(this);
    mErrorSystemBt.setOnClickListener(this);

    mSwipe.setOnLoadMoreListener(this);
    mSwipe.setOnRefreshListener(this);
    mAdapter = new OrderAdapter();
    mListView.setAdapter(mAdapter);
    TextView noOrderTv = (TextView) mBaseRootView.findViewById(R.id.tv_message);
    // Message shown on the empty page.
    noOrderTv.setText(getContext().getString(R.string.no_order));
    TextView chooseGoodTv = (TextView) mBaseRootView.findViewById(R.id.bt_go_choose);
    // Opens MainActivity on the tab given by MainTab.TAB1.
    chooseGoodTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("GO_MAIN", MainTab.TAB1.getIdx());
        IntentUtil.startActivity(getContext(), intent);
      }
    });
    // Hook for subclasses, run after all base views are wired.
    initChildView();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Stored before getData, which reads it.
    this.isVisibleToUser = isVisibleToUser;
    getData();
  }

  private void getData() {
    // 对于第一个默认加载数据的Fragment，由于该Fragment ViewPger第一次启动时默认执行
    // setUserVisibleHint(boolean)方法回调，因此，该方法早于该Fragment生命周期onCreateView()方法回调，
    // 导致在调用该方法时，界面还未初始化完成，因此界面被回收，这样 isViewInitiated 永远满足不了条件。
    // 因此，对于第一个默认加载的Fragment数据操作需要放在 onCreateView()方法最后。
    if (isViewInitiated && isVisibleToUser) {
      // prepareGetData runs before every full reload. Both flags must be true, so a false hint
      // never loads, and each later true hint reloads page 1.
      prepareGetData();
      initData();
    }
  }

  // 基础框架封装好了getData()方法，只需要在该方法中提前初始化布局，在加载数据视图即可。
  public abstract void prepareGetData();

  protected void initChildView() {
  }

  /**
   * Full reload of page 1 with the repository's loading indicator; REFRESH makes updateView
   * replace the list.
   */
  protected void initData() {
    mPage = 1;
    mCurLoadStatus = REFRESH;
    myOrderDataRepository.orderQueryWithLoading(mStatus, mPage, COUNTER);
  }

  /**
   * Same query without the loading indicator, at the current mPage; callers must set mPage and
   * mCurLoadStatus first.
   */
  protected void requestData() {
    myOrderDataRepository.orderQueryNoLoading(mStatus, mPage, COUNTER);
  }

  /**
   * Callback object handed to the repository: query results go to updateView, and cancel results
   * go to hooks a subclass can override.
   */
  public class OrderPresenter {
    public void onQueryResultChanged(OrderQueryListRpc rpc, RxException exception) {
      updateView(rpc, exception);
    }

    public void onCancelResultChanged(String data, RxException exception) {
      onCanCelResult(data, exception);
    }

    public void onCancelSuccess(long orderId) {
      onCancelSuccessed(orderId);
    }
  }

  /**
   * Advances the page before the request and starts the footer spinner; updateView stops it. For
   * example, if page 2 fails, mPage goes back to 1.
   */
  @Override public void onLoadMore() {
    mCurLoadStatus = LOADMORE;
    mPage += 1;
    mSwipe.setLoading(true);
    requestData();
  }

  /**
   * Runs with no loading indicator; updateView stops the swipe spinner when the result arrives.
   */
  @Override public void onRefresh() {
    mPage = 1;
    mCurLoadStatus = REFRESH;
    requestData();
  }

  /**
   * The cancel and pay buttons in each row also use this listener, with the order id as tag; here
   * they fall to default and do nothing.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_login_network:
      case R.id.btn_login_system:
        refreshDataAgain();
        break;
      default:
        break;
    }
  }

  private void refreshDataAgain() {
    // Both error views are hidden first so a stale error does not stay on screen if the reload
    // returns orders.
    mErrorNet.setVisibility(View.GONE);
    mErrorSystem.setVisibility(View.GONE);
    initData();
  }

  private void showRemittanceDialog(OrderQueryListRpc.OrderListBean bean) {
    RemittanceDialogFragment remittanceDialogFragment = new RemittanceDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("REMITTANCE_BEAN", bean.getBankPayInfo());
    remittanceDialogFragment.setArguments(bundle);
    // Uses the activity's platform fragment manager because the dialog is an
    // android.app.DialogFragment; only the bank pay info is passed, under "REMITTANCE_BEAN".
    remittanceDialogFragment.show(getActivity().getFragmentManager(),
            RemittanceDialogFragment.class.getName());
  }

  /**
   * Reads mList directly, so it must be notified after every change; getItem returns the position,
   * not the order.
   */
  class OrderAdapter extends BaseAdapter {

    @Override public int getCount() {
      return mList.size();
    }

    @Override public Object getItem(int position) {
      return position;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

      // Views are looked up once per new row. The holder is kept under tag_first and the current
      // order under tag_second, so the one click listener reads whichever order the recycled row
      // now shows.
      if (convertView == null) {
        final ViewHolder viewHolder = new ViewHolder();
        convertView = Static.INFLATER.inflate(R.layout.item_listview_topay, null);
        viewHolder.orderNoTv = (TextView) convertView.findViewById(R.id.tv_order_id);
        viewHolder.orderCreateTimeTv = (TextView) convertView.findViewById(R.id.tv_order_creation_time);
        viewHolder.payTimeTv = (TextView) convertView.findViewById(R.id.tv_order_valid_time);
        viewHolder.payTimeLL = (LinearLayout) convertView.findViewById(R.id.pay_time_ll);
        viewHolder.remittanceNumLL = (LinearLayout) convertView.findViewById(R.id.remittance_num_ll);
        viewHolder.remittanceNumTv = (TextView) convertView.findViewById(R.id.tv_remittance_num);
        viewHolder.payDescTimeTv = (TextView) convertView.findViewById(R.id.tv_order_valid_desc);
        viewHolder.productNameTv = (TextView) convertView.findViewById(R.id.tv_order_product_name);
        viewHolder.orderType = (TextView) convertView.findViewById(R.id.tv_order_type);
        viewHolder.priceListLL = (LinearLayout) convertView.findViewById(R.id.price_list);
        viewHolder.payHandlerLL = (LinearLayout) convertView.findViewById(R.id.order_handler);
        viewHolder.cancelBt = (TextView) convertView.findViewById(R.id.order_cancel);
        viewHolder.payBt = (TextView) convertView.findViewById(R.id.order_pay);
        viewHolder.splitIv = (ImageView) convertView.findViewById(R.id.split);
        convertView.setTag(R.id.tag_first, viewHolder);
        convertView.setOnClickListener(new View.OnClickListener() {
          @RequiresApi(api = Build.VERSION_CODES.M) @Override public void onClick(View v) {
            OrderQueryListRpc.OrderListBean bean = (OrderQueryListRpc.OrderListBean) v.getTag(R.id.tag_second);
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("ORDERID", bean.getOrderId());
            intent.putExtra("WHEREFROM", "MYORDER");
            startActivityForResult(intent, IntentKey.REQUESTCODE_CANCEL_ORDER);
          }
        });
      }
      final ViewHolder viewHolder = (ViewHolder) convertView.getTag(R.id.tag_first);
      final OrderQueryListRpc.OrderListBean bean = mList.get(position);
      // Must be set on every bind, since the click listener is attached only when the row is first
      // built.
      convertView.setTag(R.id.tag_second, bean);
      viewHolder.orderNoTv.setText(bean.getOrderNo());
      viewHolder.orderCreateTimeTv.setText(bean.getCreateTime());
      if (bean.getBankPayInfo() != null) {
        viewHolder.remittanceNumLL.setVisibility(View.VISIBLE);
        viewHolder.remittanceNumTv.setText(TextUtils.isEmpty(bean.getBankPayInfo().getRemittance()) ? ""
                : bean.getBankPayInfo().getRemittance());
      } else {
        viewHolder.remittanceNumLL.setVisibility(View.GONE);
      }
      // A new listener on each bind captures this row's order for the remittance dialog.
      viewHolder.remittanceNumTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          showRemittanceDialog(bean);
        }
      });
      viewHolder.productNameTv.setText(bean.getProductNames());
      viewHolder.cancelBt.setOnClickListener(OrderFagment.this);
      viewHolder.payBt.setOnClickListener(OrderFagment.this);
      viewHolder.cancelBt.setTag(bean.getOrderId());
      viewHolder.payBt.setTag(bean.getOrderId());
      viewHolder.orderType.setText(bean.getOrderType());

      // Price rows are rebuilt on each bind, because a recycled row still holds the rows of its
      // previous order.
      updatePrice(viewHolder.priceListLL, bean.getOrderPayInfoList(), bean.getNeedPay());
      updatePayBt(viewHolder, bean);
      // Runs last so a subclass can override any of the base bindings.
      refreshItem(viewHolder, bean);
      return convertView;
    }
  }

  protected void refreshItem(ViewHolder viewHolder, OrderQueryListRpc.OrderListBean bean) {
  }

  /**
   * Hides the button bar and its divider when neither button applies. The pay label checks in
   * order: batch payment, then a non-empty remittance number, then the default label.
   */
  private void updatePayBt(ViewHolder viewHolder, OrderQueryListRpc.OrderListBean bean) {
    if (bean.isShowCancel() || bean.isShowPay()) {
      viewHolder.payHandlerLL.setVisibility(View.VISIBLE);
      viewHolder.splitIv.setVisibility(View.VISIBLE);

      if (bean.isShowCancel()) {
        viewHolder.cancelBt.setVisibility(View.VISIBLE);
      } else {
        viewHolder.cancelBt.setVisibility(View.GONE);
      }

      if (bean.isShowPay()) {
        viewHolder.payBt.setVisibility(View.VISIBLE);
        if (bean.isPaymentBatch()) {
          viewHolder.payBt.setText(getString(R.string.continue_pay));
        } else if (bean.getBankPayInfo() != null
                && !TextUtils.isEmpty(bean.getBankPayInfo().getRemittance())) {
          viewHolder.payBt.setText(getString(R.string.other_pay_way));
        }else {
          viewHolder.payBt.setText(getString(R.string.pay_order));
        }
      } else {
        viewHolder.payBt.setVisibility(View.GONE);
      }
    } else {
      viewHolder.payHandlerLL.setVisibility(View.GONE);
      viewHolder.splitIv.setVisibility(View.GONE);
    }
  }

  protected void onListDataChanged(long orderId) {
  }

  /**
   * Clears the layout, adds one row per pay-info entry, then a total row if needPayBean is
   * non-null. Text is sign, currency and amount joined; for example "+", "$" and "5" give "+$5". A
   * blank sign is left out, and if the sign check throws, the unsigned form is used.
   */
  public void updatePrice(LinearLayout layout,
      List<OrderQueryListRpc.OrderListBean.OrderPayInfoListBean> payInfoListBeanList,
      OrderQueryListRpc.OrderListBean.OrderPayInfoListBean needPayBean) {
    layout.removeAllViews();

    if (payInfoListBeanList != null && payInfoListBeanList.size() != 0) {
      for (OrderQueryListRpc.OrderListBean.OrderPayInfoListBean bean : payInfoListBeanList) {
        View view = Static.INFLATER.inflate(R.layout.myorderinfo_price, null);
        TextView descItemTv = (TextView) view.findViewById(R.id.orderinfo_price_item_desc);
        TextView priceItemTv = (TextView) view.findViewById(R.id.orderinfo_price_item_price);
        descItemTv.setText(bean.getDesc());
        try {

          if (StringUtil.isNotBlank(bean.getPlusMinus())) {
            priceItemTv.setText(bean.getPlusMinus() + bean.getCurrency() + bean.getAmount());
          } else {
            priceItemTv.setText(bean.getCurrency() + bean.getAmount());
          }
        } catch (Throwable e) {
          priceItemTv.setText(bean.getCurrency() + bean.getAmount());
        }
        layout.addView(view);
      }
    }
    if (needPayBean != null) {
      View view = Static.INFLATER.inflate(R.layout.need_pay_info_price, null);
      TextView descAllTv = (TextView) view.findViewById(R.id.orderinfo_price_desc);
      TextView priceAllTv = (TextView) view.findViewById(R.id.orderinfo_price_all);
      descAllTv.setText(needPayBean.getDesc());
      try {

        if (StringUtil.isNotBlank(needPayBean.getPlusMinus())) {
          priceAllTv.setText(needPayBean.getPlusMinus() + needPayBean.getCurrency() + needPayBean.getAmount());
        } else {
          priceAllTv.setText(needPayBean.getCurrency() + needPayBean.getAmount());
        }
      } catch (Throwable e) {
        priceAllTv.setText(needPayBean.getCurrency() + needPayBean.getAmount());
      }
      layout.addView(view);
    }
  }

  private void updateView(OrderQueryListRpc orderQueryListRpc,
      RxException exception) {
    // Any status other than LOADMORE, including IDLE, takes the refresh path. Only that path shows
    // the error views. A load-more result stops the footer spinner and appends, or steps the page
    // back on error.
    switch (mCurLoadStatus) {
      case LOADMORE:
        mSwipe.setLoading(false);
        if (exception != null) {
          mPage -= 1;
        } else {
          showLoadMoreUi(orderQueryListRpc);
        }
        break;
      case REFRESH:
      default:
        mSwipe.setRefreshing(false);
        if (exception != null) {
          showErrorUi(exception);
        } else {
          showRefreshUi(orderQueryListRpc);
        }
        break;
    }
    // Runs after every result, including errors, so the list is redrawn each time.
    mCurLoadStatus = IDLE;
    // A subclass sees mList here before the redraw and can change it in place.
    prepareRefreshList(mList);
    mAdapter.notifyDataSetChanged();
  }

  protected void prepareRefreshList(List<OrderQueryListRpc.OrderListBean> mList) {
  }

  private void showLoadMoreUi(OrderQueryListRpc orderQueryListRpc) {
    // A null result or list leaves the rows unchanged, while the page stays advanced.
    if (orderQueryListRpc == null || orderQueryListRpc.getOrderList() == null) return;
    mList.addAll(orderQueryListRpc.getOrderList());
  }

  private void showRefreshUi(OrderQueryListRpc orderQueryListRpc) {
    // An empty refresh shows the no-order page with both error views hidden and returns before
    // mList is replaced.
    if (orderQueryListRpc == null
        || orderQueryListRpc.getOrderList() == null
        || orderQueryListRpc.getOrderList().size() == 0) {

      mViewFlag = SHOWNOLIST;
      mFlipper.setDisplayedChild(mViewFlag);
      mErrorNet.setVisibility(View.GONE);
      mErrorSystem.setVisibility(View.GONE);
      return;
    } else {
      mViewFlag = SHOWLIST;
      mFlipper.setDisplayedChild(mViewFlag);
    }
    mList.clear();
    mList.addAll(orderQueryListRpc.getOrderList());
  }

  /**
   * Switches to the no-list page. A code from 400 to 499 shows the network error view and anything
   * else shows the system one; for example, 404 is network and 500 is system.
   */
  private void showErrorUi(RxException exception) {
    mViewFlag = SHOWNOLIST;
    mFlipper.setDisplayedChild(mViewFlag);
    int code = exception.getCode();
    if (code >= 400 && code < 500) {
      mErrorNet.setVisibility(View.VISIBLE);
    } else {
      mErrorSystem.setVisibility(View.VISIBLE);
    }
  }

  protected void onCancelSuccessed(long orderId) {
  }

  protected void onCanCelResult(String data, RxException exception) {
  }

  /**
   * Protected so refreshItem in a subclass can reach it; payTimeTv, payTimeLL and payDescTimeTv
   * are looked up but not filled in this class.
   */
  protected class ViewHolder {
    public TextView orderNoTv;
    public TextView orderCreateTimeTv;

    public TextView payTimeTv;
    public LinearLayout payTimeLL;

    public LinearLayout remittanceNumLL;
    public TextView remittanceNumTv;

    public TextView productNameTv;

    public TextView payDescTimeTv;
    public LinearLayout priceListLL;

    public ImageView splitIv;
    public LinearLayout payHandlerLL;
    public TextView cancelBt;
    public TextView payBt;

    public TextView orderType;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Handles only the result of the order-detail screen opened from a row. On a successful
    // cancel, page 1 is reloaded and the subclass is told the order id, which is 0 if the extra is
    // absent.
    if (resultCode == Activity.RESULT_OK && requestCode == IntentKey.REQUESTCODE_CANCEL_ORDER) {
      Bundle bundle = data.getExtras();
      boolean cancelResult = bundle.getBoolean("ORDER_DETAIL_CANCEL_SUCCESS", false);
      long orderId = bundle.getLong("ORDER_ID", 0);

      if (cancelResult) {
        onRefresh();
        onListDataChanged(orderId);
      }
    }
  }
}
