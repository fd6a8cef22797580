/*
 * Feeds a list of address beans into a RecyclerView, building either choose-style or manage-style
 * rows. Every position uses the single view type fixed at construction. Each holder reads its row
 * data back through getmList and the selected id through getmChoosedAddressId.
 */
package com.qx.wz.qxwz.biz.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.AddressListBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<BaseAddressHolder> {

    private Context mContext;
    private List<AddressListBean> mList;
    /**
     * Returned for every position by getItemViewType, so one adapter instance never mixes the two
     * row kinds.
     */
    private int mViewType;
    public static final int CHOOSE_ADDRESS_TYPE = 1;
    public static final int MANAGE_ADDRESS_TYPE = 2;
    /**
     * Set only by the four-argument constructor and null otherwise; choose rows compare their own
     * address id against it to mark the selected row.
     */
    private String mChoosedAddressId;

    public AddressAdapter(Context context, List<AddressListBean> list, int viewType){
        mContext=context;
        mList=list;
        mViewType=viewType;
    }
    public AddressAdapter(Context context, List<AddressListBean> list, int viewType, String choosedId){
        mContext=context;
        mList=list;
        mViewType=viewType;
        this.mChoosedAddressId = choosedId;
    }

    @NonNull
    @Override
    public BaseAddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType== CHOOSE_ADDRESS_TYPE){
            return  new ChooseAddressHolder(View.inflate(mContext, R.layout.item_choose_address,null),mContext,this);
        }else if(viewType== MANAGE_ADDRESS_TYPE){
            return new ManageAddressHolder(View.inflate(mContext, R.layout.item_manage_address,null),mContext,this);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAddressHolder holder, int position) {
        // The holder fetches the bean at this position from mList itself; the adapter passes only
        // the index.
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    public List<AddressListBean> getmList() {
        return mList;
    }

    public String getmChoosedAddressId() {
        return mChoosedAddressId;
    }

}
