/*
 * Holds the four views of one payment-method row, looked up once in the constructor. AllPayAdapter
 * can then fill them on each bind without searching again, reading the fields directly because
 * they are package-private.
 */
package com.qx.wz.qxwz.biz.shopping.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;

public class AllPayHolder extends RecyclerView.ViewHolder {

    LinearLayout mPayWayLL;
    ImageView mPayWayIconIv;
    TextView mPayWayNameTv;
    ImageView isChoosenIv;

    public AllPayHolder(@NonNull View itemView) {
        super(itemView);
        mPayWayLL = itemView.findViewById(R.id.pay_way_ll);
        mPayWayIconIv = itemView.findViewById(R.id.icon_pay_iv);
        mPayWayNameTv = itemView.findViewById(R.id.pay_name_tv);
        isChoosenIv = itemView.findViewById(R.id.icon_choose_iv);
    }
}
