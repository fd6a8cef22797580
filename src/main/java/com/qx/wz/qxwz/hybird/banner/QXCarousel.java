/*
 * A native carousel view for React Native that wraps a BannerLayout inside an inflated frame.
 * QXCarouselManager pushes props in: banners stores the list in bannerModule and rebuilds the
 * adapter, turningTime sets the autoplay interval, and updateView sizes the banner from dp values.
 * A tap on an item is looked up by position in bannerModule.bannerList and sent to JavaScript as
 * an onClickedItem event for this view's id. bannerModule is the state shared by the props, the
 * adapter and the click handler.
 */
package com.qx.wz.qxwz.hybird.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.qx.wz.banner.BannerLayout;
import com.qx.wz.base.AppToast;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.DashBoardRpcV2;
import com.qx.wz.qxwz.biz.dashboardv2.view.WebBannerAdapter;
import com.qx.wz.qxwz.hybird.RNConstant;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.ScreenUtil;
import com.qx.wz.utils.SharedUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class QXCarousel extends LinearLayout {
    /**
     * Context used for the adapter. setClickedItem casts the view's context to ReactContext to
     * send events, so it has to be one.
     */
    private Context mContext;
    private BannerLayout recyclerBanner;
    private String jumpUrl;
    /**
     * Holds the current banner list and interval. It is created in init and recreated by
     * getBannerModule if it is null.
     */
    private DashBoardRpcV2.BannerModule bannerModule;

    public QXCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public QXCarousel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QXCarousel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        FrameLayout frameLayout = (FrameLayout) Static.INFLATER.inflate(R.layout.item_recycleview_rtc_banner, null);
        recyclerBanner = new BannerLayout(context);

        // These defaults hold until props override them; turningTime replaces only the 3000 ms
        // interval.
        recyclerBanner.setAutoPlaying(true);
        //设置中间item是正常的1.2倍，
        recyclerBanner.setCenterScale(1.2f);
        //设置item间距
        recyclerBanner.setItemSpace(30);
        //设置自动轮播的时间
        recyclerBanner.setAutoPlayDuration(3000L);
        //设置滚动速度
        recyclerBanner.setMoveSpeed(1.8f);

        // The frame is inflated with a null parent, so its XML layout params are not applied.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The banner fills the frame, and the frame fills this view through the explicit params.
        frameLayout.addView(recyclerBanner);
        addView(frameLayout, params);

        bannerModule = new DashBoardRpcV2.BannerModule();
    }

    /**
     * Builds a new adapter from the image URLs each time it runs. A null or empty list yields an
     * adapter with no items.
     */
    private void setBannerList() {
        if (ObjectUtil.nonNull(bannerModule)) {
            List<String> bannerList = new ArrayList<>();
            if (CollectionUtil.notEmpty(bannerModule.bannerList)) {
                for (DashBoardRpcV2.Banner banner : bannerModule.bannerList) {
                    bannerList.add(banner.imageUrl);
                }
            }
            WebBannerAdapter adapter = new WebBannerAdapter(mContext, bannerList);
            recyclerBanner.setAdapter(adapter);
            adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes bannerModule.bannerList, the same list the adapter was
                    // built from, so each URL matches its image.
                    setClickedItem(bannerModule.bannerList.get(position).jumpUrl);
                }
            });
        }

    }

    /**
     * 轮播图数据
     */
    public void banners(List<DashBoardRpcV2.Banner> bannerList) {
        // Replaces the list and rebuilds the adapter at once, so the displayed items follow the
        // latest prop.
        bannerModule.bannerList = bannerList;
        setBannerList();
    }

    /**
     * 轮播时间
     */
    public void turningTime(double turningTime) {
        // The double is truncated to whole milliseconds, for example 2500.7 gives 2500. Zero or a
        // negative value stores 3000 but leaves the interval already applied to the banner
        // unchanged.
        bannerModule.turningTime = (long) turningTime;
        if (bannerModule.turningTime <= 0) {
            bannerModule.turningTime = 3000L;
        } else {
            recyclerBanner.setAutoPlayDuration(bannerModule.turningTime);
        }
    }

    /**
     * Sizes are in dp and are multiplied by density: width 300 at density 3.0 gives 900 px. When
     * neither size is positive, layoutParams stays null and the current params are kept.
     */
    public void updateView(int width, int height, int top) {
        FrameLayout.LayoutParams layoutParams = null;
        if (width > 0 && height > 0) {
            layoutParams = new FrameLayout.LayoutParams((int) (width * getScreenDensity()), (int) (height * getScreenDensity()));
        } else if (width > 0) {
            layoutParams = new FrameLayout.LayoutParams((int) (width * getScreenDensity()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (height > 0) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) (height * getScreenDensity()));
        }
        if (layoutParams != null) {
            recyclerBanner.setLayoutParams(layoutParams);
        }
    }

    /**
     * Prefers the stored DPI value. If it fails to parse or is not positive, the density from
     * ScreenUtil is used.
     */
    private float getScreenDensity() {
        float screenDensity = 0.0F;
        try {
            screenDensity = Float.parseFloat(SharedUtil.getDpiFloat());
        } catch (Exception ignored) {
        }
        return screenDensity <= 0.0F ? ScreenUtil.getScreenDensity() : screenDensity;
    }

    public void start() {
        if (ObjectUtil.nonNull(recyclerBanner)) {
            // An empty list only shows a toast, and only in debug builds; otherwise the adapter is
            // rebuilt from the stored list.
            if (CollectionUtil.isEmpty(getBannerModule().bannerList) || (getBannerModule().bannerList.size() <= 0)) {
                if (Static.DEBUG) {
                    AppToast.showToast("banners is null");
                }
            } else {
                //设置轮播banner
                setBannerList();
            }
        }
    }

    /**
     * Only stops autoplay; the manager's start command turns it back on.
     */
    public void pause() {
        if (ObjectUtil.nonNull(recyclerBanner)) {
            //设置自动轮播暂停
            recyclerBanner.setAutoPlaying(false);
        }
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Unlike updateView, width and height are used as given, in pixels or as LayoutParams
     * constants, with no density scaling.
     */
    public void setLayoutParams(int with, int height) {
        if (ObjectUtil.nonNull(recyclerBanner)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(with, height);
            recyclerBanner.setLayoutParams(layoutParams);
        }
    }

    /**
     * Recreates the module when it is null, so start never reads a null reference.
     */
    private DashBoardRpcV2.BannerModule getBannerModule() {
        if (ObjectUtil.isNull(bannerModule)) {
            bannerModule = new DashBoardRpcV2.BannerModule();
        }
        return bannerModule;
    }

    private void setClickedItem(String jumpUrl) {
        QXCarouselBean qxCarouselBean = new QXCarouselBean();
        // A blank URL is reported with CAROUSEL_JUMPURL_EMPTY_CODE and no data object, so
        // data.jumpUrl goes out as null.
        if (StringUtil.isBlank(jumpUrl)) {
            qxCarouselBean.code = RNConstant.CAROUSEL_JUMPURL_EMPTY_CODE;
            qxCarouselBean.message = "轮播组件未设置跳转链接字段jumpUrl，原生无法回调";
        } else {
            qxCarouselBean.code = RNConstant.RESULT_OK;
            qxCarouselBean.message = "点击了广告位";
            qxCarouselBean.data = new QXCarouselBean.Data();
            qxCarouselBean.data.setJumpUrl(jumpUrl);
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("code", qxCarouselBean.code);
        writableMap.putString("message", qxCarouselBean.message);

        // A data map is always attached and holds a null jumpUrl when the URL is blank. The event
        // is delivered for this view's id under NATIVE_ON_ITEM_CLICK.
        WritableMap dataMap = new WritableNativeMap();
        dataMap.putString("jumpUrl", qxCarouselBean.data != null ? qxCarouselBean.data.jumpUrl : null);
        writableMap.putMap("data", dataMap);

        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(),
                QXCarouselManager.NATIVE_ON_ITEM_CLICK, writableMap);
    }


    /**
     * The manager's start and pause commands act on this banner directly.
     */
    public BannerLayout getRecyclerBanner() {
        return recyclerBanner;
    }

    public void setRecyclerBanner(BannerLayout recyclerBanner) {
        this.recyclerBanner = recyclerBanner;
    }

    /**
     * 原生View在RN中布局参数变化后不会自动重新布局，
     * 需要手动进行测量和布局
     */
    @Override
    public void requestLayout() {
        // The pass is posted, so it runs on a later turn of the message loop and uses the size the
        // view has by then. Both dimensions are passed as EXACTLY.
        super.requestLayout();
        this.post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());
            }
        });
    }
}
