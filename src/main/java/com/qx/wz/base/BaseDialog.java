package com.qx.wz.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Base of the plain dialogs. show() does nothing once the owning activity is finishing, and
 * dismiss() after the activity's window is gone is ignored, where the window manager would throw.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (isOwnerAlive()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // View not attached to window manager: the activity is already destroyed.
        }
    }

    private boolean isOwnerAlive() {
        Activity activity = ownerActivity(getContext());
        return activity == null || !activity.isFinishing();
    }

    private static Activity ownerActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
