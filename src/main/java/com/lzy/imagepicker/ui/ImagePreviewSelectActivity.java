/*
 * Reuses the parent preview screen but turns btn_del into a visible "more" icon that opens
 * ImageGridActivity for a single pick. Before each launch, single-pick settings are written to the
 * inherited imagePicker so the grid opens with them. When the grid answers request code 1 with
 * ImagePicker.RESULT_CODE_ITEMS, its result intent is passed back unchanged to whoever started
 * this screen, and this screen then finishes.
 */
package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lzy.imagepicker.ImagePicker;
import com.qx.wz.imagepicker.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ImagePreviewSelectActivity extends ImagePreviewDelActivity {

    /**
     * Matched in onActivityResult; its value 1 equals Constant.CHOOSE_IMAGE_ACTIVITY_CODE.
     */
    private final static int CHOOSE_IMAGE_ACTIVITY_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up only after super.onCreate has run, so the view is found after the parent's
        // setup.
        AppCompatImageView imageView = findViewById(R.id.btn_del);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_more); //设置ImageView图片
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); //ImageView图片缩放方式
        imageView.setOnClickListener(new  View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                setSingleImagePicker();
                Intent intent = new Intent(ImagePreviewSelectActivity.this, ImageGridActivity.class);
                intent.putExtra("IMAGES",new ArrayList());
                // With FLAG_ACTIVITY_CLEAR_TOP, an ImageGridActivity already in the task gets this
                // intent and the activities above it are closed.
                startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), CHOOSE_IMAGE_ACTIVITY_CODE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Changes the picker held in the inherited imagePicker field; these settings stay on that
     * object after this screen is gone.
     */
    public ImagePicker setSingleImagePicker(){
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        return imagePicker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves this screen open.
        if (requestCode == CHOOSE_IMAGE_ACTIVITY_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);//添加
            finish();
        }
    }
}
