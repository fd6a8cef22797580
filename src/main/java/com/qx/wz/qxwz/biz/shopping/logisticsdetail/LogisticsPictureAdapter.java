/*
 * Supplies one image cell for each goods entry in the pictures grid. getView inflates a cell only
 * when none is recycled, keeps its ImageView in a ViewHolder tag, and loads the goods URL into it,
 * or shows the placeholder image when the URL is empty.
 */
package com.qx.wz.qxwz.biz.shopping.logisticsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qx.wz.bitmap.picasso.PicassoProvider;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.ExpressRpc;
import com.qx.wz.utils.Static;

import java.util.List;

public class LogisticsPictureAdapter extends BaseAdapter {

    private Context mContext;
    private List<ExpressRpc.ExpressGoodsListBean> mGoodsList;

    public LogisticsPictureAdapter(Context context, List<ExpressRpc.ExpressGoodsListBean> list) {
        mContext = context;
        mGoodsList = list;
    }

    @Override
    public int getCount() {
        return mGoodsList == null ? 0 : mGoodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ExpressRpc.ExpressGoodsListBean goodsBean;
        ViewHolder holder;
        // A new cell is inflated with a shared static inflater and no parent.
        if (view == null) {
            holder = new ViewHolder();
            //创建显示界面
            view = Static.INFLATER.inflate(R.layout.item_logistics_picture, null);
            holder.logisticsPicture = (ImageView) view.findViewById(R.id.logistics_picture_iv);
            view.setTag(holder);
        }
        // Fresh and recycled cells both read the holder from the tag, so each cell passed back in
        // must have been created by this method.
        holder = (ViewHolder) view.getTag();
        goodsBean = mGoodsList.get(position);
        // A null entry leaves the cell untouched, so a recycled cell keeps the picture of its
        // previous position.
        if (goodsBean != null) {
            if (!TextUtils.isEmpty(goodsBean.getGoodsUrl())) {
                // The same URL is then requested again through PicassoUtil, which also passes the
                // default placeholder and error images.
                PicassoProvider.get().load(goodsBean.getGoodsUrl()).into(holder.logisticsPicture);
                PicassoUtil.loadImg(goodsBean.getGoodsUrl(), R.mipmap.default_holder_img, R.mipmap.default_error_img, holder.logisticsPicture);
            } else {
                holder.logisticsPicture.setImageResource(R.mipmap.default_holder_img);
            }
        }
        return view;
    }

    static class ViewHolder {
        public ImageView logisticsPicture;
    }
}
