/*
 * Feeds a sectioned list of the cart, with one section per merchant group and one row per item in
 * that group. Each row shows name, description, prices, quantity and duration, and opens the
 * product's web page when tapped. When delete mode is on, each row also shows an icon that posts
 * an EventDeleteCart with the item's cart id on the default EventBus. Headers number the groups
 * only when there are several, and dividers separate rows within a group and groups from each
 * other.
 */
package com.qx.wz.qxwz.biz.shopping.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.EventDeleteCart;
import com.qx.wz.qxwz.bean.eventbus.ShoppingCartRpc;
import com.qx.wz.qxwz.biz.showh5.WebViewActivity;
import com.qx.wz.qxwz.util.NumberFormatUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.Static;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : adapter
 */


public class ShoppingCartSectionAdapter extends SectionedBaseAdapter {
    /**
     * getSectionCount treats a null list as zero sections, while getItem, getCountForSection and
     * the view methods index the list without a null check.
     */
    private List<ShoppingCartRpc.CartListBean> mList;
    private Context mContext;

    public ShoppingCartSectionAdapter(Context mActivity, List<ShoppingCartRpc.CartListBean> list) {
        mContext = mActivity;
        mList = list;
    }

    @Override
    public Object getItem(int section, int position) {
        return mList.get(section).getList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        return section * position;
    }

