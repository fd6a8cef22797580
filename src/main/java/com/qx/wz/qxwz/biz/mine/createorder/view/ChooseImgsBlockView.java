/*
 * Holds the order form's image block. The user can pick up to 10 images, see them in a grid
 * through CreateOrderImageAdapter, and hand the uploaded ones to the form as a "files" Field. The
 * choose button or the grid is shown depending on the adapter's valid image count, along with an
 * "n/10" counter. Picking starts the image picker, and updateImage takes the result back. Upload
 * progress, success and failure come in keyed by image path and go to the adapter. A retry calls
 * upLoadImage on whichever presenter was set.
 */
package com.qx.wz.qxwz.biz.mine.createorder.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.ImagePickerManager;
import com.qx.wz.logger.Logger;
import com.qx.wz.mvp.BasePresenter;
import com.qx.wz.net.RxException;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.Field;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.biz.mine.createorder.CreateOrderImageAdapter;
import com.qx.wz.qxwz.biz.mine.createorder.CreateOrderPresenter;
import com.qx.wz.qxwz.biz.mine.createorder.bean.FiledType;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;
import com.qx.wz.qxwz.biz.mine.createorder.interfaces.CreateOrderItemConstraint;
import com.qx.wz.qxwz.biz.mine.feedback.FeedBackPresenter;
import com.qx.wz.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseImgsBlockView extends LinearLayout implements CreateOrderItemConstraint, CreateOrderImageAdapter.OrderImageClickListener {


    private static final String TAG = "ChooseImgsBlockView";
    private FiledType mFiledType = FiledType.unknow;
    private LinearLayout mChooseLayout;
    private GridView mImageGv;
    private TextView mTitleUploadImg;
    private TextView mChooseImgNumber;
    /**
     * Owns the image list and each image's upload state; every count and list this view reports
     * comes from it.
     */
    private CreateOrderImageAdapter adapter;
    private CreateOrderPresenter presenter;
    /**
     * Reused across calls: initFiled sets its label and key, and getParaField replaces its value
     * each time.
     */
    private Field paraField = new Field();
    /**
     * Used for retry only when presenter is unset and this is a FeedBackPresenter.
     */
    private BasePresenter mBasePresenter;


    public ChooseImgsBlockView(Context context) {
        this(context, null);
    }

    public ChooseImgsBlockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseImgsBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout here, so the findViewById calls below
        // find its children.
        View.inflate(context, R.layout.view_create_order_grid_img, this);
        mImageGv = (GridView) findViewById(R.id.image_grid);
        mChooseLayout = (LinearLayout) findViewById(R.id.begin_choose_image);
        mTitleUploadImg = findViewById(R.id.title_upload_img);
        mChooseImgNumber = findViewById(R.id.choose_img_number);
        mChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list opens the picker with nothing preselected.
                startChooseActivity(null);
            }
        });
        adapter = new CreateOrderImageAdapter(context, this);
        mImageGv.setAdapter(adapter);
        // Syncs visibility and the counter with whatever the adapter reports at construction.
        setSelectLayout(adapter.getValidImageSize());
    }

    @Override
    public void setContentStr(int resId) {

    }

    @Override
    public void setContentStr(String str) {

    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public void initFiled(FiledType filedType) {
        this.mFiledType = filedType;
        // The Field's label is the title view's current text, so the title must be set before this
        // call.
        paraField.setField(mTitleUploadImg.getText().toString());
        paraField.setKey("files");
    }

    @Override
    public Field getParaField() {
        List<Field.ValueBean> beanList = new ArrayList<>();
        int validImageSize = adapter.getValidImageSize();
        for (int i = 0; i < validImageSize; i++) {
            ImageBean item = adapter.getItem(i);
            // Assumes every valid item has a progress bean; a missing image URL becomes "" and the
            // item is skipped.
            ImageUrl imageUrl = item.getProgressBean().getImageUrl();
            String url = ObjectUtil.nonNull(imageUrl)
                    ? imageUrl.getUrl() : "";
            File file = new File(item.getImageCompressPath());
            if (file.exists() && file.length() > 0 && !TextUtils.isEmpty(url)) {
                beanList.add(new Field.ValueBean("imgFile", String.valueOf(file.length()),
                        url,
                        file.getName(),
                        "jpeg"));
            }
        }
        if (CollectionUtil.notEmpty(beanList)) {
            paraField.setValue(beanList);
            return paraField;
        }
        return null;
    }

    @Override
    public void onRetryClick(ImageBean imageBean) {
        // The order presenter takes precedence; if neither presenter is set, a retry does nothing.
        if (ObjectUtil.nonNull(presenter) && (presenter instanceof CreateOrderPresenter)) {
            presenter.upLoadImage(imageBean.getImageCompressPath());
        } else if (ObjectUtil.nonNull(mBasePresenter) && (mBasePresenter instanceof FeedBackPresenter)) {
            ((FeedBackPresenter) mBasePresenter).upLoadImage(imageBean.getImageCompressPath());
        }
    }

    @Override
    public void onImagePreviewClick(ArrayList<ImageItem> previewList, int index) {
        // The cast needs the view to be hosted with an Activity context, or it throws
        // ClassCastException.
        ImagePickerManager.previewImgs((Activity) getContext(), previewList, index);
    }

    @Override
    public void onAddImageClick(ArrayList<ImageItem> items) {
        startChooseActivity(items);
    }

    @Override
    public void onImageRemove(int validImageCount) {
        // The adapter passes the count left after removal, so the grid falls back to the choose
        // button at zero.
        setSelectLayout(validImageCount);
    }

    /**
     * 更新图片
     * 在打开图片选择器后，返回至此重新回填，会执行此方法，否则不需要执行
     * 更新成功后，更新已选图片数量
     *
     * @param items
     */
    public void updateImage(List<ImageBean> items) {
        // A null list is ignored; items are added through the adapter, then the layout and counter
        // are refreshed from its new valid count.
        if (ObjectUtil.nonNull(items)) {
            adapter.addAll(items);
            setSelectLayout(adapter.getValidImageSize());
        }
    }

    private void setSelectLayout(int validImageCount) {
        // Zero shows only the choose button; any image shows only the grid.
        if (validImageCount == 0) {
            mChooseLayout.setVisibility(VISIBLE);
            mImageGv.setVisibility(GONE);
        } else {
            mChooseLayout.setVisibility(GONE);
            mImageGv.setVisibility(VISIBLE);
        }
        updateChooseImgNumber(validImageCount);
    }

    public void uploadImgSuccess(ImageUrl url, String path) {
        // The adapter matches the result to an item by path, so the path must be the one the
        // upload was started with.
        adapter.success(url, path);
    }

    public void uploadImgFail(RxException e, String path) {
        adapter.fail(e, path);
    }

    public void progressImgItem(int progressSize, boolean isCompressFinish, String imagePath) {
        Logger.e(TAG, "progress = " + progressSize);
        Logger.e(TAG, "hasFinish = " + isCompressFinish);
        Logger.e(TAG, "path = " + imagePath);
        // Only the progress and path reach the adapter; isCompressFinish is only logged.
        adapter.progressItem(progressSize, imagePath);
    }

    public void startChooseActivity(ArrayList<ImageItem> items) {
        // Caps selection at 10, matching the "/10" counter; the passed items are the current
        // selection.
        ImagePickerManager.startSelectImgs((Activity) getContext(), 10, items);
    }

    public void setPresenter(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    public void setBasePresenter(BasePresenter presenter) {
        this.mBasePresenter = presenter;
    }

    public void updateChooseImgNumber(int validImageCount) {
        // Example: 0 gives plain "0/10"; 3 gives "3/10" with the 3 coloured #333333 through HTML;
        // a negative count clears the text.
        if (validImageCount == 0) {
            mChooseImgNumber.setText(validImageCount + "/10");
        } else if (validImageCount > 0) {
            mChooseImgNumber.setText(Html.fromHtml("<font color='#333333'>" + validImageCount + "</font>" + "/10"));
        } else {
            mChooseImgNumber.setText("");
        }
    }

    public List<String> getValidOriginalPathList() {
        return adapter.getValidOriginalPathList();
    }

    public List<ImageBean> getValidOriginalBeanList() {
        return adapter.getValidImageBeanList();
    }
}
