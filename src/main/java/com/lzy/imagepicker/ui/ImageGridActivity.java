/*
 * Lists device images in a square grid backed by the shared ImagePicker state, with an optional
 * camera cell first. onCreate resets the selection from the launch extras, then asks for the
 * camera and storage permissions in sequence, and loads MediaStore rows on a background thread.
 * Taps and camera results change the selection through ImagePicker.addSelectedImageItem. In single
 * mode the first pick ends the screen with the result; in multi mode the OK button does.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.qx.wz.imagepicker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择：相册图片网格（首格可拍照）。单选模式点图即返回，多选模式勾选后点“完成”。
 * Extras: "IMAGES" (ArrayList&lt;ImageItem&gt;, already picked), "TAKE" (open the camera at once).
 * Result: RESULT_CODE_ITEMS (1004) with EXTRA_RESULT_ITEMS = the picked ImageItems.
 */
public class ImageGridActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRAS_IMAGES = "IMAGES";
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    /**
     * Request codes that onRequestPermissionsResult uses to tell the storage answer from the
     * camera answer.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private static final int REQUEST_PERMISSION_CAMERA = 0x02;
    private static final int SPAN_COUNT = 3;

    private ImagePicker imagePicker;
    private final List<ImageItem> mImages = new ArrayList<>();
    private ImageGridAdapter mAdapter;
    /**
     * Set when the storage request must wait for the camera answer; it is cleared once the storage
     * request is sent.
     */
    private boolean mStorageRequestDeferred;
    private TextView mBtnOk;
    /**
     * Side length in pixels of each square cell; computed in onCreate and used both for cell
     * height and for thumbnail load size.
     */
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);

        imagePicker = ImagePicker.getInstance();
        // Starts from an empty selection so that picks from an earlier launch do not leak in; only
        // the IMAGES extra seeds it.
        imagePicker.clearSelectedImages();
        Intent data = getIntent();
        // The instanceof check skips a missing or wrongly typed extra, leaving the selection
        // empty.
        if (data != null && data.getSerializableExtra(EXTRAS_IMAGES) instanceof List) {
            @SuppressWarnings("unchecked")
            List<ImageItem> picked = (List<ImageItem>) data.getSerializableExtra(EXTRAS_IMAGES);
            imagePicker.setSelectedImages(picked);
        }

        findViewById(R.id.btn_back).setOnClickListener(this);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        TextView title = findViewById(R.id.tv_des);
        title.setText("图片");

        // Worked example: on a 1080 px wide screen at density 3, spacing is 6 px and each cell is
        // (1080 - 6 * 2) / 3 = 356 px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mCellSize = (getResources().getDisplayMetrics().widthPixels - spacing * (SPAN_COUNT - 1)) / SPAN_COUNT;
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, spacing, false));
        mAdapter = new ImageGridAdapter();
        recyclerView.setAdapter(mAdapter);
        refreshOkButton();

        // With TAKE set, the camera is opened, or its permission requested, before the grid loads.
        if (data != null && data.getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePicture();
        }
        // If the camera permission request has just been made, a second request now would overlap
        // it. The storage request is therefore held in mStorageRequestDeferred and sent after the
        // camera answer.
        if (hasPermission(readPermission())) {
            loadImages();
        } else if (data != null && data.getBooleanExtra(EXTRAS_TAKE_PICKERS, false)
                && !hasPermission(Manifest.permission.CAMERA)) {
            mStorageRequestDeferred = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_PERMISSION_STORAGE);
        }
    }

    private static String readPermission() {
        // API 33 and above use READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE; it is written
        // as a string literal instead of a Manifest constant.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request here asks for one permission, so only the first result is checked; an empty
        // array (a cancelled request) counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if (granted) {
                loadImages();
            } else {
                Toast.makeText(this, "权限被禁止，无法选择本地图片", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (granted) {
                // A granted camera permission re-enters takePicture, which now passes its check
                // and launches the camera.
                takePicture();
            } else {
                Toast.makeText(this, "权限被禁止，无法打开相机", Toast.LENGTH_SHORT).show();
            }
            // Runs whether the camera was granted or denied, so the grid still gets its storage
            // request.
            if (mStorageRequestDeferred) {
                mStorageRequestDeferred = false;
                ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_PERMISSION_STORAGE);
            }
        }
    }

    /**
     * Queries the media store off the main thread, newest first.
     */
    private void loadImages() {
        // The query runs on a new thread. The Handler brings the result back to the main thread,
        // because mImages and the adapter may only be touched there.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> images = queryImages();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update if the activity is closing by the time the query
                        // finishes.
                        if (isFinishing()) {
                            return;
                        }
                        // Replaces rather than appends, so a second load does not double the list.
                        mImages.clear();
                        mImages.addAll(images);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, "ImageGridLoader").start();
    }

    private List<ImageItem> queryImages() {
        List<ImageItem> images = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending puts the newest image first. DATE_ADDED is in
            // seconds, the same unit onActivityResult uses for addTime.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // Rows with no file path, or whose file no longer exists, are skipped so that the
                // grid shows no broken cells.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageItem item = new ImageItem(path);
                item.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                item.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH));
                item.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT));
                item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                item.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                images.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    private void takePicture() {
        // Without the camera permission this only requests it and returns;
        // onRequestPermissionsResult calls back here once it is granted.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
            return;
        }
        // Covers failures from ImagePicker.takePicture, such as a FileProvider that rejects the
        // path or no app able to take the capture intent.
        try {
            imagePicker.takePicture(this, ImagePicker.REQUEST_CODE_TAKE);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        File file = imagePicker.getTakeImageFile();
        // A cancelled or failed capture, or a file never written, ends the screen without a result
        // when it was opened only to take a photo.
        if (resultCode != RESULT_OK || file == null || !file.exists()) {
            if (getIntent() != null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
                finish();
            }
            return;
        }
        ImagePicker.galleryAddPic(this, file);
        ImageItem item = new ImageItem(file.getAbsolutePath());
        item.name = file.getName();
        item.size = file.length();
        // Milliseconds divided by 1000 match MediaStore's second-based DATE_ADDED, so equality
        // against a later query of the same file can hold. width and height stay 0.
        item.addTime = System.currentTimeMillis() / 1000;
        // In single mode the new photo replaces any earlier pick.
        if (!imagePicker.isMultiMode()) {
            imagePicker.clearSelectedImages();
        }
        // When the limit is already reached in multi mode, the photo is still added to the grid
        // but is not selected.
        if (imagePicker.getSelectImageCount() < imagePicker.getSelectLimit()) {
            imagePicker.addSelectedImageItem(0, item, true);
        }
        if (imagePicker.isMultiMode()) {
            // Inserted at the front to match the newest-first order of the query.
            mImages.add(0, item);
            mAdapter.notifyDataSetChanged();
            refreshOkButton();
        } else {
            finishWithResult();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            finishWithResult();
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Copies the shared list, so the result does not change if the singleton is cleared
        // afterwards.
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    /**
     * position is an index into mImages, without the camera cell. In single mode a tap selects
     * only this item and finishes at once.
     */
    private void onImageClick(int position, ImageItem item) {
        if (!imagePicker.isMultiMode()) {
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(position, item, true);
            finishWithResult();
            return;
        }
        boolean selected = imagePicker.isSelect(item);
        // Example: with a limit of 9 and 9 already chosen, tapping an unselected image only shows
        // a toast, while tapping a selected one still deselects it.
        if (!selected && imagePicker.getSelectImageCount() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        imagePicker.addSelectedImageItem(position, item, !selected);
        // Converts the mImages index back to an adapter position by adding one when the camera
        // cell occupies position 0.
        mAdapter.notifyItemChanged(imagePicker.isShowCamera() ? position + 1 : position);
        refreshOkButton();
    }

    /**
     * 多选时显示“完成(n/上限)”，单选时隐藏
     */
    private void refreshOkButton() {
        if (!imagePicker.isMultiMode()) {
            mBtnOk.setVisibility(View.GONE);
            return;
        }
        mBtnOk.setVisibility(View.VISIBLE);
        int count = imagePicker.getSelectImageCount();
        // Example: 3 of 9 chosen shows 完成(3/9). With none chosen the plain label shows and the
        // button is disabled.
        mBtnOk.setText(count > 0 ? "完成(" + count + "/" + imagePicker.getSelectLimit() + ")" : "完成");
        mBtnOk.setEnabled(count > 0);
    }

    private class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_IMAGE = 1;

        @Override
        public int getItemViewType(int position) {
            return imagePicker.isShowCamera() && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @Override
        public int getItemCount() {
            // One extra position for the camera cell; every image index is shifted by one when it
            // is shown.
            return imagePicker.isShowCamera() ? mImages.size() + 1 : mImages.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_list_item, parent, false);
            // Fixed height equal to the computed cell width; with MATCH_PARENT width in a 3-span
            // grid each cell comes out square.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellSize));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The camera cell reuses the same item layout, so it must hide the checkbox and the
            // mask that a recycled image cell may have shown.
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.ivThumb.setScaleType(ImageView.ScaleType.CENTER);
                holder.ivThumb.setImageResource(android.R.drawable.ic_menu_camera);
                holder.cbCheck.setVisibility(View.GONE);
                holder.mask.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePicture();
                    }
                });
                return;
            }
            // Undoes the camera-cell shift to reach the item in mImages.
            final int index = imagePicker.isShowCamera() ? position - 1 : position;
            final ImageItem item = mImages.get(index);
            holder.ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loaded at cell size so that thumbnails are not decoded at full resolution.
            imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, holder.ivThumb, mCellSize, mCellSize);
            boolean selected = imagePicker.isSelect(item);
            holder.cbCheck.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            holder.cbCheck.setChecked(selected);
            holder.mask.setVisibility(selected ? View.VISIBLE : View.GONE);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(index, item);
                }
            };
            holder.itemView.setOnClickListener(listener);
            // The checkbox gets the same listener as the cell, so a tap on it goes through
            // onImageClick and its limit check.
            holder.cbCheck.setOnClickListener(listener);
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivThumb;
            final View mask;
            final CheckBox cbCheck;

            Holder(View itemView) {
                super(itemView);
                ivThumb = itemView.findViewById(R.id.iv_thumb);
                mask = itemView.findViewById(R.id.mask);
                cbCheck = itemView.findViewById(R.id.cb_check);
            }
        }
    }
}
