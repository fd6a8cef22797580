package com.qx.wz.qxwz.biz.mine.workorderdetail;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.ImagePickerManager;
import com.qx.wz.base.AppToast;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.WorkOrderDetail;
import com.qx.wz.qxwz.biz.mine.createorder.WorkOrderUtil;
import com.qx.wz.qxwz.biz.mine.workorderdetail.view.WorkOrderBigFileItem;
import com.qx.wz.qxwz.biz.mine.workorderdetail.view.WorkOrderFiledItem;
import com.qx.wz.qxwz.biz.mine.workorderdetail.view.WorkOrderMemosItem;
import com.qx.wz.qxwz.biz.mine.workorderdetail.view.WorkOrderSpreadLayout;
import com.qx.wz.utils.HiddenAnimUtils;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.NestGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one work order's detail to the screen. Pull-to-refresh reloads it through the presenter,
 * and tapping an image opens a preview of all images.
 */
public class WorkOrderDetailView extends WorkOrderDetailContract.View implements SwipeRefreshLayout.OnRefreshListener, WorkOrderDetailImageAdapter.WorkOrderDetailImageClickListener {
    /**
     * Status codes from getWorkOrderStatus. Any other value shows the empty string resource.
     */
    public static final int ORDER_STATUS_PROGRESSING = 3;
    public static final int ORDER_STATUS_DONE = 4;
    public static final int ORDER_STATUS_SURE = -1;
    private static final String TAG = "WorkOrderDetailView";
    @BindView(R.id.work_order_detail_swipe)
    SwipeRefreshLayout detailSwipe;
    @BindView(R.id.work_order_detail_no)
    TextView detailNo;
    @BindView(R.id.work_order_detail_time)
    TextView detailTime;
    @BindView(R.id.work_order_detail_status)
    TextView detailStatus;
    @BindView(R.id.work_order_detail_memos_container)
    LinearLayout detailMemosContainer;
    @BindView(R.id.work_order_detail_spread_head)
    WorkOrderSpreadLayout detailSpreadHead;
    @BindView(R.id.work_order_detail_spread_layout)
    LinearLayout detailSpreadLayout;
    @BindView(R.id.work_order_detail_fileds_layout)
    LinearLayout detailFiledsLayout;
    @BindView(R.id.work_order_detail_contact_layout)
    LinearLayout detailContactLayout;
    @BindView(R.id.work_order_detail_attachment_desc)
    TextView detailAttachmentDesc;
    @BindView(R.id.work_order_detail_imgs_view)
    NestGridView detailImgsView;
    @BindView(R.id.work_order_detail_attachment_file_container)
    LinearLayout detailAttachmentFileContainer;
    @BindView(R.id.work_order_detail_attachment_layout)
    LinearLayout detailAttachmentLayout;
    @BindView(R.id.work_order_detail_commit)
    TextView detailCommit;
    private WorkOrderDetailPresenter mPresenter;
    private HiddenAnimUtils mHiddenAnimUtils;

    public WorkOrderDetailView(Context context, View view, WorkOrderDetailPresenter presenter) {
        mContext = context;
        mPresenter = presenter;
        // detailSwipe and detailAttachmentDesc are used right below, so setView runs before them.
        setView(view);
        detailSwipe.setOnRefreshListener(this);
        // The middle segment is wrapped in a font tag to color it. All three resources are parsed
        // as HTML too, so a '<' or '&' in them is read as markup.
        String string = getContext().getString(R.string.workorder_detail_attachment_desc_1) +
                "<font color=#F06E00>" + getContext().getString(R.string.workorder_detail_attachment_desc_2) + "</font>" +
                getContext().getString(R.string.workorder_detail_attachment_desc_3);
        detailAttachmentDesc.setText(Html.fromHtml(string));
    }

    @Override
    void initViews() {
    }

    @Override
    void showDetail(WorkOrderDetail orderDetail) {
        // The refresh indicator stops first, even when the detail is null.
        detailSwipe.setRefreshing(false);
        if (ObjectUtil.nonNull(orderDetail)) {
            // An empty number or time leaves the text from an earlier load in place.
            if (!TextUtils.isEmpty(orderDetail.getWorkOrderNo())) {
                detailNo.setText(getContext().getString(R.string.workorder_detail_no, orderDetail.getWorkOrderNo()));
            }
            if (!TextUtils.isEmpty(orderDetail.getWorkOrderTime())) {
                detailTime.setText(getContext().getString(R.string.workorder_detail_time, orderDetail.getWorkOrderTime()));
            }
            showOrderStatus(orderDetail.getWorkOrderStatus());
            showMemos(orderDetail.getMemos());
            showSpreadHead(orderDetail);
            showSpreadLayout(orderDetail);
            showFields(orderDetail.getFields());
            showContactInfo(orderDetail.getContactInfo());
            showAttach(orderDetail.getAttach(), orderDetail.isUploadMaxRight());
            showSureBT(orderDetail);
        }
    }

