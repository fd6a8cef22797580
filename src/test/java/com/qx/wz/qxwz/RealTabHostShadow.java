package com.qx.wz.qxwz;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host side: Robolectric's built-in ShadowTabHost (and its ShadowTabSpec) is a fake that adds tab
 * indicators to the TabHost itself and looks its TabWidget up in the activity, so
 * TabWidget.getChildAt(i) is null for every tab (MainView reads each indicator from there).
 * These shadows, registered in robolectric.properties, replace them and implement nothing: the
 * framework's own TabHost runs, as on a device.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** Replaces ShadowTabHost.ShadowTabSpec: the real TabSpec keeps its indicator and content. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
