/*
 * Base fragment that holds one protected view for subclasses to set and use.
 */
package com.qx.wz.qxwz.biz.common.fragment;

import android.view.View;

import com.qx.wz.qxwz.base.QxwzBaseFragment;

public class ErrorFragment extends QxwzBaseFragment {

    //标签页错误页面
    protected View mErrorView;


}