    @Override
    void showDetailFail(RxException exception) {
        detailSwipe.setRefreshing(false);
    }

    private void showOrderStatus(int status) {
        Logger.d(TAG, "status = " + status);
        int strRes;
        switch (status) {
            case ORDER_STATUS_PROGRESSING://处理中
                strRes = R.string.workorder_status_progressing;
                break;
            case ORDER_STATUS_DONE:
                strRes = R.string.workorder_status_done;
                break;
            case ORDER_STATUS_SURE://确认
                strRes = R.string.workorder_status_sure;
                break;
            default:
                strRes = R.string.empty;
                break;
        }
        detailStatus.setText(strRes);
    }


    private void showMemos(List<WorkOrderDetail.MemosBean> memos) {
        // Cleared first so a refresh replaces the memo rows instead of appending to them.
        detailMemosContainer.removeAllViews();
        if (CollectionUtil.notEmpty(memos)) {
            int i = 0;
            for (WorkOrderDetail.MemosBean bean : memos) {
                // The second argument is false only for the last memo. With 3 memos it is true,
                // true, false.
                detailMemosContainer.addView(new WorkOrderMemosItem(mContext).init(bean, ++i != memos.size()));
            }
        }
    }

    private void showSpreadHead(WorkOrderDetail orderDetail) {
        detailSpreadHead.setTitle(WorkOrderUtil.getTypeNameRes(orderDetail.getServiceType()));
        detailSpreadHead.setStatus(orderDetail.getWorkOrderStatus());
    }

    @OnClick(R.id.work_order_detail_spread_head)
    void onHeadClick() {
        // The container is handed over on each click, just before toggling.
        detailSpreadHead.setContanerView(detailSpreadLayout);
        detailSpreadHead.toggle();
    }

    /**
     * Follows the head's current spread state, so a refresh keeps the section open or closed as
     * the user left it.
     */
    private void showSpreadLayout(WorkOrderDetail orderDetail) {
        detailSpreadLayout.setVisibility(View.GONE);
        if (detailSpreadHead.isSpread()) {
            detailSpreadLayout.setVisibility(View.VISIBLE);
        } else {
            detailSpreadLayout.setVisibility(View.GONE);
        }
    }

    private void showFields(List<WorkOrderDetail.FieldsBean> fields) {
        // Cleared first so a refresh doesn't add duplicate rows.
        detailFiledsLayout.removeAllViews();
        if (CollectionUtil.notEmpty(fields)) {
            for (WorkOrderDetail.FieldsBean bean : fields) {
                detailFiledsLayout.addView(new WorkOrderFiledItem(mContext).init(bean));
            }
        }
    }

    private void showContactInfo(List<WorkOrderDetail.ContactInfoBean> contactInfo) {
        detailContactLayout.removeAllViews();
        if (CollectionUtil.notEmpty(contactInfo)) {
            for (WorkOrderDetail.ContactInfoBean bean : contactInfo) {
                detailContactLayout.addView(new WorkOrderFiledItem(mContext).init(bean));
            }
        }
    }

