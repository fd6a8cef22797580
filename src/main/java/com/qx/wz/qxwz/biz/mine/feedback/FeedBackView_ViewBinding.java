/*
 * Binds FeedBackView's four form views by id and hooks the type row and the submit button to
 * goFeedBackDialog and goSubmit. unbind clears the fields and removes both listeners. Every lookup
 * is required, so a layout lacking any of these ids fails at bind time, with the quoted name in
 * the message. The caller supplies the root view to search.
 */
package com.qx.wz.qxwz.biz.mine.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qx.wz.qxwz.R;
import com.qx.wz.qxwz.biz.mine.createorder.view.ChooseImgsBlockView;
import com.qx.wz.qxwz.biz.mine.view.EditCountView;

public class FeedBackView_ViewBinding implements Unbinder {
  private FeedBackView target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View llSelectedFeedbackView;

  private View btnSubmitView;

  @UiThread
  public FeedBackView_ViewBinding(final FeedBackView target, View source) {
    this.target = target;

    target.mChooseImgCV = Utils.findRequiredViewAsType(source, R.id.imgs_view, "field 'mChooseImgCV'", ChooseImgsBlockView.class);
    target.mTvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tv_feedback_type, "field 'mTvFeedbackType'", TextView.class);
    target.mEtFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.et_feedback_title, "field 'mEtFeedbackTitle'", EditText.class);
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditCountView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_selected_feedback, "method 'goFeedBackDialog'");
    llSelectedFeedbackView = view;
    // The debouncing listener suppresses quick repeated taps, so a fast double tap calls
    // goFeedBackDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFeedBackDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'goSubmit'");
    btnSubmitView = view;
    // With debouncing, a fast double tap reaches goSubmit once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackView target = this.target;
    // A second unbind throws. target is cleared first so that the repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseImgCV = null;
    target.mTvFeedbackType = null;
    target.mEtFeedbackTitle = null;
    target.mEtFeedbackContent = null;

    // The listeners are removed so that the buttons no longer call into the target after unbind.
    llSelectedFeedbackView.setOnClickListener(null);
    llSelectedFeedbackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
