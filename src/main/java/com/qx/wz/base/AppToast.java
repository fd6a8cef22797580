/*
 * Shows short text messages in two ways: by posting an EventToast to the default EventBus, or by
 * drawing a toast directly into a view. Resource-id and delayed variants resolve their text
 * through Static.CONTEXT and all end in postToast, which posts only non-blank text and always
 * centers it. The dialog variants go from a BaseDialogFragment to its window's decor view and pass
 * it to showToastOnView. That method shows a SuperActivityToast only inside a BaseActivity that is
 * not finishing and is in front.
 */
package com.qx.wz.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.github.johnpersano.supertoasts.library.SuperActivityToast;
import com.github.johnpersano.supertoasts.library.SuperToast;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.qx.wz.utils.Worker;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public final class AppToast
{

    private AppToast()
    {
        // Throwing here also blocks instantiation through reflection, so the class is used only
        // through its static methods.
        throw new AssertionError();
    }

    public static EventToast getInstance(String message)
    {
        // Defaults to centered gravity and Toast.LENGTH_SHORT.
        return getInstance(message, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public static EventToast getInstance(String message, int gravity)
    {
        return getInstance(message, gravity, Toast.LENGTH_SHORT);
    }

    public static EventToast getInstance(String message, int gravity, int duration)
    {
        return new EventToast(message, gravity, duration);
    }

    public static void showToast(String message)
    {
        postToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message, int duration)
    {
        postToast(message, duration);
    }

    /**
     * Nothing is displayed here; the EventToast is published on the default bus, and whatever
     * subscribes to it decides how it appears. Gravity is fixed to center whatever the caller
     * wants.
     */
    public static void postToast(String message, int duration)
    {
        try
        {
            if (StringUtil.isNotBlank(message))
                EventBus.getDefault().post(getInstance(message, Gravity.CENTER, duration));
            return;
        }
        catch (Exception e)
        {
            // Any exception while posting is printed and swallowed, so callers never see a
            // failure.
            e.printStackTrace();
        }
    }

    public static void showToast(int resId)
    {
        // getString throws Resources.NotFoundException for an unknown id before postToast is
        // reached.
        String msg = Static.CONTEXT.getResources().getString(resId);
        postToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastDelay(final int resId, long delay)
    {
        // The string is looked up when the runnable runs after the delay, not when it is
        // scheduled.
        Worker.postMain(new Runnable()
        {
            @Override
            public void run()
            {
                String msg = Static.CONTEXT.getResources().getString(resId);
                postToast(msg, Toast.LENGTH_SHORT);
            }
        }, delay);
    }

    public static void showToastDelay(final String msg, long delay)
    {
        Worker.postMain(new Runnable()
        {
            @Override
            public void run()
            {
                postToast(msg, Toast.LENGTH_SHORT);
            }
        }, delay);
    }

    public static void showToast(int resId, int duration)
    {
        // An id of 0 skips the lookup and leaves the empty string, which postToast then drops.
        // Appending getText to a String turns any styled text into plain text.
        String msg ="";
        if(resId!=0)
           msg = msg + Static.CONTEXT.getResources().getText(resId);

        postToast(msg, duration);
    }

    public static void showToastOnDialog(Context context, @StringRes int resId, BaseDialogFragment baseDialogFragment)
    {
        String string = Static.CONTEXT.getResources().getString(resId);
        showToastOnDialog(context, string, baseDialogFragment);
    }

    public static void showToastOnDialog(Context context, String str, BaseDialogFragment baseDialogFragment)
    {
        WeakReference weakReference = new WeakReference(baseDialogFragment);
        if(ObjectUtil.nonNull(weakReference))
        {
            if(ObjectUtil.nonNull(weakReference.get()))
            {
                // The toast is shown only when the fragment still has a dialog and that dialog has
                // a window; otherwise the call silently does nothing.
                if(
                        ObjectUtil.nonNull(((BaseDialogFragment) weakReference.get()).getDialog())
                                && ObjectUtil.nonNull(((BaseDialogFragment) weakReference.get()).getDialog().getWindow())
                        )
                {
                    showToastOnView(context, str, (ViewGroup) ((BaseDialogFragment) weakReference.get()).getDialog().getWindow().getDecorView());
                }
            }
        }
    }

    public static void showSystemToastOnDialog(Context context, String str)
    {
        // Null context or blank text does nothing; otherwise a platform Toast is shown at once,
        // bypassing the EventBus.
        if(ObjectUtil.nonNull(context) && StringUtil.isNotBlank(str))
        {
            Toast mToast;
            mToast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            mToast.setText(str);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    public static void showToastOnView(Context context, String string, ViewGroup viewGroup)
    {
        // Every condition must hold: a live BaseActivity context in front and a non-null
        // container. Otherwise nothing is shown.
        if(context != null && (context instanceof BaseActivity) && !((Activity)context).isFinishing() && ((BaseActivity)context).isFront() && viewGroup != null)
        {
            SuperToast mViewGroupSuperActivityToast = SuperActivityToast.create(context);
            mViewGroupSuperActivityToast.setText(string);
            mViewGroupSuperActivityToast.setGravity(Gravity.CENTER);
            mViewGroupSuperActivityToast.setFrame(1);
            mViewGroupSuperActivityToast.setAnimations(4);
            // Duration is 3500 ms.
            mViewGroupSuperActivityToast.setDuration(3500);

            // Show the toast inside the given container instead of the activity's own root
            Class classSuperActivityToast = mViewGroupSuperActivityToast.getClass();
            try
            {
                // The private field mViewGroup is overwritten before show(). If the lookup or the
                // assignment throws, the exception is printed and the toast is never shown.
                Field mViewGroupFiled = classSuperActivityToast.getDeclaredField("mViewGroup");
                mViewGroupFiled.setAccessible(true);
                mViewGroupFiled.set(mViewGroupSuperActivityToast, viewGroup);
                mViewGroupSuperActivityToast.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }



}
