/*
 * Shows one recorded FPS screenshot with its stack trace, and offers delete and share actions. The
 * ScreenShotBean arrives as the "key_detail" parcelable extra that the list screen puts on the
 * intent. Deleting removes the bean from ScreenShotManager and finishes this screen, and the list
 * screen reloads from the manager in its onResume. Sharing asks for an address in a dialog. It
 * then hands an email intent, with the screenshot attached as a FileProvider content URI, to a
 * chooser.
 */
package com.qx.wz.lab.fps.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewOnlyActivity;
import com.qx.wz.base.AppToast;
import com.qx.wz.base.BaseActivity;
import com.qx.wz.bitmap.picasso.PicassoUtil;
import com.qx.wz.fps.ScreenShotBean;
import com.qx.wz.fps.ScreenShotManager;
import com.qx.wz.lab.R;
import com.qx.wz.lab.utils.LabDialogUtil;
import com.qx.wz.utils.DialogListener;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.SharedUtil;

import java.io.File;
import java.util.ArrayList;

public class DetailActivity extends BaseActivity {
    private Context mContext;
    private View mView;
    private ImageView iv_screenshot;
    private TextView tv_left;
    private TextView tv_center;
    private TextView tv_delete;//删除按钮
    private TextView tv_share;//分享按钮
    private TextView tv_stacktrace;//线程信息
    /**
     * Set once from the launching intent in initalData; doDelete and sendEmail act on this same
     * instance.
     */
    private ScreenShotBean mScreenShotBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail);
        mContext = this;
        initialView();
        // initialView must run first, because initalData writes into iv_screenshot and
        // tv_stacktrace, which stay null until they are found there.
        initalData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initialView() {
        mView = findViewById(R.id.view);
        iv_screenshot=(ImageView)findViewById(R.id.iv_screenshot);
        tv_stacktrace=(TextView)findViewById(R.id.tv_stacktrace);
        // The title bar widgets are looked up inside mView, the included bar, rather than through
        // the activity root.
        tv_left = (TextView) mView.findViewById(R.id.tv_left);
        tv_center = (TextView) mView.findViewById(R.id.tv_center);
        tv_delete=(TextView) mView.findViewById(R.id.tv_delete);
        tv_share=(TextView) mView.findViewById(R.id.tv_share);
        tv_center.setText("FPS详情页面");

        //设置iimageview控件的高度和款度
        int height = SharedUtil.getScreenHeight() * 1 / 2;
        // The image is half the screen height and keeps the screen's aspect ratio. Multiplying
        // before dividing avoids truncation: a 1080x1920 screen gives height 960 and width
        // 1080*960/1920 = 540.
        int wedth = SharedUtil.getScreenWidth() * height / SharedUtil.getScreenHeight();

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(wedth, height);

        iv_screenshot.setLayoutParams(layoutParams);
        iv_screenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.this.finish();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {//删除的按钮
            @Override
            public void onClick(View v) {
                doDelete();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
    }

    private void initalData() {
        // Reads the bean that FpsListView put under this key; both sides must use the same key
        // string.
        mScreenShotBean = getIntent().getParcelableExtra("key_detail");
        // Loads the picture from its local file path through PicassoUtil into the resized image
        // view.
        PicassoUtil.loadLocalFullImg(mScreenShotBean.getPicPath(),iv_screenshot);
        tv_stacktrace.setText(mScreenShotBean.getStackTrace());
    }

    private void doDelete() {
        // Removal and finish run inside the DialogListener's afterDilog callback, so nothing is
        // removed until LabDialogUtil invokes it for this prompt.
        LabDialogUtil.dialog("确定要删除吗",DetailActivity.this, new DialogListener() {
            @Override
            public void afterDilog() {
                // Removes the bean from the shared ScreenShotManager store. Finishing afterwards
                // returns to FpsListActivity, whose onResume reloads the list without this bean.
                ScreenShotManager.removeElement(mScreenShotBean);
                DetailActivity.this.finish();
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////
    ///////////////////////点击图片显示大图///////////////////////////////////////////////////
    private void doClickImageview() {//点击大图
        if (ObjectUtil.nonNull(mScreenShotBean)) {
            ArrayList<ImageItem> datas = new ArrayList<>();
            ImageItem imageItem = new ImageItem();
            imageItem.path = mScreenShotBean.getPicPath();
            imageItem.addTime = mScreenShotBean.getTime();
            imageItem.name=mScreenShotBean.getPicName();
            //时间戳(需要转化)
            imageItem.addTime=mScreenShotBean.getTime();//获取创建的时间
            datas.add(imageItem);
            ImagePicker imagePicker = ImagePicker.getInstance();
            Intent intent = new Intent(mContext, ImagePreviewOnlyActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, datas);
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            IntentUtil.startActivity(mContext,intent);

        }
    }

    public void doShare() {//分享
        // The EditText is final so the button callback can read what the user typed when the
        // positive button is pressed.
        final EditText et = new EditText(mContext);
        new AlertDialog.Builder(mContext).setTitle("请输入您的邮箱").setIcon(
                android.R.drawable.sym_def_app_icon).setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Only a non-empty entry is sent, in trimmed form; an empty field shows a
                        // toast and starts no intent.
                        if (et != null && et.getText() != null &&
                                !TextUtils.isEmpty(et.getText().toString())) {
                            sendEmail(et.getText().toString().trim());
                        } else {
                            AppToast.showToast("email  is  null");
                        }
                    }
                }).show();
    }

    private void sendEmail(String email) { //发送邮件操作
        //获得图片路径
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        // The attachment list holds at most one content URI of the app's FileProvider, built from
        // the bean's picture path.
        if(ObjectUtil.nonNull(mScreenShotBean)) {
            String path = mScreenShotBean.getPicPath();
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared for the app. FileProvider.getUriForFile throws IllegalArgumentException
            // when the file lies outside the provider's configured paths.
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(path));
            imageUris.add(uri);
        }

        // ACTION_SEND_MULTIPLE is used so EXTRA_STREAM can carry an ArrayList of URIs, which here
        // holds zero or one entry.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);//发送多附件的intent
        String[] emailReciever = new String[]{email};//邮件接收者---接受者

        // Every share from this screen is also copied to this fixed recipient.
        String[] emailCC = new String[]{"reports@mail.example"};//邮件抄送者

        intent.putExtra(Intent.EXTRA_EMAIL, emailReciever);//设置邮件地址
        intent.putExtra(Intent.EXTRA_CC, emailCC);//设置抄送人地址
        // The body appends the bean's toString so the recorded details travel with the screenshot.
        intent.putExtra(Intent.EXTRA_TEXT, "Hi："+"亲，附件是日志文件信息，请查收\n\n"+mScreenShotBean.toString());
        intent.putExtra(Intent.EXTRA_SUBJECT, "App日志文件");
        // 添加图片附件
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);//添加附件,附件为content类型
        // Grants the chosen mail app read access to the content URI; without it that app could not
        // open the attachment.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/octet-stream");
        intent.setType("image/*");
        intent.setType("message/rfc822");
        // The chooser lets the user pick the mail client; startActivity runs on mContext, which is
        // this activity.
        Intent chooser = Intent.createChooser(intent, "Choose Email Client");
        mContext.startActivity(chooser);
    }
}
