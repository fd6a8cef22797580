/*
 * React Native view manager that exposes QXImage to JS under the name QXImage. The url prop starts
 * the view's download-and-tile flow, and jumpUrl sets its click target. The width and height props
 * are collected per view in a weak map, so each change resizes the view with both sides. It also
 * declares start and pause commands and a bubbling onClickedItem event.
 */
package com.qx.wz.qxwz.hybird.image;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import com.qx.wz.utils.ObjectUtil;

import io.reactivex.annotations.Nullable;

import java.util.Map;
import java.util.WeakHashMap;

public class QXImageManager extends SimpleViewManager<QXImage> {
    public static final String JS_ON_ITEM_CLICK = "onClickedItem";
    public static final String NATIVE_ON_ITEM_CLICK = "onClickedItem";
    public static final String REACT_CLASS = "QXImage";

    /**
     * Last width or height set on any view, shared by all instances.
     */
    private int height;
    private int width;

    private static final int START = 1;
    private static final int PAUSE = 2;

    /**
     * Holds only the most recently created view, because each createViewInstance overwrites it.
     */
    private QXImage mQXImage;
    /**
     * Weak keys let a dropped view's size entry be cleared without removing it explicitly.
     */
    private final Map<QXImage, int[]> mSizes = new WeakHashMap<>();
    private ReactContext mReactContext;

    @Override
    @NonNull
    protected QXImage createViewInstance(@NonNull ThemedReactContext reactContext) {
        mQXImage = new QXImage(reactContext);
        mReactContext = reactContext;
        return mQXImage;
    }

    @ReactProp(name = "url")
    public void setUrl(QXImage qxImage, @Nullable String url) {
        // Each new url value starts a new download task for that view.
        qxImage.setUrl(url);
    }

    @ReactProp(name = "jumpUrl")
    public void setJumpUrl(QXImage qxImage, @Nullable String url) {
        qxImage.setJumpUrl(url);
    }

    @androidx.annotation.Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.<String, Integer>builder()
                .put("start", START)
                .put("pause", PAUSE)
                .build();
    }

    /**
     * index follows the names array: 0 is width and 1 is height. Both values are kept per view, so
     * every update sends that view's full size. A side not yet set stays 0 and is wrapped.
     */
    @ReactPropGroup(names = {"width", "height"})
    public void setStyle(QXImage qxImage, int index, int value) {
        int[] size = mSizes.get(qxImage);
        if (size == null) {
            size = new int[2];
            mSizes.put(qxImage, size);
        }
        size[index] = value;
        // These shared fields only mirror the latest value; resizing uses the per-view array.
        switch (index){
            case 0:
                width = value;
                break;
            case 1:
                height = value;
                break;
            default:
                break;
        }

        if(ObjectUtil.nonNull(qxImage))
            qxImage.updateView(size[0], size[1]);
    }

    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        // Maps the native event name to the JS prop called in the bubbling phase; both names are
        // onClickedItem.
        return MapBuilder.builder()
                .put(
                        NATIVE_ON_ITEM_CLICK,
                        MapBuilder.of(
                                "phasedRegistrationNames", MapBuilder.of("bubbled", JS_ON_ITEM_CLICK)))
                .build();
    }

    @NonNull
    @Override
    public String getName() {
        // JS looks up the native component by this name.
        return REACT_CLASS;
    }
}
