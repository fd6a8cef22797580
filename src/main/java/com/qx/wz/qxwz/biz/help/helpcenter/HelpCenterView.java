/*
 * Renders the help center as a horizontal category strip above a two-column video grid, inside a
 * pull-to-refresh layout. After initView builds both adapters, a successful load fills the strip
 * and shows the selected category's videos in the grid. Tapping a category re-marks it and swaps
 * the grid's data; tapping a video routes to its jump URL. Failures and empty results inflate a
 * stub whose retry buttons restart the request. The selected index is the state that survives
 * reloads.
 */
package com.qx.wz.qxwz.biz.help.helpcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.HelpCenterBean;
import com.qx.wz.qxwz.biz.schemerouter.Dispatcher;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import java.util.ArrayList;

public class HelpCenterView extends HelpCenterContract.View implements OnRefreshLoadMoreListener {

  private BaseRecyclerAdapter<HelpCenterBean.ListBean> mCategoryAdapter; //类别
  private BaseRecyclerAdapter<HelpCenterBean.VideosBean> mGridAdapter; //列表
  /**
   * Index into the presenter's category list, shared by the strip's bind and click code and by
   * getVideosListSuccess.
   */
  private int categorySelectedPosition = 0; //类别选中的索引

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.rv_category_recycle)
  RecyclerView mRvCategoryRecycleView; //类别内容
  @BindView(R.id.rv_grid_recycle)
  RecyclerView mRvGridRecycleView; //列表

  @BindView(R.id.vs_empty)
  ViewStub mVsEmpty;

  private View mEmptyView;
  private LinearLayout mLlErrorNetWork;
  private LinearLayout mLlErrorSystem;
  private HelpCenterContract.Presenter mPresenter;


  /**
   * Only stores the context and presenter here. The adapters stay null until initView runs, so the
   * presenter's subscribe must come before any load result arrives.
   */
  public HelpCenterView(Context mContext, View view, HelpCenterContract.Presenter mPresenter) {
    this.mContext = mContext;
    setView(view);
    this.mPresenter = mPresenter;
  }

  @Override
  public void initView() {
    // This view is the refresh listener, so a pull calls onRefresh and requests the list again.
    mRefreshLayout.setEnableRefresh(true);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeResources(R.color.blue_00A0E9));

    //横向
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRvCategoryRecycleView.setLayoutManager(layoutManager);
    mRvCategoryRecycleView.setNestedScrollingEnabled(false);

    // Starts with an empty list; getVideosListSuccess supplies the categories.
    mCategoryAdapter = new BaseRecyclerAdapter<HelpCenterBean.ListBean>(new ArrayList<>(),
        R.layout.item_recycleview_help_categray) {
      @Override
      protected void onBindViewHolder(final SmartViewHolder holder, final HelpCenterBean.ListBean model, final int position) {
        LinearLayout ll = holder.itemView.findViewById(R.id.ll_categray_layout);
        ImageView iv = holder.itemView.findViewById(R.id.iv_categray_image);
        ImageView iv_cover = holder.itemView.findViewById(R.id.iv_categray_image_cover);
        ImageView arrow = holder.itemView.findViewById(R.id.iv_arrow_sel);
        PicassoUtil.loadImgFit(model.getProductImage(),
            R.drawable.layer_drawable_preview,//预览图
            R.drawable.layer_drawable_fail, //请求失败显示图
            iv);
        holder.text(R.id.tv_categray_name, model.getProductName());
        // The selected item gets the arrow and the selected cover. Other items use INVISIBLE
        // rather than GONE, so the arrow keeps its space and items don't shift.
        if (categorySelectedPosition == position) {
          arrow.setVisibility(View.VISIBLE);
          iv_cover.setBackgroundResource(R.mipmap.help_center_blue_sel);
        } else {
          arrow.setVisibility(View.INVISIBLE);
          iv_cover.setBackgroundResource(R.mipmap.help_center_blue_nor);
        }
        ll.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Stores the position captured at bind time, rebinds every item so the old selection
            // loses its arrow, then shows this category's videos in the grid.
            categorySelectedPosition = position;
            notifyDataSetChanged();
            if (ObjectUtil.nonNull(model)) {
              mGridAdapter.refresh(model.getVideos());
            }
          }
        });
      }
    };
    mRvCategoryRecycleView.setAdapter(mCategoryAdapter);

    //网格
    GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    mRvGridRecycleView.setLayoutManager(manager);

    // The first argument of 2 must match the grid's span count above; the spacing is 10 dp
    // converted to pixels.
    mRvGridRecycleView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2PxInt(mContext, 10), false));
    mRvGridRecycleView.setNestedScrollingEnabled(false);

    mGridAdapter = new BaseRecyclerAdapter<HelpCenterBean.VideosBean>(new ArrayList<>(),
        R.layout.item_recycleview_help_center) {
      @Override
      protected void onBindViewHolder(final SmartViewHolder holder, final HelpCenterBean.VideosBean model, final int position) {
        LinearLayout ll = holder.itemView.findViewById(R.id.grid_view);
        ImageView iv = holder.itemView.findViewById(R.id.iv_categray_image);
        // A blank image URL is passed as an empty string, and the same error drawable serves as
        // both placeholder and failure image.
        PicassoUtil.loadImgFit(StringUtil.isBlank(model.getImage()) ? "" : model.getImage(),
            R.drawable.help_video_error,//预览图
            R.drawable.help_video_error, //请求失败显示图
            iv);
        holder.text(R.id.tv_categray_name, model.getTitle());
        ll.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Navigation is handed to the scheme router with the video's jump URL.
            Dispatcher.routerDispatcher(HelpCenterView.this.getContext(), model.getJumpUrl());
          }
        });
      }
    };
    mRvGridRecycleView.setAdapter(mGridAdapter);
  }

  /**
   * Sorts error codes into two blocks. For example, 404 falls in 400–499 and shows the network
   * block, while 500 or any other code shows the server block.
   */
  private void showErrorUi(RxException e) {
    int code = e.getCode();
    if (code >= 400 && code < 500) {
      showErrorUi(1); //网络连接异常
    } else {
      showErrorUi(2); //服务器异常
    }
  }

  private void showErrorUi(int errorType) {
    // The stub is inflated only on the first call, and its views and listeners are cached for
    // every later call.
    if (mEmptyView == null) {
      mEmptyView = mVsEmpty.inflate();
      mLlErrorNetWork = (LinearLayout) mEmptyView.findViewById(R.id.error_network);
      mLlErrorSystem = (LinearLayout) mEmptyView.findViewById(R.id.error_system);
      // Both retry buttons hide the stub, show the indicator and call the presenter's
      // getVideosList directly, skipping fetchData.
      mEmptyView.findViewById(R.id.btn_login_network).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showRefreshStart();
          mPresenter.getVideosList();
        }
      });
      mEmptyView.findViewById(R.id.btn_login_system).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showRefreshStart();
          mPresenter.getVideosList();
        }
      });
    }
    mEmptyView.setVisibility(View.VISIBLE);
    // Any value other than 0, 1 or 2 only makes the stub visible and leaves both blocks as they
    // were.
    if (errorType == 0) {
      mLlErrorNetWork.setVisibility(View.GONE);
      mLlErrorSystem.setVisibility(View.GONE);
    } else if (1 == errorType) {
      mLlErrorNetWork.setVisibility(View.VISIBLE);
      mLlErrorSystem.setVisibility(View.GONE);
    } else if (2 == errorType) {
      mLlErrorNetWork.setVisibility(View.GONE);
      mLlErrorSystem.setVisibility(View.VISIBLE);
    }
  }


  @Override
  public void getVideosListSuccess() {
    // Each call reads the repository's shared list through the presenter, so every check sees the
    // latest result.
    if (CollectionUtil.notEmpty(mPresenter.getAdapterList())) {
      // A saved index that no longer exists falls back to the first category. For example, with
      // index 3 and only 2 categories, the first category is selected and its videos are shown.
      if (mPresenter.getAdapterList().size() <= categorySelectedPosition) {
        categorySelectedPosition = 0;
      }
      mCategoryAdapter.refresh(mPresenter.getAdapterList());
      mGridAdapter.refresh(mPresenter.getAdapterList().get(categorySelectedPosition).getVideos());
    }
    // The indicator stops on every success, whether or not any categories arrived.
    showRefreshFinish();
    if (CollectionUtil.isEmpty(mPresenter.getAdapterList())) {
      // An empty result passes 0, which shows the stub with both error blocks hidden.
      showErrorUi(0);
    }
  }

  @Override
  public void getVideosListFail(RxException e) {
    // The previous strip and grid stay bound on failure; only the error overlay and the indicator
    // change.
    showErrorUi(e);
    showRefreshFinish();
  }

  @Override
  void showRefreshStart() {
    // Hides any error overlay before the indicator starts, so a retry never shows both at once.
    if (mEmptyView != null) {
      mEmptyView.setVisibility(View.GONE);
    }
    mRefreshLayout.autoRefresh();
  }

  @Override
  void showRefreshFinish() {
    // Ends both the refresh and the load-more states, so whichever indicator is running stops.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  @Override
  public void noMoreData() {
    mRefreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // A pull requests the whole list again. The selected index is kept and checked against the new
    // size on success.
    mPresenter.getVideosList();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

  }
}
