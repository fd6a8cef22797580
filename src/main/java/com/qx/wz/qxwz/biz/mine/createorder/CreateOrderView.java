/*
 * Builds the create-work-order form. `initView` configures the fixed fields, then reads a
 * `CreateWorkOrderBean` from the hosting activity's intent to insert at most one type-specific
 * block view. After that it lists every form item in display order. On commit, every item's
 * `checkInput` must pass. The items' `Field`s are then collected, a fixed workOrderType field is
 * appended, and the list goes to the presenter as JSON. `createOrderSuccess` closes the activity
 * with `RESULT_OK`. Image and member-info updates from the presenter are forwarded to the image
 * block and the contact fields.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.qxwz.bean.Field;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.bean.MemberInfo;
import com.qx.wz.qxwz.biz.mine.createorder.bean.FiledType;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;
import com.qx.wz.qxwz.biz.mine.createorder.interfaces.CreateOrderItemConstraint;
import com.qx.wz.qxwz.biz.mine.createorder.view.BaseBlockView;
import com.qx.wz.qxwz.biz.mine.createorder.view.ChooseImgsBlockView;
import com.qx.wz.qxwz.biz.mine.createorder.view.FindMCMSBlockView;
import com.qx.wz.qxwz.biz.mine.createorder.view.FindMMBlockView;
import com.qx.wz.qxwz.biz.mine.createorder.view.FindNowBlockView;
import com.qx.wz.qxwz.biz.mine.createorder.view.SDKBlockView;
import com.qx.wz.qxwz.biz.mine.view.CreateOrderEditView;
import com.qx.wz.qxwz.biz.mine.workorder.CreateWorkOrderBean;
import com.qx.wz.qxwz.util.Constant;
import com.qx.wz.utils.JsonUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.view.RTextView;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderView extends CreateOrderContract.View {
    private static final String TAG = "CreateOrderView";
    @BindView(R.id.tv_left)
    public RTextView mLeftTv;
    @BindView(R.id.tv_center)
    public TextView mCenterTv;
    @BindView(R.id.service_type)
    public CreateOrderEditView mServiceTypeCV;
    @BindView(R.id.service_question)
    public CreateOrderEditView mQuestionCV;
    @BindView(R.id.contact_view)
    public CreateOrderEditView mContactCV;
    @BindView(R.id.mobile_view)
    public CreateOrderEditView mMobileCV;
    @BindView(R.id.mail_view)
    public CreateOrderEditView mMailCV;
    @BindView(R.id.imgs_view)
    public ChooseImgsBlockView mChooseImgCV;
    @BindView(R.id.top_ll)
    public LinearLayout mTopLL;
    private Context mContext;
    private BaseBlockView mBlockView;
    private CreateOrderPresenter presenter;

    /**
     * Its order sets both the order of validation and the order of fields in the submitted JSON.
     * It is filled once by `initBlockViewList`.
     */
    private List<CreateOrderItemConstraint> CreateOrderItemConstraints = new ArrayList<>();

    /**
     * `mContext` must be a `QxwzBaseActivity`, because `setupBlockView` casts it and reads its
     * intent.
     */
    public CreateOrderView(Context context, View rootView, CreateOrderPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
        setView(rootView);
    }

    @Override
    public void initView() {
        // Order matters: `setupBlockView` must run before `initBlockViewList`, since the latter
        // reads `mBlockView` to include the block's own edit views.
        mLeftTv.setVisibility(View.VISIBLE);
        mCenterTv.setText(R.string.create_work_order);

        mServiceTypeCV.initFiled(FiledType.serviceType);
        mQuestionCV.initFiled(FiledType.title);
        mQuestionCV.setInputLimit(50);

        mContactCV.initFiled(FiledType.userName);
        mMobileCV.initFiled(FiledType.mobile);
        mMailCV.initFiled(FiledType.email);
        mChooseImgCV.initFiled(FiledType.files);
        // The image block gets the presenter so it can start uploads itself.
        mChooseImgCV.setPresenter(presenter);
        setupBlockView();
        initBlockViewList();
    }

    @Override
    void updateImage(List<ImageBean> list) {
        mChooseImgCV.updateImage(list);
    }

    @Override
    List<ImageBean> getValidImageBeanList() {
        return mChooseImgCV.getValidOriginalBeanList();
    }


    @Override
    List<String> getValidOriginalPathList() {
        return mChooseImgCV.getValidOriginalPathList();
    }

    @Override
    public void uploadImgSuccess(ImageUrl imgUrl, String path) {
        mChooseImgCV.uploadImgSuccess(imgUrl, path);
    }

    @Override
    public void memberInfo(MemberInfo memberInfo){
        // Fills contact, mobile and email from the member record. Assumes `memberInfo` is
        // non-null.
        mContactCV.setContentStr(memberInfo.getContactName());
        mMobileCV.setContentStr(memberInfo.getMobile());
        mMailCV.setContentStr(memberInfo.getEmail());
    }

    @Override
    public void uploadImgFail(RxException e, String path) {
        mChooseImgCV.uploadImgFail(e, path);
    }

    @Override
    void progressImgItem(int progress, boolean isFinish, String path) {
        mChooseImgCV.progressImgItem(progress, isFinish, path);
    }


    /**
     * Requires intent extras to be present, because `getSerializable` is called on the bundle
     * directly. If there is no bean, or its id matches no case, no block is added and `mBlockView`
     * stays null.
     */
    private void setupBlockView() {
        Bundle bundle = ((QxwzBaseActivity) mContext).getIntent().getExtras();
        CreateWorkOrderBean bean = (CreateWorkOrderBean) bundle.getSerializable("CREATE_ORDER_BEAN");
        if (bean != null) {
            // The service type value comes from the bean even when no block view matches the id.
            mServiceTypeCV.setFiledValue(bean.getmServiceType());
            int id = bean.getmWorkOrderId();
            switch (id) {
                // `FINDS_ID`, `FINDCM_ID` and `FINDM_ID` all share `FindMCMSBlockView`, and differ
                // only in the label taken from `WorkOrderUtil`.
                case Constant.FINDS_ID:
                    initBlockView(WorkOrderUtil.getTypeNameRes(id), new FindMCMSBlockView(mContext));

                    break;
                case Constant.FINDCM_ID:
                    initBlockView(WorkOrderUtil.getTypeNameRes(id), new FindMCMSBlockView(mContext));

                    break;
                case Constant.FINDM_ID:
                    initBlockView(WorkOrderUtil.getTypeNameRes(id), new FindMCMSBlockView(mContext));
                    break;
                case Constant.FINDMM_ID:
                    initBlockView(WorkOrderUtil.getTypeNameRes(id), new FindMMBlockView(mContext));

                    break;
                case Constant.FINDNOW_ID:
                    initBlockView(WorkOrderUtil.getTypeNameRes(id), new FindNowBlockView(mContext));

                    break;
                case Constant.SDK_ID:
                    initBlockView(WorkOrderUtil.getTypeNameRes(id), new SDKBlockView(mContext));
                    break;
            }
        }
    }

    /**
     * Shows the type's title in the service-type field, appends the block below the existing
     * children of `mTopLL`, and hands it the presenter.
     */
    private void initBlockView(@StringRes int name, BaseBlockView blockView) {
        mServiceTypeCV.setContentStr(name);
        mBlockView = blockView;
        mTopLL.addView(mBlockView);
        mBlockView.setPresenter(presenter);
    }

    @OnClick(R.id.commit_tv)
    public void commitWorkOrder() {
        // Nothing is sent unless every item passes validation.
        if (checkInput()) {
            String uploadParams = JsonUtil.toJson(getUploadParams());
            presenter.commitOrder(uploadParams);
        }
    }

    /**
     * Final order: service type, question, any block fields, contact, mobile, mail, images. For
     * example, a block contributing two edit views gives nine items.
     */
    private void initBlockViewList() {
        CreateOrderItemConstraints.add(mServiceTypeCV);
        CreateOrderItemConstraints.add(mQuestionCV);
        if (mBlockView != null) {
            CreateOrderItemConstraints.addAll(mBlockView.getCreateOrderEditViewList());
        }
        CreateOrderItemConstraints.add(mContactCV);
        CreateOrderItemConstraints.add(mMobileCV);
        CreateOrderItemConstraints.add(mMailCV);
        CreateOrderItemConstraints.add(mChooseImgCV);
    }

    /**
     * Items whose `getParaField` returns null are left out. The workOrderType field with value "1"
     * is always appended last, so the list always has at least one entry.
     */
    private List<Field> getUploadParams() {
        List<Field> params = new ArrayList<>();
        for (CreateOrderItemConstraint editItem : CreateOrderItemConstraints) {
            Field field = editItem.getParaField();
            if (ObjectUtil.nonNull(field)) {
                params.add(field);
            }
        }
        params.add(new Field(mContext.getString(R.string.create_work_order_type), "workOrderType", "1"));
        return params;
    }

    /**
     * Stops at the first failing item, so items after it are not checked during this commit.
     */
    private boolean checkInput() {
        for (CreateOrderItemConstraint editItem : CreateOrderItemConstraints) {
            boolean checkInput = editItem.checkInput();
            if (!checkInput) {
                return false;
            }
        }
        return true;
    }

    /**
     * Casts `mContext` to `Activity`, returns `RESULT_OK` to the caller and closes the screen.
     */
    @Override
    public void createOrderSuccess() {
        ((Activity) mContext).setResult(Activity.RESULT_OK);
        ((Activity) mContext).finish();
    }
}
