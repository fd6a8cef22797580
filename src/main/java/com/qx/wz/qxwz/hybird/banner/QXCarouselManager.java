/*
 * Manages QXCarousel views for React Native under the name QXCarousel. Props arrive through
 * banners, turningTime and the width/height/marginTop group, and each is forwarded to the target
 * view. The start and pause commands toggle the view's BannerLayout autoplay, and item taps come
 * back as the bubbling onClickedItem event. Sizes are kept per view in mStyles, so several
 * carousels can be sized independently.
 */
package com.qx.wz.qxwz.hybird.banner;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.qx.wz.banner.BannerLayout;
import com.qx.wz.qxwz.bean.DashBoardRpcV2;
import com.qx.wz.utils.ObjectUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class QXCarouselManager extends SimpleViewManager<QXCarousel> {
    /**
     * JavaScript has to use this name when requiring the native component.
     */
    public static final String REACT_CLASS = "QXCarousel";

    /**
     * The JavaScript prop and the native event share one name, and the bubbling event map links
     * them.
     */
    public static final String JS_ON_ITEM_CLICK = "onClickedItem";
    public static final String NATIVE_ON_ITEM_CLICK = "onClickedItem";
    /**
     * Ids exposed through getCommandsMap and matched in receiveCommand.
     */
    private static final int START = 1;
    private static final int PAUSE = 2;
    /**
     * Holds only the most recently created view. Commands act on the root passed in, not on it, so
     * with several carousels they reach the targeted one.
     */
    private QXCarousel mQXCarousel;
    /**
     * Per-view [width, height, marginTop]. Weak keys let an entry go once its view is no longer
     * referenced elsewhere.
     */
    private final Map<QXCarousel, int[]> mStyles = new WeakHashMap<>();
    /**
     * Latest value set on any carousel; sizing reads the per-view array instead.
     */
    private int width;
    private int height;
    private int marginTop;
    private ReactContext mReactContext;

    @NonNull
    @Override
    protected QXCarousel createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each view is created with the themed context, which QXCarousel later casts to
        // ReactContext to send events.
        mQXCarousel = new QXCarousel(reactContext);
        mReactContext = reactContext;
        return mQXCarousel;
    }

    @ReactProp(name = "banners")
    public void banners(QXCarousel qxCarousel, @Nullable ReadableArray banners) {
        List<DashBoardRpcV2.Banner> bannerList = new ArrayList<>();
        // A null or empty array still sends an empty list, which clears the banners. Each item is
        // read as a map with imageUrl and jumpUrl strings.
        if (ObjectUtil.nonNull(banners) && (banners.size() > 0)) {
            for (int i = 0; i < banners.size(); i++) {
                DashBoardRpcV2.Banner banner = new DashBoardRpcV2.Banner();
                ReadableMap item = banners.getMap(i);
                banner.imageUrl = item.getString("imageUrl");
                banner.jumpUrl = item.getString("jumpUrl");
                bannerList.add(banner);
            }
        }

        qxCarousel.banners(bannerList);
    }


    /**
     * 3000 is passed when JavaScript gives no value; QXCarousel.turningTime handles non-positive
     * values.
     */
    @ReactProp(defaultDouble = 3000D, name = "turningTime")
    public void turningTime(QXCarousel qxCarousel, double turningTime) {
        if (ObjectUtil.nonNull(qxCarousel)) {
            qxCarousel.turningTime(turningTime);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @androidx.annotation.Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.<String, Integer>builder()
                .put("start", START)
                .put("pause", PAUSE)
                .build();
    }

    @Override
    public void receiveCommand(@NonNull QXCarousel root, int commandId, @androidx.annotation.Nullable ReadableArray args) {
        BannerLayout recyclerBanner;
        // Commands act on root, the view JavaScript targeted. Ids other than START and PAUSE are
        // ignored.
        switch (commandId) {
            case START: {
                if (ObjectUtil.nonNull(root) && ObjectUtil.nonNull(root.getRecyclerBanner())) {
                    recyclerBanner = root.getRecyclerBanner();
                    if (ObjectUtil.nonNull(recyclerBanner)) {
                        recyclerBanner.setAutoPlaying(true);
                        recyclerBanner.resetToStart();
                    }
                }
                break;
            }
            case PAUSE: {
                if (ObjectUtil.nonNull(root) && ObjectUtil.nonNull(root.getRecyclerBanner())) {
                    recyclerBanner = root.getRecyclerBanner();
                    if (ObjectUtil.nonNull(recyclerBanner)) {
                        recyclerBanner.setAutoPlaying(false);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * index follows the order of the names: 0 is width, 1 is height, 2 is marginTop. Setting width
     * 300 and then height 200 calls updateView(300, 0, 0), a width-only size, then updateView(300,
     * 200, 0).
     */
    @ReactPropGroup(names = {"width", "height", "marginTop"})
    public void setStyle(QXCarousel qxCarousel, int index, int value) {
        int[] style = mStyles.get(qxCarousel);
        if (style == null) {
            style = new int[3];
            mStyles.put(qxCarousel, style);
        }
        style[index] = value;
        switch (index) {
            case 0:
                width = value;
                break;
            case 1:
                height = value;
                break;
            case 2:
                marginTop = value;
                break;
        }
        if (ObjectUtil.nonNull(qxCarousel)) {
            qxCarousel.updateView(style[0], style[1], style[2]);
        }
    }

    /**
     * Passes the sizes straight to QXCarousel.setLayoutParams with no dp conversion.
     */
    @ReactMethod
    public void setLayoutParams(QXCarousel qxCarousel, int with, int height) {
        if (ObjectUtil.nonNull(qxCarousel)) {
            qxCarousel.setLayoutParams(with, height);
        }
    }

    /**
     * 配置回调事件
     *
     * @return collect constants
     */
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        // Registers onClickedItem as a bubbling event whose bubbled handler name is the same
        // string.
        return MapBuilder.builder()
                .put(JS_ON_ITEM_CLICK,
                        MapBuilder.of("phasedRegistrationNames",
                                MapBuilder.of("bubbled", NATIVE_ON_ITEM_CLICK)))
                .build();
    }
}
