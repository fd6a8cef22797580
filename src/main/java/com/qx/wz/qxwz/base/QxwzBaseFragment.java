package com.qx.wz.qxwz.base;

import com.qx.wz.base.BaseFragment;

/**
 * Fragment base class with no extra behaviour.
 */
public class QxwzBaseFragment extends BaseFragment {
}
