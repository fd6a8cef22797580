package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderDetail;
import com.qx.wz.qxwz.biz.mine.createorder.view.UpLoadProgressLayout;
import com.qx.wz.utils.ObjectUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only image grid for a work order's attachments. It reuses the create-order item layout, so
 * every row hides that layout's add, remove and progress parts.
 */
public class WorkOrderDetailImageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<WorkOrderDetail.AttachBean.ValueBean> mList = new ArrayList<>();
    private WorkOrderDetailImageClickListener mOrderImageClickListener;

    public WorkOrderDetailImageAdapter(Context context, WorkOrderDetailImageClickListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOrderImageClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WorkOrderDetail.AttachBean.ValueBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WorkOrderDetail.AttachBean.ValueBean imageItem = mList.get(position);
        ViewHolder holder;
        // Rows are inflated only when there is no view to recycle. The child views are cached in a
        // ViewHolder kept as the row's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_gridview_choose_img, null);
            holder = new ViewHolder();
            holder.mImageLayout = convertView.findViewById(R.id.item_create_order_img_layout);
            holder.mAddLayout = convertView.findViewById(R.id.item_create_order_add_layout);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.item_create_order_img);
            holder.mSelectRemoveView = (ImageView) convertView.findViewById(R.id.item_create_order_remove);
            holder.mUpLoadProgressLayout = (UpLoadProgressLayout) convertView.findViewById(R.id.item_create_order_progress_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibilities are set on every bind, not only on inflate, so a recycled row never keeps
        // state from an earlier binding.
        holder.mAddLayout.setVisibility(View.GONE);
        holder.mImageLayout.setVisibility(View.VISIBLE);
        holder.mSelectRemoveView.setVisibility(View.INVISIBLE);
        holder.mUpLoadProgressLayout.setVisibility(View.GONE);
        PicassoUtil.loadImgCenterCrop(imageItem.getAttachUrl(), R.mipmap.default_holder_img, R.mipmap.default_error_img, holder.mImageView);
        // A new listener replaces the old one on each bind, so a recycled view always reports its
        // current position.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (ObjectUtil.nonNull(mOrderImageClickListener)) {
                    // The adapter's own backing list is passed, not a copy. It changes if
                    // replaceAll runs later.
                    mOrderImageClickListener.onImagePreviewClick(mList, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    /**
     * A null or empty list is ignored: the previous items stay and no refresh is triggered.
     */
    public void replaceAll(List<WorkOrderDetail.AttachBean.ValueBean> bigFiles) {
        if (CollectionUtil.notEmpty(bigFiles)) {
            mList.clear();
            mList.addAll(bigFiles);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        public View mAddLayout;
        public View mImageLayout;
        public ImageView mImageView;
        public ImageView mSelectRemoveView;
        public UpLoadProgressLayout mUpLoadProgressLayout;
    }

    public interface WorkOrderDetailImageClickListener {
        void onImagePreviewClick(List<WorkOrderDetail.AttachBean.ValueBean> mList, int position);
    }

}
