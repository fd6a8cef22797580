/*
 * Declares an empty fragment whose screen comes entirely from the frag_consult layout.
 */
package com.qx.wz.qxwz.biz.consult;

import com.qx.wz.anno.RootLayout;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseFragment;

@RootLayout(R.layout.frag_consult) public class ConsultFragment extends QxwzBaseFragment {
    public ConsultFragment(){}

}