    /**
     * Everything is hidden and the file rows are removed first, so a refresh with fewer
     * attachments leaves nothing stale.
     */
    private void showAttach(WorkOrderDetail.AttachBean attach, boolean isUploadMaxRight) {
        detailAttachmentLayout.setVisibility(View.GONE);
        detailAttachmentDesc.setVisibility(View.GONE);
        detailAttachmentFileContainer.setVisibility(View.GONE);
        detailAttachmentFileContainer.removeAllViews();
        detailImgsView.setVisibility(View.GONE);
        // && binds tighter than ||. The section shows when there are attachment values, or when
        // isUploadMaxRight is true with no attachments at all.
        if (ObjectUtil.nonNull(attach) && CollectionUtil.notEmpty(attach.getValue())
                || isUploadMaxRight) {
            detailAttachmentLayout.setVisibility(View.VISIBLE);
        }
        // Values whose source is neither "bigFile" nor "imgFile" are not shown, but they still
        // make the section above visible.
        if (ObjectUtil.nonNull(attach) && CollectionUtil.notEmpty(attach.getValue())) {
            List<WorkOrderDetail.AttachBean.ValueBean> bigFiles = getBigFiles(attach.getValue());
            if (CollectionUtil.notEmpty(bigFiles)) {
                Logger.d(TAG, "bigFilesSize = " + bigFiles.size());
                detailAttachmentFileContainer.setVisibility(View.VISIBLE);
                showBigFiles(bigFiles);
            }
            List<WorkOrderDetail.AttachBean.ValueBean> imgs = getImgFiles(attach.getValue());
            if (CollectionUtil.notEmpty(imgs)) {
                Logger.d(TAG, "imgSize = " + imgs.size());
                detailImgsView.setVisibility(View.VISIBLE);
                showImgs(imgs);
            }
        }
        // The upload-limit description depends only on the flag, not on whether any attachment
        // exists.
        if (isUploadMaxRight) {
            detailAttachmentDesc.setVisibility(View.VISIBLE);
        }
    }

    private List<WorkOrderDetail.AttachBean.ValueBean> getBigFiles(List<WorkOrderDetail.AttachBean.ValueBean> attach) {
        return getValueBeans("bigFile", attach);
    }

    private List<WorkOrderDetail.AttachBean.ValueBean> getImgFiles(List<WorkOrderDetail.AttachBean.ValueBean> attach) {
        return getValueBeans("imgFile", attach);
    }

    /**
     * Exact, case-sensitive match on attachSource. A null source never matches, and the input
     * order is kept.
     */
    private List<WorkOrderDetail.AttachBean.ValueBean> getValueBeans(String file, List<WorkOrderDetail.AttachBean.ValueBean> attach) {
        List<WorkOrderDetail.AttachBean.ValueBean> typeValue = new ArrayList<>();
        for (WorkOrderDetail.AttachBean.ValueBean bean : attach) {
            if (file.equals(bean.getAttachSource())) {
                typeValue.add(bean);
            }
        }
        return typeValue;
    }

    private void showBigFiles(List<WorkOrderDetail.AttachBean.ValueBean> bigFiles) {
        for (WorkOrderDetail.AttachBean.ValueBean bean : bigFiles) {
            detailAttachmentFileContainer.addView(new WorkOrderBigFileItem(mContext).init(bean));
        }
    }

    /**
     * A new adapter is created on every load. The list holds image attachments despite the
     * parameter name.
     */
    private void showImgs(List<WorkOrderDetail.AttachBean.ValueBean> bigFiles) {
        WorkOrderDetailImageAdapter adapter = new WorkOrderDetailImageAdapter(mContext, this);
        detailImgsView.setAdapter(adapter);
        adapter.replaceAll(bigFiles);
    }

    private void showSureBT(WorkOrderDetail orderDetail) {
        // The confirm button appears only for status 4 (done). Any other status hides it.
        if (ORDER_STATUS_DONE == orderDetail.getWorkOrderStatus()) {
            detailCommit.setVisibility(View.VISIBLE);
            // Re-enables a button that closeSuccess disabled, in case a refresh still reports the
            // order as done.
            detailCommit.setClickable(true);
        } else {
            detailCommit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.work_order_detail_commit)
    void commitClick() {
        mPresenter.close();
    }

    /**
     * The button stays visible but disabled, with the confirmed label. The status text is not
     * reloaded here, so detailStatus changes only on the next refresh.
     */
    @Override
    void closeSuccess() {
        AppToast.showToast(mContext.getString(R.string.workorder_status_confirm_success));
        detailCommit.setText(R.string.workorder_status_sure);
        detailCommit.setClickable(false);
        detailCommit.setBackgroundColor(getContext().getResources().getColor(R.color.blue48BBF0));
    }

    @Override
    public void onRefresh() {
        mPresenter.requestData();
    }

    @Override
    public void onImagePreviewClick(List<WorkOrderDetail.AttachBean.ValueBean> mList, int position) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (WorkOrderDetail.AttachBean.ValueBean bean : mList) {
            items.add(new ImageItem(bean.getAttachUrl()));
        }
        ImagePickerManager.previewImgs((Activity) getContext(), items, position);
    }
}
