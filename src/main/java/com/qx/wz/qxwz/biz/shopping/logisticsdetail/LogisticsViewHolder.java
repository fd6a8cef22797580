/*
 * Holds the child views of one tracking row, found once by id when the row is created. This lets
 * LogisticsAdapter set text, colours and the icon without searching again.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;

public class LogisticsViewHolder extends RecyclerView.ViewHolder{

    TextView mTimeDayTv;
    TextView mTimeHourTv;
    ImageView mStatusIconIv;
    View mVerticalLineView;
    TextView mShipContentTv;


    public LogisticsViewHolder(View itemView) {
        super(itemView);
        // Both row layouts need these ids, since the adapter uses the text and icon fields without
        // null checks.
        mTimeDayTv = (TextView) itemView.findViewById(R.id.time_day);
        mTimeHourTv = (TextView) itemView.findViewById(R.id.time_hour);
        mStatusIconIv = (ImageView) itemView.findViewById(R.id.icon_status);
        mVerticalLineView = itemView.findViewById(R.id.vertical_line);
        mShipContentTv = (TextView) itemView.findViewById(R.id.ship_content);
    }
}
