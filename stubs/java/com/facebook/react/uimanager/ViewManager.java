// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.uimanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

/**
 * Makes and updates one kind of native view for JS. (React Native's second type parameter, the
 * shadow node, is left out: no layout runs here.)
 */
public abstract class ViewManager<T extends View> {

    @NonNull
    public abstract String getName();

    @NonNull
    protected abstract T createViewInstance(@NonNull ThemedReactContext reactContext);

    /** Called when the view is removed from JS. */
    public void onDropViewInstance(@NonNull T view) {
    }

    /** Runs the command commandId (see getCommandsMap) on the view. */
    public void receiveCommand(@NonNull T root, int commandId, @Nullable ReadableArray args) {
    }

    public @Nullable Map<String, Integer> getCommandsMap() {
        return null;
    }

    public @Nullable Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public @Nullable Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
