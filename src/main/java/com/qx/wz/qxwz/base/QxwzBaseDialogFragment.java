/*
 * Dialog fragment base that adds nothing to BaseDialogFragment.
 */
package com.qx.wz.qxwz.base;

import com.qx.wz.base.BaseDialogFragment;

/**
 * Fragment base that adds nothing to BaseFragment; BaseH5Fragment extends it.
 */
public class QxwzBaseDialogFragment extends BaseDialogFragment {
}
