/*
 * Caches the four views of one payment row, which are the tappable container, the icon, the name
 * and the check mark, so AllPayAdapter can bind them without repeated lookups.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;

public class AllPayHolder extends RecyclerView.ViewHolder {
    LinearLayout mPayWayLL;
    ImageView mPayWayIconIv;
    TextView mPayWayNameTv;
    ImageView isChoosenIv;

    public AllPayHolder(View itemView) {
        super(itemView);
        // Each cast assumes item_recycleview_all_pay gives this id this widget type.
        mPayWayLL = (LinearLayout) itemView.findViewById(R.id.pay_way_ll);
        mPayWayIconIv = (ImageView) itemView.findViewById(R.id.icon_pay_iv);
        mPayWayNameTv = (TextView) itemView.findViewById(R.id.pay_name_tv);
        isChoosenIv = (ImageView) itemView.findViewById(R.id.icon_choose_iv);
    }
}
