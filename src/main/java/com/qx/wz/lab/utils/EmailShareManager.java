/*
 * Sends log files by email. doSend turns file paths into FileProvider content URIs, alert_edit
 * asks the user for an address in a dialog, and sendEmail builds an ACTION_SEND_MULTIPLE intent
 * with the files attached and opens an app chooser. Calls go in that order, and the process stops
 * with a toast when no file is left after filtering or the address field is empty. The single
 * instance holds no state, so each call works only on its arguments.
 */
package com.qx.wz.lab.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.qx.wz.base.AppToast;
import com.qx.wz.net.utils.CollectionUtil;
import com.qx.wz.utils.ObjectUtil;
import com.qx.wz.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;

/**
 * 分享邮箱功能
 */

public class EmailShareManager {
    /**
     * Created lazily by getInstance on first use and reused afterwards.
     */
    public static EmailShareManager instance;


    public static EmailShareManager getInstance() {

        if (ObjectUtil.isNull(instance)) {
            instance = new EmailShareManager();
        }

        return instance;
    }


    public void alert_edit(final Context context, final ArrayList<Uri> imageUris) {

        final EditText et = new EditText(context);

        new AlertDialog.Builder(context).setTitle("请输入您的邮箱").setIcon(android.R.drawable.sym_def_app_icon)

        .setView(et)

        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {

                // An empty field shows a toast and sends nothing; otherwise the trimmed text
                // becomes the recipient.
                if (et == null || et.getText() == null || TextUtils.isEmpty(et.getText().toString())) {

                    AppToast.showToast("email  is  null");

                }
                else {
                    sendEmail(context, et.getText().toString().trim(), imageUris);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);

            }

        }).show();

    }


    public void doSend(Context context, ArrayList<String> shareFileList) {
        ArrayList<Uri> files = getShareFiles(context, shareFileList);
        // Null or blank paths are dropped first, so a list made only of blank entries also ends
        // here.
        if (CollectionUtil.isEmpty(files)) {
            AppToast.showToast("请先选择您需要分享的文件");
            return;
        }
        alert_edit(context, files);
    }


    public void sendEmail(Context context, String to, ArrayList<Uri> files) {
        // The typed address goes to EXTRA_EMAIL and a fixed copy address goes to EXTRA_CC.
        String[] addressTo = new String[] {to};
        String addressCC [] = new String []{"logs@company.example"};
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, addressTo);
        intent.putExtra(Intent.EXTRA_CC, addressCC);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi：亲，附件是日志文件信息，请查收");
        intent.putExtra(Intent.EXTRA_SUBJECT, "App日志文件");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files); // 添加多项附件
        // Grants the receiving mail app read access to the content URIs in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setType("application/octet-stream");
        intent.setType("image/*");
        // Each setType replaces the type set before it, so the intent carries message/rfc822.
        intent.setType("message/rfc822");
        context.startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }


    private ArrayList<Uri> getShareFiles(Context context, ArrayList<String> shareFileList) {
        // Returns an empty list rather than null when the input is null or empty.
        ArrayList<Uri> files = new ArrayList<Uri>();
        if (shareFileList != null && shareFileList.size() > 0) {
            for (int i = 0; i < shareFileList.size(); i++) {
                if (StringUtil.isNotBlank(shareFileList.get(i))) {
                    // Blank paths are skipped; the rest become content URIs of the app's
                    // FileProvider without checking that the file exists.
                    files.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(shareFileList.get(i))));
                }
            }
        }
        return files;
    }

}
