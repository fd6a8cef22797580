/*
 * Drives the FPS report screen: initView binds the title bar and ListView, onDataCallBack shows
 * the presenter's list through FpsListAdapter, and tapping a row opens DetailActivity with that
 * bean. The right title button shares the beans checked in the adapter by email. doSend builds
 * FileProvider URIs for them, alert_edit asks for an address, and sendEmail hands an
 * ACTION_SEND_MULTIPLE intent to a chooser. After each callback, mList and the adapter hold the
 * same list reference.
 */
package com.qx.wz.lab.fps.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.qx.wz.base.AppToast;
import com.qx.wz.fps.ScreenShotBean;
import com.qx.wz.lab.R;
import com.qx.wz.lab.fps.detail.DetailActivity;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.IntentUtil;
import com.qx.wz.utils.ObjectUtil;

import java.io.File;
import java.util.ArrayList;

public class FpsListView extends FpsListContract.View {
    private ListView mListView;
    protected ArrayList<ScreenShotBean> mList = new ArrayList<>();
    protected FpsListAdapter mAdapter;
    private FpsListPresent mPresent;
    private TextView tv_left,tv_center,tv_right,tv_delete,tv_share;
    private View mView;

    /**
     * Only stores references; widgets are looked up later in initView, which the presenter's
     * subscribe triggers.
     */
    public FpsListView(Context context, View view, FpsListPresent present) {
        this.mContext = context;
        this.mPresent = present;
        this.mView = view;
    }

    @Override
    public void initView() {
        mListView = (ListView) mView.findViewById(R.id.lv_list);
        tv_left = (TextView) mView.findViewById(R.id.tv_left);
        tv_right = (TextView) mView.findViewById(R.id.tv_right);
        tv_center = (TextView) mView.findViewById(R.id.tv_center);
        tv_delete=(TextView) mView.findViewById(R.id.tv_delete);
        tv_share=(TextView) mView.findViewById(R.id.tv_share);
        tv_right.setText("分享");
        tv_center.setText("FPS检测报告");


        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSend();
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context is the hosting FpsListActivity; with any other
                // context the click has no effect.
                if (ObjectUtil.nonNull(mContext) && mContext instanceof FpsListActivity) {
                    ((FpsListActivity) mContext).finish();
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, DetailActivity.class);
                // Passes the bean itself as a parcelable under "key_detail", the key
                // DetailActivity reads. position indexes mList, the same list the adapter shows.
                intent.putExtra("key_detail", mList.get(position));
                IntentUtil.startActivity(mContext,intent);
            }
        });
    }

    @Override
    public void onDataCallBack(ArrayList<ScreenShotBean> list) {
        mList = list;
        // A null or empty list hides the ListView entirely instead of showing zero rows.
        if (CollectionUtil.isEmpty(mList)) {
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
        }
        // The adapter is created once, on the first callback. Later reloads swap its list and call
        // notifyDataSetChanged, so the ListView redraws while the adapter's checked beans remain.
        if (ObjectUtil.isNull(mAdapter)) {
            mAdapter = new FpsListAdapter(mContext, mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setList(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void alert_edit(ArrayList<Uri>  picList) {//弹出编辑框

        final EditText et = new EditText(mContext);
        new AlertDialog.Builder(mContext).setTitle("请输入您的邮箱").setIcon(
                android.R.drawable.sym_def_app_icon).setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Only a non-empty entry is sent, in trimmed form; otherwise a toast is
                        // shown and the chosen URIs are dropped.
                        if (et != null && et.getText() != null &&
                                !TextUtils.isEmpty(et.getText().toString())) {
                            sendEmail(et.getText().toString().trim(),picList);
                        } else {
                            AppToast.showToast("email  is  null");
                        }
                    }
                }).show();
    }

    private void doSend() {//发送信息

        ArrayList<Uri> imageUris=getShareFiles();

        // With no checked rows, or before any data callback, the list is empty, so the toast asks
        // the user to select files and no dialog opens.
        if(CollectionUtil.isEmpty(imageUris)){
            AppToast.showToast("请先选择您需要分享的文件");
            return;
        }

        alert_edit(imageUris);//选择邮箱等信息
    }

    private void sendEmail(String email,ArrayList<Uri>  picList) { //发送邮件操作

        // ACTION_SEND_MULTIPLE lets EXTRA_STREAM carry every selected screenshot as a separate
        // content URI.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);//发送多附件的intent
        String[] emailReciever = new String[]{email};//邮件接收者---接受者

        String[] emailCC = new String[]{"reports@mail.example"};//邮件抄送者

        intent.putExtra(Intent.EXTRA_EMAIL, emailReciever);//设置邮件地址
        intent.putExtra(Intent.EXTRA_CC, emailCC);//设置抄送人地址
        intent.putExtra(Intent.EXTRA_TEXT, "Hi："+"亲，附件是日志文件信息，请查收");
        intent.putExtra(Intent.EXTRA_SUBJECT, "App日志文件");
        // 添加图片附件
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, picList);//添加附件,附件为content类型
        // Grants the receiving mail app read access to the content URIs in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/octet-stream");
        intent.setType("image/*");
        intent.setType("message/rfc822");
        mContext.startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }

    private ArrayList<Uri> getShareFiles() {
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        // Before the first onDataCallBack the adapter is null and the result is an empty list.
        if (ObjectUtil.nonNull(mAdapter)) { //分享的是多个文件的信息

            ArrayList<ScreenShotBean> checkList = mAdapter.getChekList();//获取选定的文件信息
            if (checkList != null && checkList.size() > 0) {
                for (int index = 0; index < checkList.size(); ++index) {
                    // Each checked bean becomes a content URI of the app's FileProvider for its
                    // picture path, in the order of the checked list.
                    imageUris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(checkList.get(index).getPicPath())));
                }
            }

        }
        return imageUris;
    }
}
