/*
 * Shows a bottom-aligned dialog for taking part in a research item, in one of two modes chosen at
 * construction. In project mode, a web view loads a project page whose URL is built from the
 * bean's project code and doctor project number. Otherwise the native content is shown instead,
 * and its submit button hands the bean to the registered OnSubmitListener and then closes the
 * dialog. Each mode also picks its own rounded background for the main layout.
 */
package com.galdalix.expert.re.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.constants.ShareUrls;
import com.common.base.base.base.RichTextWebView;
import com.common.base.model.ReResearchListBean;
import com.common.base.view.base.BaseDialog;
import com.galdalix.expert.re.R;

/**
 * re研究 参与弹出
 */
public class ReResearchDialog extends BaseDialog implements View.OnClickListener {

  private ImageView closeView;
  public RichTextWebView webView;
  private TextView submitView;
  private LinearLayout contentLayout;
  private RelativeLayout mainLayout;
  private Context context;
  private Activity activity;

  private ReResearchListBean bean;
  private OnSubmitListener listener;
  /**
   * 是否为项目模式
   */
  private boolean isProjectMode;

  public ReResearchDialog(Context context, Activity activity, ReResearchListBean bean, boolean isProjectMode) {
    super(context);
    this.context = context;
    this.activity = activity;
    this.bean = bean;
    this.isProjectMode = isProjectMode;
  }

  public ReResearchDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  @Override
  public float[] getSizeRatio() {
    // Project mode keeps the base dialog's ratios; the other mode uses the fixed pair 0.8 and 0.3.
    return isProjectMode ? super.getSizeRatio() : new float[]{0.8f, 0.3f};
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  public int getLayoutId() {
    return R.layout.re_research_dialog;
  }


  @Override
  protected void initViews() {
    super.initViews();
    submitView = rootView.findViewById(R.id.tv_to_submit);
    closeView = rootView.findViewById(R.id.iv_close);
    webView = rootView.findViewById(R.id.web_view);
    contentLayout = rootView.findViewById(R.id.lly_content);
    mainLayout = rootView.findViewById(R.id.rly_main);
    closeView.setOnClickListener(this);
    // The value is filled from whichever drawable the mode picks, and its resourceId becomes the
    // main layout's background at the end of this method.
    TypedValue value = new TypedValue();
    if (isProjectMode) {
      context.getResources().getValue(R.drawable.common_bg_10dp_tl_tr_radius_while, value, false);
      webView.bindActivity(activity);
      webView.setFocusable(true);
      webView.setFocusableInTouchMode(true);
      // The format string receives the project code first and the doctor project number second, so
      // the bean must be non-null in this mode.
      String url = String.format(ShareUrls.ReProject.projectUrl, bean.projectCode, bean.doctorProjectNumber);
      webView.loadUrl(url);
      webView.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
    } else {
      context.getResources().getValue(R.drawable.common_shape_radius_10_white, value, false);
      webView.setVisibility(View.GONE);
      contentLayout.setVisibility(View.VISIBLE);
      // The submit listener is only attached in this mode, so the submit branch of onClick is
      // reachable only when the dialog is not in project mode.
      submitView.setOnClickListener(this);
    }

    mainLayout.setBackgroundResource(value.resourceId);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_to_submit) {
      // The listener gets the same bean the dialog was built with, and the dialog is dismissed
      // after the callback returns.
      listener.onSubmit(bean);
      dismiss();
    } else if (v.getId() == R.id.iv_close) {
      dismiss();
    }
  }

  /**
   * Stores the callback used by the submit button; it needs to be set before the user taps submit.
   */
  public void setOnClickListener(OnSubmitListener listener) {
    this.listener = listener;
  }

  public interface OnSubmitListener {
    void onSubmit(ReResearchListBean bean);
  }

  @Override
  public void show() {
    super.show();
  }
}
