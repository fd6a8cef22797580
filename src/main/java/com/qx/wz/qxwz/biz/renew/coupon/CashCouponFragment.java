/*
 * Lists the coupons carried in the RenewRpc argument. Tapping one returns its coupon number and a
 * display title to the host activity as the result, then finishes that activity. onCreate reads
 * the argument into mCouponList; onCreateView either shows an empty message or attaches the
 * adapter; the adapter fills each row from the list. Row views are recycled, so each row's current
 * coupon is stored in a keyed view tag that the click listener reads at click time.
 */
package com.qx.wz.qxwz.biz.renew.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.RenewRpc;
import com.qx.wz.qxwz.bean.CouponsApplyInfo;
import com.qx.wz.qxwz.biz.renew.RedeemActivity;
import com.qx.wz.utils.Static;

import java.util.ArrayList;
import java.util.List;

/**
 * RedeemActivity内用户优惠券页面
 */

public class CashCouponFragment extends Fragment {
    private RenewRpc mRenewRpc;
    /**
     * Starts as an empty list, so a missing argument, a null rpc or a null coupon list all lead to
     * the empty state.
     */
    private List<CouponsApplyInfo> mCouponList = new ArrayList<>();
    private ListView mListView;
    private CashCouponAdapter mAdapter;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!= null){
            mRenewRpc = bundle.getParcelable(RedeemActivity.KEY_RENEW_RPC);
            if(mRenewRpc!= null){
                List couponsApplyInfoList = mRenewRpc.getCouponsApplyInfoList();
                if(couponsApplyInfoList!= null){
                    mCouponList = mRenewRpc.getCouponsApplyInfoList();
                }
            }
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cash_coupon, container, false);
        View viewEmpty =view.findViewById(R.id.ll_empty);
        mListView = (ListView)view.findViewById(R.id.lv_coupon);
        // A null or empty list shows only the message. The adapter is not created in that case, so
        // mAdapter stays null.
        if(mCouponList == null || mCouponList.size() == 0){
            mListView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            TextView emptyTv = (TextView)view.findViewById(R.id.tv_message);
            emptyTv.setText(getContext().getString(R.string.renew_no_coupon_tips));
        }else{
            mAdapter = new CashCouponAdapter();
            mListView.setAdapter(mAdapter);
        }
        return view;
    }

    class CashCouponAdapter extends BaseAdapter {

        @Override public int getCount() {
            // Reports 0 for a null list, and the ListView asks getView only for positions below
            // this count.
            return mCouponList == null ? 0 : mCouponList.size();
        }

        @Override public Object getItem(int position) {
            return position;
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row gets a ViewHolder as its default tag plus one click listener; recycled
            // rows reuse both.
            if (convertView == null) {
                viewHolder = new ViewHolder ();
                convertView = Static.INFLATER.inflate(R.layout.item_listview_coupon, parent, false);
                viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                viewHolder.tvCondition = (TextView) convertView.findViewById(R.id.tv_coupon_condition);
                viewHolder.tvProduct = (TextView) convertView.findViewById(R.id.tv_coupon_product);
                viewHolder.tvOverdue = (TextView) convertView.findViewById(R.id.tv_coupon_overdue_time);
                viewHolder.tvTips = (TextView) convertView.findViewById(R.id.tv_coupon_tips);
                // The listener is attached once per row view, not per position, so it reads the
                // coupon from the tag rather than capturing it.
                convertView.setOnClickListener(v->{
                    Intent intent = new Intent();
                    CouponsApplyInfo item = (CouponsApplyInfo)v.getTag(R.id.tag_second);
                    // Joins currency, price, a space and the apply text. For example, currency
                    // "$", price "10" and apply text "annual plan" give "$10 annual plan".
                    String reedemTitle = item.getCurrency()+item.getCouponsPrice()+" "+item.getApplyInfo();
                    intent.putExtra("couponNo", item.getCouponsNo());
                    intent.putExtra("redeemTitle", reedemTitle);
                    // The result code passed is CHOOSE_REDEEM_ACTIVITY_CODE (1), and the extras
                    // couponNo and redeemTitle carry the choice back.
                    getActivity().setResult(RedeemActivity.CHOOSE_REDEEM_ACTIVITY_CODE,intent);
                    getActivity().finish();
                });
                // The holder goes in the default tag while the coupon uses the keyed tag
                // R.id.tag_second, so neither overwrites the other.
                convertView.setTag(viewHolder);
            } else {
                viewHolder =  (ViewHolder)convertView.getTag();
            }
            CouponsApplyInfo item = mCouponList.get(position);
            // Set on every bind, including recycled rows, so a click always sees the coupon now
            // shown in that row.
            convertView.setTag(R.id.tag_second, item);
            viewHolder.tvPrice.setText(item.getCouponsPrice());
            viewHolder.tvCondition.setText(item.getCouponsOrderPriceStr());
            viewHolder.tvProduct.setText(item.getApplyInfo());
            viewHolder.tvOverdue.setText(item.getEffectiveTimeStr());
            viewHolder.tvTips.setText(item.getMobileDesc());
            return convertView;
        }
    }

    /**
     * Caches a row's five TextViews so a recycled row needs no repeated findViewById calls.
     */
    protected class ViewHolder {
        public TextView tvPrice;
        public TextView tvCondition;
        public TextView tvProduct;
        public TextView tvOverdue;
        public TextView tvTips;


    }
}
