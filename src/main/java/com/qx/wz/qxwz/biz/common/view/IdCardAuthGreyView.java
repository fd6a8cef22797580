/*
 * Compound view for choosing and showing an ID-card photo. Tapping the update area opens a
 * single-image picker, launched from the host Activity or from the Fragment given to initialViews.
 * The host gets the result under CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE and passes the picked items to
 * handleAuthImg. That method compresses the first image, shows it, and returns a multipart part
 * for upload. The compressed path is kept as the image view's tag, which the enlarge button reads
 * to open a full preview.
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

/**
 * <p>
 * 描述: 身份证认证图片选择与展示view
 */
public class IdCardAuthGreyView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = IdCardAuthGreyView.class.getSimpleName();

    private TextView tvIdcardTitle;
    private TextView tvUpdateIdcardTitle;
    private ImageView ivIdcardImg;
    private ImageView ivIdcardEnlargeImg;
    private LinearLayout llIdcardUpdate;
    private Context mContext;
    /**
     * Request code shared by the Activity and Fragment launch paths; the host's onActivityResult
     * must check for 101 to route the picked images back here.
     */
    public static final int CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE = 101;
    private Fragment mFragment;

    public IdCardAuthGreyView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public IdCardAuthGreyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * All real setup happens in this constructor, which the other two reach through this(...).
     */
    public IdCardAuthGreyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_id_card_auth_grey, this);
        tvIdcardTitle = findViewById(R.id.tv_idcard_title);
        tvUpdateIdcardTitle = findViewById(R.id.tv_update_idcard_title);
        ivIdcardImg = findViewById(R.id.iv_idcard_img);
        ivIdcardEnlargeImg = findViewById(R.id.iv_idcard_enlarge_image);
        llIdcardUpdate = findViewById(R.id.ll_idcard_update);
        // Both clickable children share this view's onClick, which branches on the view id.
        llIdcardUpdate.setOnClickListener(this);
        ivIdcardEnlargeImg.setOnClickListener(this);
        ivIdcardImg.setVisibility(VISIBLE);
    }

    /**
     * Needed only when the view's context is not an Activity; without it, tapping the update area
     * does nothing in that case.
     */
    public void initialViews(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * 描述：处理图片信息
     * 注意：若选择的图片状态异常，无法获取图片信息或者路径或者压缩图片则直接返回类型为空，
     * 功能跳过图片选择模块，不影响其他模块操作，让其他模块直接判断身份证图片信息的上传。
     *
     * @param result 选择的图片集合
     */
    public MultipartBody.Part handleAuthImg(ArrayList<ImageItem> result) {
        // Only the first picked item is used; an empty list or a null first item returns null and
        // shows nothing.
        if (CollectionUtil.notEmpty(result)) {
            if (result.size() > 0 && ObjectUtil.nonNull(result.get(0))) {
                String path = result.get(0).path;
                if (StringUtil.isBlank(path)) {
                    // A blank path shows a failure toast and returns null, so callers must treat
                    // null as no photo selected.
                    AppToast.showToast(mContext.getString(R.string.auth_img_select_fail_tips));
                    return null;
                }

                // Compression uses the app-wide context and works on the compressed copy's path,
                // not the original, and that copy is the file uploaded.
                String devicePath = CompressHelper.getDefault(Static.CONTEXT).compressToPath(path);
                setAuthImg(result, devicePath);
                // The image is displayed before the upload part is built, so the preview appears
                // even if the caller never sends the part.
                return UploadFileRequestBody.getMultipartBodyPart(devicePath);
            }
        }
        return null;
    }

    /**
     * 描述：展示图片信息
     * 注意：账户认证时为了保留认证状态，如若没有获取到图片信息展示则隐藏
     *
     * @param result     图片集信息
     * @param devicePath 设备路径
     */
    public void setAuthImg(ArrayList<ImageItem> result, String devicePath) {
        // A blank path leaves the current image, tag and visibility unchanged, so an earlier photo
        // stays on screen.
        if (StringUtil.isNotBlank(devicePath)) {
            llIdcardUpdate.setVisibility(VISIBLE);
            // The tag is the only place the shown photo's path is kept, and the enlarge handler
            // reads it from there.
            ivIdcardImg.setTag(devicePath);
            ivIdcardImg.setVisibility(VISIBLE);
            PicassoUtil.loadLocalFullImg(devicePath, ivIdcardImg);
        }
    }

    public ImageView getIdCardImage() {
        return ivIdcardImg;
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (ObjectUtil.nonNull(v)) {
            int id = v.getId();
            if (id == R.id.iv_idcard_enlarge_image) {
                // The preview opens only after a photo has been set, since the tag stays null
                // until then.
                if (ObjectUtil.nonNull(ivIdcardImg) && ObjectUtil.nonNull(ivIdcardImg.getTag()) && ivIdcardImg.getTag() instanceof String) {
                    String imgPath = (String) ivIdcardImg.getTag();
                    if (StringUtil.isNotBlank(imgPath)) {
                        ArrayList<ImageItem> localImages = new ArrayList<>();
                        ImageItem imageItem = new ImageItem(imgPath);
                        localImages.add(imageItem);
                        // Opens the picker library's preview on a one-item list, starting at index
                        // 0.
                        ImagePickerManager.previewImgs(mContext, localImages, 0);
                    }
                }
            } else if (id == R.id.ll_idcard_update) {
                // The Activity route is tried first; the Fragment route is used only when the
                // context is not an Activity, so that Fragment's onActivityResult receives the
                // result.
                if (mContext instanceof Activity) {
                    // Switches the shared picker into single-select mode before each launch, and
                    // passes an empty IMAGES list so no earlier choice is preselected.
                    ImagePickerManager.getInstance().setSingleImagePicker();
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    intent.putExtra("IMAGES", new ArrayList<>());
                    IntentUtil.startActivityForResult((Activity) mContext, intent, CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE);
                } else if (ObjectUtil.nonNull(mFragment)) {
                    ImagePickerManager.getInstance().setSingleImagePicker();
                    Intent intent = new Intent(mFragment.getContext(), ImageGridActivity.class);
                    intent.putExtra("IMAGES", new ArrayList<>());
                    IntentUtil.startActivityForResult(mFragment, intent, CHOOSE_IDCARD_IMAGE_ACTIVITY_CODE);
                }
            }
        }
        // Runs for every click, including a null view or an id neither branch handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
