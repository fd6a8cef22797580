package com.qx.wz.qxwz.biz.shopping.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.base.EventClass;
import com.qx.wz.qxwz.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 收银台弹框基类：底部弹出，宽度占满屏幕。
 * The layout comes from the subclass's @RootLayout and is kept in mRootView; the @AfterViews
 * methods run once the view exists. The fragment is registered with EventBus while it lives, so
 * subclasses receive events by overriding onEventOnUI.
 */
public abstract class PayBaseDialogFragment extends DialogFragment {
    /**
     * Share of the screen height the sheet takes.
     */
    private static final float HEIGHT_SCALE = 0.65f;

    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only works before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_bottom_full);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        }
        int layoutId = rootLayoutId();
        if (layoutId > 0) {
            mRootView = inflater.inflate(layoutId, container, false);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callAfterViews();
    }

    @Override
    public void onStart() {
        // The size is set before super.onStart() shows the window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * HEIGHT_SCALE);
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives every EventClass posted while the dialog lives; subclasses override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUI(EventClass eventClass) {
    }

    /**
     * The nearest @RootLayout up the class chain, or -1 when none is set.
     */
    private int rootLayoutId() {
        for (Class<?> c = getClass(); c != null && c != PayBaseDialogFragment.class; c = c.getSuperclass()) {
            RootLayout rootLayout = c.getAnnotation(RootLayout.class);
            if (rootLayout != null) {
                return rootLayout.value();
            }
        }
        return -1;
    }

    /**
     * Calls the @AfterViews methods, superclass ones first.
     */
    private void callAfterViews() {
        ArrayList<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != PayBaseDialogFragment.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(AfterViews.class) && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(this);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException("@AfterViews " + method.getName(), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("@AfterViews " + method.getName(), e);
                    }
                }
            }
        }
    }
}
