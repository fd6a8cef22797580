/*
 * Binds the feedback form (image block, type label, title and content fields) and turns user
 * actions into presenter calls. Submit checks that the type, title and content are not blank, asks
 * for confirmation in a dialog, and only then calls the presenter. The type chosen in
 * FeedBackFragmentDialog is kept in mFeedBackType. Reading and replacing the image list and
 * showing upload progress and results are delegated to ChooseImgsBlockView. A successful submit
 * shows a toast and finishes the hosting FeedBackActivity.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.biz.mine.createorder.bean.FiledType;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;
import com.qx.wz.qxwz.biz.mine.createorder.view.ChooseImgsBlockView;
import com.qx.wz.qxwz.biz.mine.feedback.dialog.FeedBackFragmentDialog;
import com.qx.wz.qxwz.biz.mine.view.EditCountView;
import com.qx.wz.qxwz.biz.shopping.DialogCommonUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;

import java.util.List;

public class FeedBackView extends FeedBackContract.View implements FeedBackFragmentDialog.OnFeedBackFragmentClickListener {

    @BindView(R.id.imgs_view)
    public ChooseImgsBlockView mChooseImgCV;

    @BindView(R.id.tv_feedback_type)
    public TextView mTvFeedbackType;

    @BindView(R.id.et_feedback_title)
    public EditText mEtFeedbackTitle;

    @BindView(R.id.et_feedback_content)
    public EditCountView mEtFeedbackContent;
    /**
     * These codes are sent as the "type" field: 1 is the default set in initViews, and 2 is set by
     * the suggestion choice.
     */
    private static final int TYPE_FEEDBACK = 1;
    private static final int TYPE_SUGESSTION = 2;

    private int mFeedBackType;
    private FeedBackContract.Presenter mPresenter;

    /**
     * The context is expected to be the hosting FeedBackActivity. Submit success and the type
     * dialog act only when it is one.
     */
    public FeedBackView(Context mContext, View view, FeedBackContract.Presenter presenter) {
        this.mContext = mContext;
        this.mPresenter = presenter;
        setView(view);
    }

    @Override
    public void initViews() {
        mChooseImgCV.initFiled(FiledType.files);
        mChooseImgCV.setBasePresenter(mPresenter);
        // The default type matches the label text set next, so a user who never opens the dialog
        // submits type 1.
        mFeedBackType = TYPE_FEEDBACK;
        mTvFeedbackType.setText(getContext().getString(R.string.feedback_dialog_feedback));
    }

    @Override
    void updateImage(List<ImageBean> imageBeanList) {
        mChooseImgCV.updateImage(imageBeanList);
    }

    @Override
    List<ImageBean> getValidImageBeanList() {
        // The presenter uses this list both to merge new picks and to collect uploaded URLs on
        // submit.
        return mChooseImgCV.getValidOriginalBeanList();
    }

    @Override
    List<String> getValidOriginalPathList() {
        return mChooseImgCV.getValidOriginalPathList();
    }

    @Override
    public void uploadImgSuccess(ImageUrl imageUrl, String path) {
        mChooseImgCV.uploadImgSuccess(imageUrl,path);
    }

    @Override
    public void uploadImgFail(RxException e, String localPath) {
        mChooseImgCV.uploadImgFail(e,localPath);
    }

    @Override
    void progressImgItem(int percent, boolean done, String http) {
        mChooseImgCV.progressImgItem(percent,done,http);
    }


    @Override
    public void submitFeedBackSuccess(String msg) {
        // A non-blank server message is preferred, and the string resource is the fallback. Either
        // toast is shown with a 500 ms delay.
        if(StringUtil.isNotBlank(msg)){
            AppToast.showToastDelay(msg, 500);
        }else {
            AppToast.showToastDelay(R.string.feedback_submit_success, 500);
        }
        // The activity is finished only when the context is a FeedBackActivity.
        if (ObjectUtil.nonNull(mContext) && (mContext instanceof FeedBackActivity)) {
            ((FeedBackActivity) mContext).finish();
        }
    }

    @Override
    public void submitFeedBackFailure(RxException e) {
        // e may be null, and then the generic failure message is shown.
        if(ObjectUtil.nonNull(e) && StringUtil.isNotBlank(e.getMsg())){
            AppToast.showToast(e.getMsg());
        }else {
            AppToast.showToast(mContext.getString(R.string.feedback_submit_failure));
        }
    }

    @OnClick({R.id.ll_selected_feedback})
    public void goFeedBackDialog(View view) {
        // The dialog needs FeedBackActivity's support fragment manager, so any other context does
        // nothing.
        if (ObjectUtil.nonNull(mContext) && (mContext instanceof FeedBackActivity)) {
            FeedBackFragmentDialog feedBackFragment = new FeedBackFragmentDialog();
            feedBackFragment.setOnFeedBackFragmentClickListener(this);
            feedBackFragment.show(((FeedBackActivity) mContext).getSupportFragmentManager(), FeedBackFragmentDialog.class.getName());
        }
    }

    @OnClick({R.id.btn_submit})
    public void goSubmit(View view) {
        // All three checks show the same message, and the first blank field stops the submit.
        if (isTextEmpty(mTvFeedbackType)) {
            AppToast.showToast(mContext.getString(R.string.feedback_must_content_non_null));
            return;
        } else if (isTextEmpty(mEtFeedbackTitle)) {
            AppToast.showToast(mContext.getString(R.string.feedback_must_content_non_null));
            return;
        } else if (ObjectUtil.isNull(mEtFeedbackContent) || StringUtil.isBlank(mEtFeedbackContent.getContentText())) {
            AppToast.showToast(mContext.getString(R.string.feedback_must_content_non_null));
            return;
        }

        // The values are captured now, so edits made while the confirm dialog is open do not
        // change what is sent.
        final int type = mFeedBackType;
        final String title = mEtFeedbackTitle.getText().toString();
        final String content = mEtFeedbackContent.getContentText();

        DialogCommonUtil.submitdialog(mContext.getString(R.string.info)
                ,mContext.getString(R.string.feedback_dialog_submit_title)
                , mContext, new DialogListener() {
            @Override
            public void afterDilog() {
                // This runs only from the dialog's listener, so a submit always passes through the
                // confirmation dialog.
                mPresenter.submitFeedBack(type, title, content);
            }
        });
    }

    /**
     * Returns true for a null view, null text or blank text.
     */
    public boolean isTextEmpty(TextView textView) {
        if (ObjectUtil.isNull(textView) || ObjectUtil.isNull(textView.getText())
                || StringUtil.isBlank(textView.getText().toString())
                ) {
            return true;
        }
        return false;
    }

    @Override
    public void onSugesstionClick(String feedBackTypeContent) {
        // The label text comes from the dialog; only the code is chosen here.
        mFeedBackType = TYPE_SUGESSTION;
        mTvFeedbackType.setText(feedBackTypeContent);
    }

    @Override
    public void onFeedbackClick(String feedBackTypeContent) {
        mFeedBackType = TYPE_FEEDBACK;
        mTvFeedbackType.setText(feedBackTypeContent);
    }
}
