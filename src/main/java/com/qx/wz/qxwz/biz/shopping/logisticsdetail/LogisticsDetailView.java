/*
 * Owns the widgets of the logistics detail screen and fills them from one ExpressRpc response.
 * initView sets the title, shows the back text and configures the trace list and picture grid. The
 * update methods then show company and number, and attach a LogisticsAdapter for trace entries and
 * a LogisticsPictureAdapter for goods images. A null or empty list shows its placeholder instead.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;
import com.qx.wz.view.RTextView;

public class LogisticsDetailView extends LogisticsDetailContract.View {
    private Context mContext;

    @BindView(R.id.tv_left)
    public RTextView mLeftTv;
    @BindView(R.id.tv_center)
    public TextView mCenterTv;
    @BindView(R.id.logistics_company)
    public TextView mLogisticsCompanyTv;
    @BindView(R.id.logistics_number)
    public TextView mLogisticsNumberTv;
    @BindView(R.id.logistics_list)
    public RecyclerView mLogisticsListRv;
    @BindView(R.id.logistics_picture_gv)
    public MyGridView mPicureGrid;
    @BindView(R.id.no_express_ll)
    public LinearLayout mNoExpressLL;
    @BindView(R.id.no_package_prompt)
    public TextView mPackageTv;

    public LogisticsDetailView(Context context, android.view.View view) {
        mContext = context;
        setView(view);
    }

    @Override
    public void initView() {
        mLeftTv.setVisibility(android.view.View.VISIBLE);
        mCenterTv.setText(mContext.getString(R.string.empress_detail_title));
        mLogisticsListRv.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview
        mLogisticsListRv.setHasFixedSize(true);//该属性设置为true 可以让RecyclerView 避免重新计算大小
        mLogisticsListRv.setNestedScrollingEnabled(false);
        mPicureGrid.setNestedScrollingEnabled(false);
    }

    @Override
    public void updateLogisticsInfo(ExpressRpc response) {
        if(response != null) {
            mLogisticsCompanyTv.setText(mContext.getString(R.string.logistics_company, response.getCompany()));
            mLogisticsNumberTv.setText(mContext.getString(R.string.logistics_number, response.getExpressNo()));
        }
    }

    @Override
    public void updateLogisticsList(ExpressRpc response) {
        // A null response, null list or empty list all show the no-express prompt. A new adapter
        // is built on each update and receives the status that picks row zero's icon. On the empty
        // path, any earlier adapter stays attached.
        if (response != null && response.getTracesList() != null && response.getTracesList().size() != 0){
            mNoExpressLL.setVisibility(android.view.View.GONE);
            //创建并设置Adapter
            LogisticsAdapter logisticsAdapter = new LogisticsAdapter(mContext,response.getTracesList(),response.getStatus());
            mLogisticsListRv.setAdapter(logisticsAdapter);
        } else {
            mNoExpressLL.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void updateLogisticsPicture(ExpressRpc response) {
        // Works like the trace list: pictures replace the no-package prompt only when the goods
        // list has entries. Otherwise the grid keeps whatever adapter it already had.
        if (response != null && response.getExpressGoodsList() != null && response.getExpressGoodsList().size() != 0){
            mPackageTv.setVisibility(android.view.View.GONE);
            LogisticsPictureAdapter pictureAdapter = new LogisticsPictureAdapter(mContext,response.getExpressGoodsList());
            mPicureGrid.setAdapter(pictureAdapter);
        } else {
            //暂无包裹信息
            mPackageTv.setVisibility(android.view.View.VISIBLE);
        }
    }
}
