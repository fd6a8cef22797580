/*
 * Shows a list of images as zoomable ViewPager pages and lets the user delete the page on screen.
 * It keeps its own copy of the items from the launch intent, separate from the shared selection.
 * Deletions change only that copy. Both the back button and the system back press go through
 * onBackPressed, which returns the remaining list.
 */
package com.lzy.imagepicker.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.imagepicker.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览（可删除）：左右滑动查看，标题显示“当前/总数”，右上角 btn_del 删除当前图片。
 * Extras: EXTRA_IMAGE_ITEMS (ArrayList&lt;ImageItem&gt;), EXTRA_SELECTED_IMAGE_POSITION,
 * EXTRA_FROM_ITEMS. Back returns RESULT_CODE_BACK (1005) with the remaining EXTRA_IMAGE_ITEMS.
 */
public class ImagePreviewDelActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImagePicker imagePicker;
    /**
     * Local list filled from the intent; deletions edit this list, not ImagePicker's selection.
     */
    protected ArrayList<ImageItem> mImageItems = new ArrayList<>();
    /**
     * Index of the page on screen; kept in step by the page change listener and by deleteCurrent.
     */
    protected int mCurrentPosition = 0;
    protected TextView mTitleCount;
    protected View topBar;
    protected ViewPager mViewPager;
    protected ImagePageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        imagePicker = ImagePicker.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            mCurrentPosition = intent.getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
            Object items = intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            // Copies only elements that really are ImageItem, so any other entries in the extra
            // are dropped.
            if (items instanceof List) {
                for (Object o : (List<?>) items) {
                    if (o instanceof ImageItem) {
                        mImageItems.add((ImageItem) o);
                    }
                }
            }
        }
        // An out-of-range or missing position falls back to the first page; for an empty list it
        // is 0 with no pages.
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = 0;
        }

        topBar = findViewById(R.id.top_bar);
        findViewById(R.id.btn_back).setOnClickListener(this);
        View btnDel = findViewById(R.id.btn_del);
        btnDel.setOnClickListener(this);
        mTitleCount = findViewById(R.id.tv_des);

        mViewPager = findViewById(R.id.viewpager);
        mAdapter = new ImagePageAdapter();
        mViewPager.setAdapter(mAdapter);
        // false jumps straight to the page without a scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    protected void updateTitle() {
        if (mTitleCount != null) {
            // Example: the second of five images reads 2/5; an empty list shows an empty title.
            mTitleCount.setText(mImageItems.isEmpty() ? "" : (mCurrentPosition + 1) + "/" + mImageItems.size());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_del) {
            showDeleteDialog();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        }
    }

    private void showDeleteDialog() {
        // With no images there is nothing to delete, so no dialog is shown.
        if (mImageItems.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCurrent();
                    }
                })
                .show();
    }

    /**
     * Removes the shown image; the last one removed closes the preview.
     */
    protected void deleteCurrent() {
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) {
            return;
        }
        // The range check above guards this remove; after it, later items shift down by one.
        mImageItems.remove(mCurrentPosition);
        // Removing the last image returns at once with an empty list.
        if (mImageItems.isEmpty()) {
            onBackPressed();
            return;
        }
        // Deleting the final page moves back one. Example: with 3 items at index 2, removal leaves
        // 2 items and the index becomes 1.
        if (mCurrentPosition >= mImageItems.size()) {
            mCurrentPosition = mImageItems.size() - 1;
        }
        // Works together with getItemPosition returning POSITION_NONE, which makes the pager
        // rebuild its pages so that none shows a removed image.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentPosition, false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sends the list itself as the result with RESULT_CODE_BACK, even when nothing was
        // deleted, so the caller always gets the current set.
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }

    /**
     * One zoomable page per image.
     */
    protected class ImagePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built anew on each call, with no view reuse; destroyItem removes them
            // again.
            PhotoView photoView = new PhotoView(ImagePreviewDelActivity.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            ImageItem item = mImageItems.get(position);
            if (item != null && item.path != null) {
                // Asks for the full screen size so that the preview loads at display resolution;
                // an item with no path gives a blank page.
                imagePicker.getImageLoader().displayImagePreview(ImagePreviewDelActivity.this, item.path, photoView, dm.widthPixels, dm.heightPixels);
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Redraw every page after a delete.
            return POSITION_NONE;
        }
    }
}
