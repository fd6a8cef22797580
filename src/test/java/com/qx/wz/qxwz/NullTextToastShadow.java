package com.qx.wz.qxwz;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host side, registered in robolectric.properties: AppToast.showSystemToastOnDialog calls
 * Toast.makeText(context, null, ..) and sets the text afterwards, which a device accepts;
 * Robolectric's ShadowToast calls text.toString().
 */
@Implements(Toast.class)
public class NullTextToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
