/*
 * Shows payment options as rows, each with a name, an icon chosen by pay code and a check mark.
 * The check mark goes on every row whose pay code equals mChoosePayCode, which the owner sets
 * through setmChoosePayCode before the list is shown. Tapping a row first runs changePayWay, which
 * moves the isDefault flag onto that bean and rebinds all rows. The bean is then handed to the
 * registered ChoosePayCallback, if one is set.
 */
package com.qx.wz.qxwz.biz.shopping.myOrder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.eventbus.AllRpc;
import com.qx.wz.qxwz.biz.shopping.pay.PayDialogFragment;

import java.util.List;

public class AllPayAdapter extends RecyclerView.Adapter<AllPayHolder> {
    private List<AllRpc> mList;
    //选择支付方式后的点击事件
    private ChoosePayCallback mChoosePayCallback;

    /**
     * Receives the bean of the tapped row, after its isDefault flag has already been set.
     */
    public interface ChoosePayCallback {
        void onChoose(AllRpc bean);
    }

    private Context mContext;
    /**
     * Compared with each row's pay code in onBindViewHolder to place the check mark; only
     * setmChoosePayCode changes it.
     */
    private int mChoosePayCode = PayDialogFragment.ALIPAY_CODE;//默认选择支付宝

    public AllPayAdapter(List<AllRpc> list) {
        mList = list;
    }

    @Override
    public AllPayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflated with no parent, so the root layout params in the XML are not applied to the
        // row.
        View itemView = View.inflate(mContext, R.layout.item_recycleview_all_pay, null);
        return new AllPayHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AllPayHolder holder, int position) {
        final AllRpc allRpc = mList.get(position);

        // A null entry is shown blank and does nothing when tapped.
        if (allRpc == null) {
            holder.mPayWayNameTv.setText(null);
            holder.isChoosenIv.setVisibility(View.GONE);
            holder.mPayWayIconIv.setBackgroundResource(0);
            // The listener is cleared so a recycled holder does not keep an earlier row's tap
            // handler.
            holder.mPayWayLL.setOnClickListener(null);
        } else {
            //按钮上的文字信息
            holder.mPayWayNameTv.setText(allRpc.getPay());
            //是否选中（默认选中的按钮）
            if (allRpc.getPayCode() == mChoosePayCode) {
                holder.isChoosenIv.setVisibility(View.VISIBLE);
            } else {
                holder.isChoosenIv.setVisibility(View.GONE);
            }
            //按钮前面的小图标
            if (allRpc.getPayCode() == PayDialogFragment.ALIPAY_CODE) {
                holder.mPayWayIconIv.setBackgroundResource(R.mipmap.icon_pay_alipay);
            } else if (allRpc.getPayCode() == PayDialogFragment.BANKPAY_CODE) {
                holder.mPayWayIconIv.setBackgroundResource(R.mipmap.icon_pay_bankpay);
            } else {
                // Codes other than the two known ones get no icon; the reset is needed because a
                // recycled holder would otherwise keep an earlier row's icon.
                holder.mPayWayIconIv.setBackgroundResource(0);
            }

            holder.mPayWayLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // changePayWay runs before the callback, so the flags are already updated when
                    // the listener sees the bean.
                    changePayWay(allRpc);
                    //自定义点击监听
                    if (mChoosePayCallback != null) {
                        mChoosePayCallback.onChoose(allRpc);
                    }
                }
            });
        }
    }

    /**
     * Leaves the given bean as the only one with isDefault true and skips null entries. For
     * example, with three beans where the second was default, tapping the third leaves false,
     * false, true.
     */
    private void changePayWay(AllRpc allRpc) {
        //将所有支付方式对应的bean都更换为未选中状态
        for (AllRpc bean : mList) {
            if (bean != null) {
                bean.setIsDefault(false);
            }
        }

        allRpc.setIsDefault(true);
        // All rows are rebound, since any row's flag may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public void setmChoosePayCallback(ChoosePayCallback mChoosePayCallback) {
        this.mChoosePayCallback = mChoosePayCallback;
    }

    public int getmChoosePayCode() {
        return mChoosePayCode;
    }

    public void setmChoosePayCode(int mChoosePayCode) {
        this.mChoosePayCode = mChoosePayCode;
    }
}
