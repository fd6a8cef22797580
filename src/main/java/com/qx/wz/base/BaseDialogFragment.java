package com.qx.wz.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.BeforeViews;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import butterknife.ButterKnife;

/**
 * Base of the dialog fragments (androidx, RxLifecycle provider). Most subclasses build their view
 * in onCreateView; one with a @RootLayout gets it inflated into mRootView, bound, and its
 * @AfterViews methods called, as in BaseFragment.
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected View mRootView;

    private boolean mAfterViewsPending;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = AnnotationViews.rootLayout(getClass(), BaseDialogFragment.class);
        if (layout <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        AnnotationViews.invoke(this, BeforeViews.class, BaseDialogFragment.class);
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
            AnnotationViews.invoke(this, AfterViews.class, BaseDialogFragment.class);
        }
    }

    /**
     * Showing after the host saved its state throws; the dialog is then just not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
