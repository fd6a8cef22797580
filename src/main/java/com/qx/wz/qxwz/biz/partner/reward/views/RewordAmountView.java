/*
 * Shows a partner's reward amounts (total, paid and pending) as three tabs, with a summary line
 * for the selected tab and a year selector, and reports tab and year choices to a listener.
 * updateSelectedStatus stores currentIndex. updateRewordAmountView and resetAmount read it to
 * decide whether the summary line shows the paid or the unpaid total, so the tab should be set
 * before new data is pushed. updateTimeView stores the year list and the current year. A click on
 * the year row builds a popup list from that list, and picking an entry updates mDefaultYear and
 * the label and then calls clickTimeSelector.
 */
package com.qx.wz.qxwz.biz.partner.reward.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.PartnerRewardBean;
import com.qx.wz.qxwz.biz.common.view.TopLinearSmoothScroller;
import com.qx.wz.qxwz.biz.mine.view.MineTextTabView;
import com.qx.wz.qxwz.view.SimpleDividerDecoration;
import com.qx.wz.utils.DensityUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.view.adapter.BaseRecyclerAdapter;
import com.qx.wz.view.viewholder.SmartViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sobot.chat.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要用于展示 合作伙伴的金额钱数
 */
public class RewordAmountView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private LinearLayout ll_time_selector_layout;
    private MineTextTabView mttv_accumulated_rewards;
    private MineTextTabView mttv_arrivedaccount;
    private MineTextTabView mttv_standbyaccount;
    private ImageView iv_arrow_sel1;
    private ImageView iv_arrow_sel2;
    private ImageView iv_time_selector;
    private TextView tv_select_time;
    private TextView tv_payment_profile;
    private PartnerRewardBean mPartnerRewardBean;
    /**
     * Stays empty until init reads the string resource. It is appended to every year number shown,
     * both in the header label and in the popup rows.
     */
    private String yearUnit = "";
    /**
     * Null until updateTimeView is called. Until then showPopTimeSelector returns early, so clicks
     * on the year row open nothing.
     */
    private List<Integer> mTimeList;
    /**
     * Starts at 0. Each popup row compares its entry with this value to decide which row is drawn
     * bold.
     */
    private int mDefaultYear; //默认显示的年份数字

    /**
     * The view updates its own state before each of these callbacks runs, so a listener can read
     * the new tab or year at once.
     */
    public interface OnRewordAmountViewListener {
        void clickArrivedaccount(); /** 点击已到帐Tab */
        void clickStandbyaccount(); /** 点击待到帐Tab */
        void clickTimeSelector(int year); /** 点击事件app时间 年份*/
    }

    private OnRewordAmountViewListener mOnRewordAmountViewListener;

    /**
     * Any value other than TYPE_UNPAID is treated as the paid tab, both here and in the summary
     * branches.
     */
    private int currentIndex = TYPE_PAID; //当前选中的Tab  默认选中已到帐的下标
    public static final int TYPE_PAID = 0;
    public static final int TYPE_UNPAID = 1;

    public RewordAmountView(Context context) {
        super(context);
        init(context);
    }

    public RewordAmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public RewordAmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. Only the arrived tab, the standby tab and the year row get
     * click handlers; the accumulated-rewards tab does not react to clicks.
     */
    private void init(Context context) {
        mContext = context;
        Static.INFLATER.inflate(R.layout.view_reword_amount, this);
        ll_time_selector_layout = (LinearLayout) findViewById(R.id.ll_time_selector_layout);
        mttv_accumulated_rewards = (MineTextTabView) findViewById(R.id.mttv_accumulated_rewards);
        mttv_arrivedaccount = (MineTextTabView) findViewById(R.id.mttv_arrivedaccount);
        mttv_standbyaccount = (MineTextTabView) findViewById(R.id.mttv_standbyaccount);
        iv_arrow_sel1 = (ImageView) findViewById(R.id.iv_arrow_sel1);
        iv_arrow_sel2 = (ImageView) findViewById(R.id.iv_arrow_sel2);
        iv_time_selector = (ImageView) findViewById(R.id.iv_time_selector);
        tv_select_time = (TextView) findViewById(R.id.tv_select_time);
        tv_payment_profile = (TextView) findViewById(R.id.tv_payment_profile);

        mttv_arrivedaccount.setOnClickListener(this);
        mttv_standbyaccount.setOnClickListener(this);
        ll_time_selector_layout.setOnClickListener(this);
        // If the context or its resources are null, yearUnit stays empty and years show as bare
        // numbers.
        if (ObjectUtil.nonNull(mContext) && ObjectUtil.nonNull(mContext.getResources())) {
            yearUnit = mContext.getResources().getString(R.string.pickerview_year);
        }
    }

    /**
     * 更新选中状态
     * @param type
     */
    public void updateSelectedStatus(int type) {
        // Only the tab visuals change here. The summary line keeps its old text until
        // updateRewordAmountView or resetAmount runs again and reads this index.
        currentIndex = type;
        // The test is against TYPE_UNPAID, so an unknown type such as 5 selects the paid tab.
        if (type != TYPE_UNPAID) {
            iv_arrow_sel1.setVisibility(View.VISIBLE);
            setMineTextTabViewSelected(true, mttv_arrivedaccount);
            iv_arrow_sel2.setVisibility(View.INVISIBLE);
            setMineTextTabViewSelected(false,mttv_standbyaccount);
        } else {
            iv_arrow_sel1.setVisibility(View.INVISIBLE);
            setMineTextTabViewSelected(false,mttv_arrivedaccount);
            iv_arrow_sel2.setVisibility(View.VISIBLE);
            setMineTextTabViewSelected(true,mttv_standbyaccount);
        }
    }

    /**
     * 设置文字颜色 选中状态
     * @param selected
     * @param mineTextTabView
     */
    private void setMineTextTabViewSelected(boolean selected,MineTextTabView mineTextTabView){
        // A null tab is ignored, and no colors change.
        if (ObjectUtil.isNull(mineTextTabView)){
            return;
        }
        // The selected tab gets the darker 333333 color and the other tab gets 999999. Both the
        // number and the title change together.
        if (selected){
            mineTextTabView.getTvNumberView().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
            mineTextTabView.getTvTitleView().setTextColor(mContext.getResources().getColor(R.color.gray_333333));
        }else {
            mineTextTabView.getTvNumberView().setTextColor(mContext.getResources().getColor(R.color.gray_999999));
            mineTextTabView.getTvTitleView().setTextColor(mContext.getResources().getColor(R.color.gray_999999));
        }
    }

    public void setOnRewordAmountViewListener(OnRewordAmountViewListener onRewordAmountViewListener) {
        mOnRewordAmountViewListener = onRewordAmountViewListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A null view is still passed to the tracker before returning, so every click is reported.
        if (ObjectUtil.isNull(v)){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()){
            // The selection state is updated before the listener runs, so a data reload started
            // from clickArrivedaccount already sees currentIndex as TYPE_PAID.
            case R.id.mttv_arrivedaccount:
                updateSelectedStatus(TYPE_PAID);
                if (ObjectUtil.nonNull(mOnRewordAmountViewListener)){
                    mOnRewordAmountViewListener.clickArrivedaccount();
                }
                break;
            // Opens the popup with whatever list updateTimeView last stored. A null or empty list
            // shows nothing.
            case R.id.ll_time_selector_layout:
                showPopTimeSelector(mTimeList);
                break;
            case R.id.mttv_standbyaccount:
                updateSelectedStatus(TYPE_UNPAID);
                if (ObjectUtil.nonNull(mOnRewordAmountViewListener)){
                    mOnRewordAmountViewListener.clickStandbyaccount();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps a reference to the caller's list, not a copy. For example, year 2023 with the loaded
     * unit shows as 2023 followed by the unit text.
     */
    public void updateTimeView(List<Integer> timeList, int year){
        mTimeList = timeList;
        mDefaultYear = year;
        if (ObjectUtil.nonNull(tv_select_time) ){
            tv_select_time.setText(mDefaultYear +yearUnit);
        }
    }
    /**
     * 更新合作伙伴钱数显示
     * @param partnerRewardBean
     */
    public void updateRewordAmountView(PartnerRewardBean partnerRewardBean){
        // Zeroes everything first. If the bean or its rewardInfo is null, the view then shows
        // zeros instead of the previous values.
        resetAmount();
        mPartnerRewardBean = partnerRewardBean;
        // The three tab numbers need only rewardInfo. The paid and unpaid objects are checked
        // separately, and if the needed one is missing the summary keeps the "0" that resetAmount
        // wrote.
        if (ObjectUtil.nonNull(mPartnerRewardBean) && ObjectUtil.nonNull(mPartnerRewardBean.getRewardInfo())){
            if (ObjectUtil.nonNull(mttv_accumulated_rewards.getTvNumberView())){
                mttv_accumulated_rewards.getTvNumberView().setText(mPartnerRewardBean.getRewardInfo().getTotalReward());
            }
            if (ObjectUtil.nonNull(mttv_arrivedaccount.getTvNumberView())){
                mttv_arrivedaccount.getTvNumberView().setText(mPartnerRewardBean.getRewardInfo().getPaidReward());
            }
            if (ObjectUtil.nonNull(mttv_standbyaccount.getTvNumberView())){
                mttv_standbyaccount.getTvNumberView().setText(mPartnerRewardBean.getRewardInfo().getPendingReward());
            }
            // The summary follows the current tab: the unpaid label plus the unPaid total, or
            // otherwise the paid label plus the paid total.
            if (currentIndex == TYPE_UNPAID){
                if (ObjectUtil.nonNull(mPartnerRewardBean.getUnPaid())) {
                    tv_payment_profile.setText(mContext.getString(R.string.qx_partner_unpaid_totle_text) + mPartnerRewardBean.getUnPaid().getTotal());
                }
            }else {
                if (ObjectUtil.nonNull(mPartnerRewardBean.getPaid())) {
                    tv_payment_profile.setText(mContext.getString(R.string.qx_partner_paid_totle_text) +mPartnerRewardBean.getPaid().getTotal());
                }
            }
        }
    }

    /**
     * Writes "0" into all three numbers and writes the selected tab's label followed by "0" into
     * the summary line.
     */
    private void resetAmount() {
        mttv_accumulated_rewards.getTvNumberView().setText(String.valueOf(0));
        mttv_arrivedaccount.getTvNumberView().setText(String.valueOf(0));
        mttv_standbyaccount.getTvNumberView().setText(String.valueOf(0));
        if (currentIndex == TYPE_UNPAID){
            tv_payment_profile.setText(mContext.getString(R.string.qx_partner_unpaid_totle_text) + String.valueOf(0));
        }else {
            tv_payment_profile.setText(mContext.getString(R.string.qx_partner_paid_totle_text) + String.valueOf(0));
        }
    }

    /**
     * 显示 日期选择
     */
    private void showPopTimeSelector(final List<Integer> list) {
        // Nothing is shown for a null or empty list.
        if (CollectionUtil.isEmpty(list) || list.size() < 1){
            return;
        }
        // A new popup, adapter and layout manager are built on every click; none of them are
        // reused between openings.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.frg_dialog_time_selector, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(
                new SimpleDividerDecoration(mContext, R.color.color_D8D8D8, ScreenUtils.dip2px(mContext,0.5f)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                //重写该方法，达到使点击item项的文字显示在list view的最前面
                TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(recyclerView.getContext());
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and receives the year list through refresh below.
        BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<Integer>(new ArrayList<Integer>(),R.layout.view_item_timeselector){
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, Integer model, int position) {
                TextView timeView = holder.findViewById(R.id.tv_time);
                // For a null entry the method returns before setting any text, so that row's text
                // is never set from the data.
                if (ObjectUtil.isNull(model)){
                    return;
                }
                timeView.setText(model + yearUnit);
                // The matching year is drawn bold and is also written back into the header label.
                // Both branches use the same color, so only the typeface marks the selection.
                if (mDefaultYear == model) {
                    tv_select_time.setText(model + yearUnit);
                    timeView.setTextColor(RewordAmountView.this.getContext().getResources().getColor(R.color.gray_333333));
                    timeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    timeView.setTextColor(RewordAmountView.this.getContext().getResources().getColor(R.color.gray_333333));
                    timeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Binding runs here, and that is when the bold row and the header label are first set from
        // mDefaultYear.
        mAdapter.refresh(list);
        int height ;
        // More than five years caps the window at five 40dp rows (200dp) and makes the list
        // scroll; for example, 7 years still gives 200dp. Five or fewer wrap their content.
        if (CollectionUtil.notEmpty(list) && list.size() >5){
            height = DensityUtil.dp2px(mContext,40)*5;
        }else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // The width also sets the drop-down x offset: anchor width minus 105dp plus 10dp, which
        // puts the popup's right edge 10dp past the anchor's right edge.
        int width = DensityUtil.dp2px(mContext,105);
        // 创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        // Focusable, outside-touchable and a background drawable together let a tap outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 显示PopupWindow，其中：
        // 第一个参数是锚点View
        // 第二个参数是相对于锚点View的X轴方向的偏移
        // 第三个参数是相对于锚点View的Y轴方向的偏移
        popupWindow.showAsDropDown(ll_time_selector_layout, ll_time_selector_layout.getWidth()-width+DensityUtil.dp2px(mContext,10), 0);
        // 如果设置了PopupWindow的高度或宽度，需要在window显示后，再次调用更新方法。
        popupWindow.update();

        // The order on a pick is: store the year, rebind so the bold row moves, dismiss the popup,
        // notify the listener, then refresh the label.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ObjectUtil.nonNull(mAdapter) && CollectionUtil.notEmpty(list)){
                   // The position indexes the captured list directly, because the adapter was
                   // filled from that same list.
                   Integer integer = list.get(position);
                    // A null entry leaves mDefaultYear unchanged, and the listener is still called
                    // with the previous year.
                    if (ObjectUtil.nonNull(integer)) {
                        mDefaultYear = integer;
                    }
                    mAdapter.refresh(list);
                }
                if (ObjectUtil.nonNull(popupWindow)) {
                    popupWindow.dismiss();
                }
                if (ObjectUtil.nonNull(mOnRewordAmountViewListener)){
                    // The listener receives the year only after mDefaultYear has been updated.
                    mOnRewordAmountViewListener.clickTimeSelector(mDefaultYear);
                }
                if (ObjectUtil.nonNull(tv_select_time) ){
                    tv_select_time.setText(mDefaultYear +yearUnit);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

}
