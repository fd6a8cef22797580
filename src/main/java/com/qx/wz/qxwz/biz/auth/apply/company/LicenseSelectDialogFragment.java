package com.qx.wz.qxwz.biz.auth.apply.company;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 选择营业执照图片 (older way, replaced by ImagePickerManager): picks an image from the gallery
 * and hands its uri to the OnImgSelectListener (the target fragment, or the activity).
 */
public class LicenseSelectDialogFragment extends DialogFragment {

    private static final int REQUEST_PICK = 3001;

    private boolean picking;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"从相册选择", "取消"}, (dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        picking = true;
                        startActivityForResult(intent, REQUEST_PICK);
                    } else {
                        dismissAllowingStateLoss();
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (picking) {
            picking = false;
            return;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        OnImgSelectListener listener = listener();
        if (uri != null && listener != null) {
            listener.getImgFile(uri.toString());
        }
        dismissAllowingStateLoss();
    }

    private OnImgSelectListener listener() {
        if (getTargetFragment() instanceof OnImgSelectListener) {
            return (OnImgSelectListener) getTargetFragment();
        }
        if (getActivity() instanceof OnImgSelectListener) {
            return (OnImgSelectListener) getActivity();
        }
        return null;
    }

    public interface OnImgSelectListener {
        void getImgFile(String path);
    }
}
