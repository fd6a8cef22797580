/*
 * Shows one image full screen in a zoomable PhotoView, with a visible back button and a preview
 * title. Callers start it through the static display helpers, which put the image path and a
 * source type into the intent. Once the views are bound, onCreate reads both extras, closes the
 * screen if the path is empty, and otherwise loads the image through PicassoUtil as either a
 * network or a local image.
 */
package com.qx.wz.qxwz.biz.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qx.wz.anno.AfterViews;
import com.qx.wz.anno.RootLayout;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.base.QxwzBaseActivity;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;

import uk.co.senab.photoview.PhotoView;

@RootLayout(R.layout.act_photoview_single)
public class PhotoViewSingleActivity extends QxwzBaseActivity {

    /**
     * Intent extra keys shared by the launch helpers and onCreate; PATH carries the image location
     * and TYPE carries TYPE_LOCAL or TYPE_NET.
     */
    public static final String INTENT_EXTRA_PATH = "INTENT_EXTRA_PATH";
    public static final String INTENT_EXTRA_TYPE = "INTENT_EXTRA_TYPE";

    public static final int TYPE_LOCAL = 10000;
    public static final int TYPE_NET = 10001;
    @BindView(R.id.iv_photo) PhotoView mView;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_center) TextView mTvTitle;



    @OnClick(R.id.fl_left)
    public void back(){
        finish();
    }


    @AfterViews
    void onCreate() {
    mTvTitle.setText(R.string.preview);
    mTvLeft.setVisibility(View.VISIBLE);
    Intent intent = getIntent();
    String train_img = intent.getStringExtra(INTENT_EXTRA_PATH);
    // With a null or empty path there is nothing to show, so the screen finishes and returns
    // before any load starts.
    if(TextUtils.isEmpty(train_img)){
        finish();
        return;
    }
    // A missing type defaults to TYPE_NET. A value that is neither constant loads nothing and
    // leaves the PhotoView empty.
    int type = intent.getIntExtra(INTENT_EXTRA_TYPE, TYPE_NET);
    if(TYPE_NET == type){
        PicassoUtil.loadFullImg(train_img,mView);
    }else if(TYPE_LOCAL == type){
        PicassoUtil.loadLocalFullImg(train_img,mView);
    }
    }

    public static void displayLocalImg(Context context, String localPath){
        // Passing a null transition view makes the three-argument overload take its plain-start
        // branch, with no shared-element animation.
        displayLocalImg(context,localPath,null);
    }
    public static void displayLocalImg(Context context, String localPath,View transitionView){
        Intent intent = new Intent(context, PhotoViewSingleActivity.class);
        intent.putExtra(INTENT_EXTRA_PATH,localPath);
        intent.putExtra(INTENT_EXTRA_TYPE,TYPE_LOCAL);
      // The scene transition is used only on API 21 or later and only when a view is given;
      // context is then cast to Activity, so it must be one in that case.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && ObjectUtil.nonNull(transitionView)){
          ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
              .makeSceneTransitionAnimation((Activity)context,transitionView,"");
          IntentUtil.startActivity(context,intent,optionsCompat.toBundle());
      }else{
          IntentUtil.startActivity(context,intent);
      }
    }

    /**
     * Starts without transition options, so a remote image never gets a shared-element animation.
     */
    public static void displayRemoteImg(Context context, String remotePath){
        Intent intent = new Intent(context, PhotoViewSingleActivity.class);
        intent.putExtra(INTENT_EXTRA_PATH,remotePath);
        intent.putExtra(INTENT_EXTRA_TYPE,TYPE_NET);

        IntentUtil.startActivity(context,intent);
    }



}
