/*
 * A compound view for uploading an ID card photo. It shows either an upload prompt or the chosen
 * photo, opens an image picker or a preview screen, and turns a picked image into a multipart
 * upload part. Tapping the prompt opens a single-image picker, and tapping the photo opens a
 * preview of the list stored in the image view's tag. Both open from the Fragment given to
 * initialViews if there is one, otherwise from the context if it is an Activity, and otherwise
 * nothing opens. The picked list is passed to handleAuthImg, which compresses the first image,
 * displays it through setAuthImg and returns the part to upload.
 */
package com.qx.wz.qxwz.biz.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewSelectActivity;
import com.lzy.imagepicker.util.ImagePickerManager;
import com.qx.wz.base.AppToast;
import com.qx.wz.bitmap.compresshelper.CompressHelper;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.common.net.UploadFileRequestBody;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.Static;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class IdCardAuthView extends LinearLayout implements View.OnClickListener {
    /**
     * Both the picker and the preview use this one request code, so a result handler cannot tell
     * them apart by the code alone.
     */
    public static final int CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE = 101;
    private static final String TAG = "IdCardAuthView";
    private TextView tvIdcardTitle;
    private TextView tvUpdateIdcardTitle;
    private ImageView ivIdcardImg;
    private Context mContext;
    private LinearLayout llIdcardUpdate;
    /**
     * Optional; while it is null, clicks fall back to mContext and work only if that context is an
     * Activity.
     */
    private Fragment mFragment;

    public IdCardAuthView(Context context) {
        this(context, null);
        mContext = context;
    }

    public IdCardAuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * The other two constructors delegate here, so every instance inflates the layout, binds the
     * four views and uses this view as the click listener for both the upload area and the photo.
     */
    public IdCardAuthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_id_card_auth, this);
        tvIdcardTitle = findViewById(R.id.tv_idcard_title);
        tvUpdateIdcardTitle = findViewById(R.id.tv_update_idcard_title);
        ivIdcardImg = findViewById(R.id.iv_idcard_img);
        llIdcardUpdate = findViewById(R.id.ll_idcard_update);
        llIdcardUpdate.setOnClickListener(this);
        ivIdcardImg.setOnClickListener(this);
    }

    /**
     * Set this before the user taps anything, so that picker results are delivered to the fragment
     * instead of the Activity.
     */
    public void initialViews(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Only the first item is used. A null or empty list, or a null first item, returns null
     * without a toast; a blank path shows a toast and returns null. Otherwise the image is
     * compressed with the application context, shown, and turned into a part from the compressed
     * path.
     */
    public MultipartBody.Part handleAuthImg(ArrayList<ImageItem> imageItems) {
        if (CollectionUtil.notEmpty(imageItems) && imageItems.size() > 0 && ObjectUtil.nonNull(imageItems.get(0))) {
            String path = imageItems.get(0).path;
            if (StringUtil.isBlank(path)) {
                AppToast.showToast(mContext.getString(R.string.auth_img_select_fail_tips));
                return null;
            }
            // The compressed path replaces the original for both the preview and the upload, but
            // the list stored by setAuthImg still holds the original path.
            path = CompressHelper.getDefault(Static.CONTEXT).compressToPath(path);
            setAuthImg(imageItems, path);
            return UploadFileRequestBody.getMultipartBodyPart(path);
        }
        return null;
    }

    /**
     * Hides the upload prompt and shows the photo. The list is kept as the image view's tag so
     * that a later tap can preview it. If the list is empty or the path is blank, nothing changes.
     */
    public void setAuthImg(ArrayList<ImageItem> imageItems, String path) {
        if (CollectionUtil.notEmpty(imageItems) && StringUtil.isNotBlank(path)) {
            llIdcardUpdate.setVisibility(GONE);
            ivIdcardImg.setTag(imageItems);
            ivIdcardImg.setVisibility(VISIBLE);
            PicassoUtil.loadLocalFullImg(path, ivIdcardImg);
        }
    }

    public ImageView getIdCardImage(){
        return ivIdcardImg;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (ObjectUtil.nonNull(v)) {
            switch (v.getId()) {
                case R.id.iv_idcard_img:
                    if (ObjectUtil.nonNull(mFragment)) {
                        ImagePickerManager.getInstance();
                        // The extras are the tagged list from setAuthImg, shown starting at
                        // position 0; if no photo was ever set, the tag is null.
                        Intent intentP = new Intent(mFragment.getContext(), ImagePreviewSelectActivity.class);
                        intentP.putExtra("extra_image_items",
                                (ArrayList<ImageItem>) ivIdcardImg.getTag());     //当前已选中的图片
                        intentP.putExtra("selected_image_position", 0);
                        intentP.putExtra("extra_from_items", true);
                        IntentUtil.startActivityForResult(mFragment, intentP, CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE);
                    } else if (mContext instanceof Activity) {
                        ImagePickerManager.getInstance();
                        Intent intentP = new Intent(mContext, ImagePreviewSelectActivity.class);
                        intentP.putExtra("extra_image_items",
                                (ArrayList<ImageItem>) ivIdcardImg.getTag());     //当前已选中的图片
                        intentP.putExtra("selected_image_position", 0);
                        intentP.putExtra("extra_from_items", true);
                        IntentUtil.startActivityForResult((Activity) mContext, intentP, CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE);
                    }
                    break;
                case R.id.ll_idcard_update:
                    if (ObjectUtil.nonNull(mFragment)) {
                        // Single-pick mode and an empty IMAGES list mean the picker opens with
                        // nothing preselected and returns at most one image.
                        ImagePickerManager.getInstance().setSingleImagePicker();
                        Intent intent = new Intent(mFragment.getContext(), ImageGridActivity.class);
                        intent.putExtra("IMAGES", new ArrayList<ImageItem>());
                        IntentUtil.startActivityForResult(mFragment, intent, CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE);
                    } else if (mContext instanceof Activity) {
                        ImagePickerManager.getInstance().setSingleImagePicker();
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("IMAGES", new ArrayList<ImageItem>());
                        IntentUtil.startActivityForResult((Activity) mContext, intent, CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE);
                    }
                    break;
            }
        }
        // Runs for every click, including a null view or a click where no screen could be opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
