package com.qx.wz.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.BeforeViews;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the native fragments. With a @RootLayout the layout is inflated once into mRootView and
 * bound with ButterKnife, and the @AfterViews methods run once the view is created. The root view
 * is kept when the fragment is detached and attached again (tab hosts), so @AfterViews runs once
 * per fragment. The route arguments fill the @Autowired fields in onCreate. Registered on the
 * EventBus from onCreate to onDestroy (onEventOnUI). An RxLifecycle provider.
 */
public abstract class BaseFragment extends RxFragment {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected View mRootView;

    /** Set when mRootView has just been inflated, until its @AfterViews methods have run. */
    private boolean mAfterViewsPending;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fills the @Autowired fields from the route arguments (XxxFragment$$ARouter$$Autowired),
        // which read getArguments(): a fragment made with new and no arguments has none
        if (getArguments() != null) {
            ARouter.getInstance().inject(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // Re-attached: reuse the view, taken out of its old parent.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        int layout = AnnotationViews.rootLayout(getClass(), BaseFragment.class);
        if (layout <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        AnnotationViews.invoke(this, BeforeViews.class, BaseFragment.class);
        mRootView = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, mRootView);
        mAfterViewsPending = true;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mAfterViewsPending) {
            mAfterViewsPending = false;
            AnnotationViews.invoke(this, AfterViews.class, BaseFragment.class);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Events posted on the default EventBus, on the main thread. Fragments override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnUI(EventClass event) {
    }
}
