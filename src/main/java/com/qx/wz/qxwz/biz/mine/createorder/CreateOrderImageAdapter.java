/*
 * Backs the create-order image grid: a list of ImageBean entries where a trailing ImageAddBean
 * shows the add button until the list holds MAX_IMG_SIZE images. getView binds each row either as
 * the add cell or as an image with an upload-status overlay, and forwards add, preview, retry and
 * remove clicks to an OrderImageClickListener. Upload progress, success and failure arrive through
 * progressItem, success and fail, which locate the row by its compressed file path and redraw. The
 * valid-list getters drop the add cell so callers see only real images.
 */
package com.qx.wz.qxwz.biz.mine.createorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.logger.Logger;
import com.qx.wz.net.RxException;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.bean.ImageUrl;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageAddBean;
import com.qx.wz.qxwz.biz.mine.createorder.bean.ImageBean;
import com.qx.wz.qxwz.biz.mine.createorder.view.UpLoadProgressLayout;
import com.qx.wz.qxwz.biz.mine.createorder.view.UpStatus;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.DialogUtil;
import com.qx.wz.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderImageAdapter extends BaseAdapter {
  private static final String TAG = "OrderViewImageAdapter";
  /**
   * Upper bound on images; at exactly this many, addAll leaves out the add cell.
   */
  public static final int MAX_IMG_SIZE = 10;
  private LayoutInflater mInflater;
  /**
   * Holds the images followed, when room remains, by one ImageAddBean; replaced wholesale by
   * addAll.
   */
  private List<ImageBean> mList = new ArrayList<>();
  private Context mContext;
  private OrderImageClickListener mOrderImageClickListener;

  public CreateOrderImageAdapter(Context context, OrderImageClickListener orderImageClickListener) {
    this.mContext = context;
    mInflater = LayoutInflater.from(context);
    this.mOrderImageClickListener = orderImageClickListener;
  }

  @Override
  public int getCount() {
    return mList.size();
  }

  @Override
  public ImageBean getItem(int position) {
    return mList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup viewGroup) {
    final ImageBean imageBean = mList.get(position);
    ViewHolder holder = null;
    // Recycled rows reuse the ViewHolder stored in the tag instead of repeating findViewById.
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_gridview_choose_img, null);
      holder = new ViewHolder();
      holder.mImageLayout = convertView.findViewById(R.id.item_create_order_img_layout);
      holder.mAddLayout = convertView.findViewById(R.id.item_create_order_add_layout);
      holder.mImageView = (ImageView) convertView.findViewById(R.id.item_create_order_img);
      holder.mSelectRemoveView = (ImageView) convertView.findViewById(R.id.item_create_order_remove);
      holder.mUpLoadProgressLayout = (UpLoadProgressLayout) convertView.findViewById(R.id.item_create_order_progress_layout);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (imageBean instanceof ImageAddBean) {
      holder.mAddLayout.setVisibility(View.VISIBLE);
      holder.mImageLayout.setVisibility(View.GONE);
      // Each bind sets fresh listeners, overwriting those left from the row's previous position
      // when the view is recycled.
      holder.mAddLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ObjectUtil.nonNull(mOrderImageClickListener)) {
            mOrderImageClickListener.onAddImageClick(getValidImageItemList());
          }
        }
      });
    } else {
      holder.mAddLayout.setVisibility(View.GONE);
      holder.mImageLayout.setVisibility(View.VISIBLE);
      PicassoUtil.loadLocalImgCenterCrop(imageBean.getImageCompressPath(), holder.mImageView);
      Logger.d(TAG, "adapter path = " + imageBean.getImageCompressPath());
      Logger.d(TAG, "adapter progressbean = " + imageBean.getProgressBean());
      ImageBean.ProgressBean progressBean = imageBean.getProgressBean();
      // Status order: success with progress 100 wins, then any recorded exception, then progress
      // strictly between 0 and 100; anything else, such as progress 0 or progress 100 without
      // success yet, shows IDLE.
      if (progressBean.isSuccess() && progressBean.getProgress() == 100) {
        holder.mUpLoadProgressLayout.setUpStatus(UpStatus.SUCCESS);
        holder.mUpLoadProgressLayout.setProgress(progressBean.getProgress());
      } else if (ObjectUtil.nonNull(progressBean.getException())) {
        holder.mUpLoadProgressLayout.setUpStatus(UpStatus.FAIL);
      } else if (progressBean.getProgress() > 0 && progressBean.getProgress() < 100) {
        holder.mUpLoadProgressLayout.setUpStatus(UpStatus.LOADING);
        holder.mUpLoadProgressLayout.setProgress(progressBean.getProgress());
      } else {
        holder.mUpLoadProgressLayout.setUpStatus(UpStatus.IDLE);
      }
      holder.mImageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ObjectUtil.nonNull(mOrderImageClickListener)) {
            mOrderImageClickListener.onImagePreviewClick(getValidImageItemList(), position);
          }
        }
      });
      holder.mUpLoadProgressLayout.getUploadFailLayout().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (ObjectUtil.nonNull(mOrderImageClickListener)) {
            // The bean is reset and redrawn before the retry callback, and the retry only fires
            // when a compressed path exists to upload again.
            imageBean.reset();
            notifyDataSetChanged();
            if (ObjectUtil.nonNull(imageBean.getImageCompressPath())) {
              mOrderImageClickListener.onRetryClick(imageBean);
            }
          }
        }
      });
      holder.mSelectRemoveView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          DialogUtil.dialog(mContext.getString(R.string.workorder_delete_img), mContext, new DialogListener() {
            @Override
            public void afterDilog() {
              // After removing the entry, resetList rebuilds the list so the add cell reappears
              // once below the limit; the listener then gets the remaining image count.
              mList.remove(position);
              resetList();
              notifyDataSetChanged();
              if (ObjectUtil.nonNull(mOrderImageClickListener)) {
                mOrderImageClickListener.onImageRemove(getValidImageSize());
              }
            }
          });
        }
      });
    }
    return convertView;
  }

  /**
   * Counts entries that are not the add cell, e.g. three images plus the add cell gives 3.
   */
  public int getValidImageSize() {
    int size = 0;
    for (ImageBean imageBean : mList) {
      if (!(imageBean instanceof ImageAddBean)) {
        size++;
      }
    }
    return size;
  }

  /**
   * Returns a new list of the picker items behind each real image, in grid order; used for add and
   * preview clicks.
   */
  public ArrayList<ImageItem> getValidImageItemList() {
    List<ImageBean> imageBeans = mList;
    ArrayList<ImageItem> imageItems = new ArrayList<>(imageBeans.size());
    for (ImageBean imageBean : imageBeans) {
      if (!(imageBean instanceof ImageAddBean)) {
        imageItems.add(imageBean.getImageItem());
      }
    }
    return imageItems;
  }

  public ArrayList<ImageBean> getValidImageBeanList() {
    List<ImageBean> imageBeans = mList;
    ArrayList<ImageBean> imageItems = new ArrayList<>(imageBeans.size());
    for (ImageBean imageBean : imageBeans) {
      if (!(imageBean instanceof ImageAddBean)) {
        imageItems.add(imageBean);
      }
    }
    return imageItems;
  }

  /**
   * Collects each real image's original picker path, not its compressed path.
   */
  public List<String> getValidOriginalPathList() {
    List<ImageBean> imageBeans = mList;
    List<String> strings = new ArrayList<>(imageBeans.size());
    for (ImageBean imageBean : imageBeans) {
      if (!(imageBean instanceof ImageAddBean)) {
        strings.add(imageBean.getImageItem().path);
      }
    }
    return strings;
  }

  /**
   * Strips the add cell and passes the rest to addAll, which appends a fresh one when needed.
   */
  public void resetList() {
    List<ImageBean> validImageList = getValidImageBeanList();
    addAll(validImageList);
  }

  /**
   * Appends the add cell to the caller's list itself before copying it in: 3 images become 4
   * entries, while 10 images stay 10 with no add cell. A null list is ignored and nothing is
   * redrawn.
   */
  public void addAll(List<ImageBean> imageBeans) {
    if (ObjectUtil.nonNull(imageBeans)) {
      if (imageBeans.size() != MAX_IMG_SIZE) {
        imageBeans.add(new ImageAddBean()); //添加显示添加按钮
      }
      mList.clear();
      mList.addAll(imageBeans);
      notifyDataSetChanged();
    }
  }


  /**
   * Updates only the stored progress value; success and exception are set separately by success
   * and fail.
   */
  public void progressItem(int progress, String path) {

    ImageBean imageBean = findItem(path);
    if (ObjectUtil.nonNull(imageBean)) {
      Logger.d(TAG, "progressItem : " + progress);
      imageBean.getProgressBean().setProgress(progress);
      notifyDataSetChanged();
    }
  }

  public void success(ImageUrl imageUrl, String path) {
    ImageBean imageBean = findItem(path);
    if (ObjectUtil.nonNull(imageBean)) {
      Logger.d(TAG, "success");
      ImageBean.ProgressBean progressBean = imageBean.getProgressBean();
      // Stores the returned image URL and marks success; getView shows SUCCESS only once progress
      // has also reached 100.
      progressBean.setImageUrl(imageUrl).setSuccess(true);
      notifyDataSetChanged();
    }
  }

  public void fail(RxException e, String path) {
    ImageBean imageBean = findItem(path);
    if (ObjectUtil.nonNull(imageBean)) {
      Logger.d(TAG, "fail");
      imageBean.getProgressBean().setException(e);
      notifyDataSetChanged();
    }
  }

  /**
   * Matches on compressed path, the path the presenter uploads and reports with; returns the first
   * match, or null for a null path or no match, which makes the update methods no-ops.
   */
  private ImageBean findItem(String path) {
    Logger.d(TAG, "findItem path : " + path);
    if (ObjectUtil.nonNull(path)) {
      for (ImageBean imageBean : mList) {
        if (!TextUtils.isEmpty(imageBean.getImageCompressPath())
          && imageBean.getImageCompressPath().equals(path)) {
          return imageBean;
        }
      }
    }
    return null;
  }

  static class ViewHolder {
    public ImageView mImageView, mSelectRemoveView;

    public View mImageLayout, mAddLayout;

    public UpLoadProgressLayout mUpLoadProgressLayout;

  }

  /**
   * Callbacks from grid clicks; onImageRemove receives the remaining image count, not a position.
   */
  public interface OrderImageClickListener {
    void onAddImageClick(ArrayList<ImageItem> validImageItemList);

    void onImagePreviewClick(ArrayList<ImageItem> validImageItemList, int position);

    void onImageRemove(int position);

    void onRetryClick(ImageBean imageBean);
  }
}
