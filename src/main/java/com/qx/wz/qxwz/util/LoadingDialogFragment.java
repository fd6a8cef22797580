/*
 * Builds a bare loading spinner: a ProgressBar in a FrameLayout on a plain dialog with no title.
 */
package com.qx.wz.qxwz.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The loading spinner that LoadingDialogHelper shows while a request runs. It cannot be closed by
 * the user; the helper dismisses it.
 */
public class LoadingDialogFragment extends DialogFragment {

    public LoadingDialogFragment() {
        // DialogFragment applies this flag to its dialog when it is shown, so the back key cannot
        // close the spinner; only a dismiss call removes it.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout content = new FrameLayout(requireContext());
        content.addView(new ProgressBar(requireContext()));
        dialog.setContentView(content);
        // The window can be null before the dialog is attached, so it is checked first.
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background and zero dim leave only the spinner visible, with the
            // screen behind it not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
