/*
 * Fragment whose root layout is frag_chat_im; it binds one view, and its after-views hook runs no
 * code.
 */
package com.qx.wz.qxwz.biz.im;

import android.view.View;

import butterknife.BindView;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;

@RootLayout(R.layout.frag_chat_im)
public class ImFragment extends QxwzBaseFragment {
    @BindView(R.id.view)
    View mView;

    @AfterViews
    void onCreate() {

    }

}
