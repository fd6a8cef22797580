/*
 * Shows one loading DialogFragment per activity and dismisses it on request. A lazily created
 * singleton maps each activity to a weak reference to the fragment it showed. Showing returns
 * early while a live fragment is mapped, and hiding dismisses that fragment and removes its entry.
 * The two weak layers let a finished activity or a collected fragment drop out of the map without
 * explicit cleanup.
 */
package com.qx.wz.qxwz.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.qx.wz.utils.ObjectUtil;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Description: loading 对话框工具类
 */
public class LoadingDialogHelper {
    /**
     * Weak keys let an activity be garbage-collected despite its entry. Weak values mean the map
     * itself never keeps a fragment alive; while it is shown, its fragment manager holds it.
     */
    private WeakHashMap<Context, WeakReference<LoadingDialogFragment>> mWeakHashMap;

    private LoadingDialogHelper() {
        mWeakHashMap = new WeakHashMap<>();
    }

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * JVM class initialisation makes that creation happen once.
     */
    private static class LoadingDialogHelperFactory {
        private static LoadingDialogHelper instance = new LoadingDialogHelper();
    }

    public static LoadingDialogHelper getInstance() {
        return LoadingDialogHelperFactory.instance;
    }

    /**
     * 展示loading框
     * @param activity 使用loading框的context
     */
    public void showLoadingDialog(Context activity) {
        // Application contexts and finishing activities are ignored silently. No dialog is shown
        // and no entry is made.
        if (activity == null || !(activity instanceof Activity) || ((Activity) activity).isFinishing()) {
            return;
        }
        showDialog(new WeakReference<>(activity));
    }

    /**
     * 展示loading框
     * @param contextRef 弱引用的context
     */
    private void showDialog(WeakReference<Context> contextRef) {
        if (contextRef == null) return;
        Context context = contextRef.get();
        // An Activity that is not a FragmentActivity passes the earlier check but does nothing
        // here.
        if (ObjectUtil.nonNull(context) && (context instanceof FragmentActivity)) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity == null || activity.isFinishing()) {
                return;
            }

            WeakReference<LoadingDialogFragment> dialogRef = mWeakHashMap.get(context);
            // A second show while the first fragment is still referenced is a no-op. Repeated show
            // calls therefore share one dialog, and a single hide dismisses it.
            if (dialogRef != null && dialogRef.get() != null) {
                return;
            }
            LoadingDialogFragment newDialogFragment = new LoadingDialogFragment();
            WeakReference<LoadingDialogFragment> newDialogRef = new WeakReference<>(newDialogFragment);
            // The entry is stored before show is called, so a hide that follows immediately
            // already finds the fragment.
            mWeakHashMap.put(context, newDialogRef);
            if (!newDialogFragment.isAdded()) {
                newDialogFragment.show(activity.getSupportFragmentManager(), LoadingDialogFragment.class.getName());
            }
        }
    }

    /**
     * 隐藏caller使用的loading框
     * @param activity 使用loading框的context
     */
    public void hideLoadingDialog(Context activity) {
        if (activity == null || !(activity instanceof Activity) || ((Activity) activity).isFinishing()) {
            return;
        }
        hideDialog(new WeakReference<>(activity));
    }

    /**
     * 隐藏loading框
     * @param contextRef context的弱引用
     */
    private void hideDialog(WeakReference<Context> contextRef) {
        if (contextRef == null) return;
        Context context = contextRef.get();
        if (ObjectUtil.nonNull(context) && (context instanceof FragmentActivity)) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            LoadingDialogFragment dialogFragment = null;
            WeakReference<LoadingDialogFragment> dialogRef = mWeakHashMap.get(context);
            // If the weak reference has been cleared, nothing is dismissed and the stale entry
            // stays. A later show replaces it, because that check requires a live fragment.
            if (dialogRef != null && dialogRef.get() != null) {
                dialogFragment = dialogRef.get();
            }
            // The fragment is dismissed even before it has created its dialog (the removal is
            // queued after the pending show transaction), but not once it has left its fragment
            // manager.
            // dismissAllowingStateLoss avoids the exception thrown after the activity has saved
            // its state.
            if (dialogFragment != null && dialogFragment.getFragmentManager() != null) {
                dialogFragment.dismissAllowingStateLoss();
                // Removing the entry lets the next show create a fresh fragment instead of
                // returning early.
                mWeakHashMap.remove(context);
            }
        }
    }

}