    @Override
    public int getSectionCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getCountForSection(int section) {
        // A group with a null item list counts as empty.
        List<ShoppingCartRpc.CartListBean.ListBean> list = mList.get(section).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        // Each row view is inflated once, and its lookups are cached in an ItemViewHolder stored
        // as the view's tag. A recycled convertView reuses that holder.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_recycleview_cart_goods, null);
            itemViewHolder.mGoodsNameTv = ((TextView) convertView.findViewById(R.id.goods_name_tv));
            itemViewHolder.mGoodsDescTv = ((TextView) convertView.findViewById(R.id.goods_desc_tv));
            itemViewHolder.mGoodsDeleteIv = (ImageView) convertView.findViewById(R.id.delete_goods_iv);
            itemViewHolder.mGoodsUnitPriceTv = ((TextView) convertView.findViewById(R.id.goods_unit_price_tv));
            itemViewHolder.mGoodsBuyAccountTv = ((TextView) convertView.findViewById(R.id.goods_buy_account_tv));
            itemViewHolder.mGoodsBuyDurationTv = ((TextView) convertView.findViewById(R.id.goods_buy_duration_tv));
            itemViewHolder.mGoodsTotalPriceTv = ((TextView) convertView.findViewById(R.id.goods_total_price_tv));
            itemViewHolder.mGoodsPayPriceTv = ((TextView) convertView.findViewById(R.id.goods_pay_price_tv));
            itemViewHolder.mBottomLineLine = convertView.findViewById(R.id.bottom_line_line);
            itemViewHolder.mBottomLineRect = convertView.findViewById(R.id.bottom_line_rect);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        final ShoppingCartRpc.CartListBean cartListBean = mList.get(section);
        if (cartListBean != null) {
            final ShoppingCartRpc.CartListBean.ListBean listBean = cartListBean.getList().get(position);
            if (listBean != null) {
                itemViewHolder.mGoodsNameTv.setText(TextUtils.isEmpty(listBean.getGoodsName()) ?
                        "" : listBean.getGoodsName());
                itemViewHolder.mGoodsDescTv.setText(TextUtils.isEmpty(listBean.getProductInstruction()) ?
                        "" : listBean.getProductInstruction());
                // Each price falls back to empty text when its bean is null, so a recycled row
                // does not keep an earlier item's price.
                if(listBean.getDimUnitPrice() != null) {
                    itemViewHolder.mGoodsUnitPriceTv.setText(getPriceDesc(listBean.getDimUnitPrice()));
                }else {
                    itemViewHolder.mGoodsUnitPriceTv.setText("");
                }
                // A quantity of zero or below shows as "0个"; a quantity of 3 shows as "3个".
                itemViewHolder.mGoodsBuyAccountTv.setText(listBean.getNum() > 0 ?
                        (listBean.getNum() + "个") : "0个");
                // Days take priority over months. Day 7 with month 2 shows "7天", day 0 with month
                // 2 shows "2个月", and when both are zero the text is cleared.
                if (listBean.getDay() != 0) {
                    itemViewHolder.mGoodsBuyDurationTv.setText(listBean.getDay() + "天");
                } else if (listBean.getMonth() != 0) {
                    itemViewHolder.mGoodsBuyDurationTv.setText(listBean.getMonth() +
                            "个月");
                } else {
                    itemViewHolder.mGoodsBuyDurationTv.setText("");
                }

                if(listBean.getTotalPay() != null) {
                    itemViewHolder.mGoodsTotalPriceTv.setText(getPriceDesc(listBean.getTotalPay()));
                }else {
                    itemViewHolder.mGoodsTotalPriceTv.setText("");
                }
                if(listBean.getNeedPay() != null) {
                    itemViewHolder.mGoodsPayPriceTv.setText(getPriceDesc(listBean.getNeedPay()));
                }else {
                    itemViewHolder.mGoodsPayPriceTv.setText("");
                }
                // Visibility follows the adapter-wide delete flag as read at bind time, so a
                // change made through setShowDeleteIcon appears as rows are bound again.
                if(isShowDeleteIcon) {
                    itemViewHolder.mGoodsDeleteIv.setVisibility(View.VISIBLE);
                }else {
                    itemViewHolder.mGoodsDeleteIv.setVisibility(View.GONE);
                }

                // Both listeners are set on every bind, so a recycled row acts on the item it now
                // shows.
                itemViewHolder.mGoodsDeleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete is not done here. The event carries the cart id to the
                        // screen, which has the presenter confirm and delete.
                        EventDeleteCart event = new EventDeleteCart();
                        event.setCartId(listBean.getCartId());
                        EventBus.getDefault().post(event);
                    }
                });

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showH5Activity(listBean.getProductUrl());
                    }
                });

                // Within a group, a thin line separates rows. The last row of a group shows the
                // rectangle instead, to separate it from the next group, and the last row of the
                // last group shows neither. With two groups of two items: (0,0) shows the line,
                // (0,1) the rectangle, (1,0) the line, and (1,1) nothing.
                if (position == cartListBean.getList().size() - 1) {
                    if (section == mList.size() - 1) {
                        itemViewHolder.mBottomLineLine.setVisibility(View.GONE);
                        itemViewHolder.mBottomLineRect.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.mBottomLineLine.setVisibility(View.GONE);
                        itemViewHolder.mBottomLineRect.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.mBottomLineLine.setVisibility(View.VISIBLE);
                    itemViewHolder.mBottomLineRect.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        HeadViewHolder headViewHolder;
        // Headers use the same tag-cached holder pattern as rows.
        if (convertView == null) {
            headViewHolder = new HeadViewHolder();
            convertView = Static.INFLATER.inflate(R.layout.item_recycleview_shopping_head, null);
            headViewHolder.mHeaderLayout = (LinearLayout) convertView.findViewById(R.id.shopping_head_layout);
            headViewHolder.mShoppingCartTitleTv = (TextView) convertView.findViewById(R.id.shopping_cart_title_tv);
            convertView.setTag(headViewHolder);
        } else {
            headViewHolder = (HeadViewHolder) convertView.getTag();
        }

        ShoppingCartRpc.CartListBean cartListBean = mList.get(section);
        if (cartListBean != null) {
            // A cart with a single group hides its header, so its items appear with no header.
            // Otherwise headers are numbered from one, with section 0 using the value 1.
            if(mList.size() == 1) {
                headViewHolder.mHeaderLayout.setVisibility(View.GONE);
            }else {
                headViewHolder.mHeaderLayout.setVisibility(View.VISIBLE);
                headViewHolder.mShoppingCartTitleTv.setText(mContext.getString(R.string.shoppint_cart_header,
                        NumberFormatUtil.formatInteger(section + 1)));
            }
        }
        return convertView;
    }

    /**
     * Opens the product URL in WebViewActivity and also passes NEED_ACQUIRE_PRODUCT_COUNT as true.
     */
    private void showH5Activity(String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("NEED_ACQUIRE_PRODUCT_COUNT", true);
        intent.putExtra("URL", url);
        IntentUtil.startActivity(mContext, intent);
    }
    static class ItemViewHolder {
        TextView mGoodsNameTv;
        TextView mGoodsDescTv;
        TextView mGoodsUnitPriceTv;
        TextView mGoodsBuyAccountTv;
        TextView mGoodsBuyDurationTv;
        TextView mGoodsTotalPriceTv;
        TextView mGoodsPayPriceTv;
        ImageView mGoodsDeleteIv;
        View mBottomLineLine;
        View mBottomLineRect;
    }

    static class HeadViewHolder {
        TextView mShoppingCartTitleTv;
        LinearLayout mHeaderLayout;
    }

    /**
     * Delete-mode flag shared by all rows; it stays false until setShowDeleteIcon is called.
     */
    private boolean isShowDeleteIcon;
    public boolean isShowDeleteIcon() {
        return isShowDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        isShowDeleteIcon = showDeleteIcon;
    }

    /**
     * Concatenates sign, currency, amount and suffix, skipping any empty part. For example, sign
     * "-", currency "¥", amount "10" and no suffix give "-¥10". Used for the unit, total and
     * payable prices, which are all passed as NeedPayBean.
     */
    private String getPriceDesc( ShoppingCartRpc.CartListBean.NeedPayBean needPay ) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append( TextUtils.isEmpty(needPay.getPlusMinus()) ? "" : needPay.getPlusMinus() );
        stringBuilder.append( TextUtils.isEmpty(needPay.getCurrency()) ? "" : needPay.getCurrency() );
        stringBuilder.append( TextUtils.isEmpty(needPay.getAmount()) ? "" : needPay.getAmount() );
        stringBuilder.append( TextUtils.isEmpty(needPay.getSuffix()) ? "" : needPay.getSuffix() );
        return stringBuilder.toString();
    }
}
