/*
 * Shows a web page in the nested-scroll web view supplied by the base fragment, covered by a
 * "please wait" progress dialog. initView shows the dialog before the base view setup runs, then
 * captures the concrete web view. The dialog closes when progress reaches 100, when the base class
 * reports an error, or when the view is destroyed. Reloads and height changes act on the captured
 * view and do nothing before initView has run.
 */
package com.galdalix.expert.ameeting.view.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewGroup;

import com.common.base.R;
import com.common.base.base.base.BaseNestedScrollWebFragment;
import com.common.base.init.ResourceHelper;
import com.common.base.view.widget.webview.DZJNestedScrollWebView;

public class AMeetingInfoNestWebFragment extends BaseNestedScrollWebFragment {

    /**
     * Stores the URL in the arguments under the key "url"; this class does not read that key
     * itself.
     */
    public static AMeetingInfoNestWebFragment newInstance(String url) {
        AMeetingInfoNestWebFragment fragment = new AMeetingInfoNestWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getNoTitleLayoutRes() {
        return com.galdalix.expert.ameeting.R.layout.ameeting_nested_scroll_web_fragment;
    }

    private ProgressDialog progressDialog;


    @Override
    protected void onWebProgressChanged(int progress) {
        // Any progress below 100 leaves the dialog on screen.
        if (progress == 100) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onWebError() {
        dismissProgressDialog();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the progress, error
     * and destroy paths can each call it in any order.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getWebUrl() {
        return getCurrentUrl();
    }

    public void reloadWeb() {
        if (webView2 != null) {
            webView2.reload();
        }
    }

    private DZJNestedScrollWebView webView2;

    public void setWebViewHeight(int height) {
        // webView2 is null until initView has run, so an early call is ignored; the height is in
        // pixels, as Android layout params expect, and MATCH_PARENT or WRAP_CONTENT are accepted
        // too.
        if (webView2 == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = webView2.getLayoutParams();
        layoutParams.height = height;
        webView2.setLayoutParams(layoutParams);
    }

    public interface NestWebResultCallback {
        void onResult(boolean success);
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(ResourceHelper.getInstance().getString(R.string.please_waiting));
        // A tap outside the dialog does not close it, so it stays up until one of the dismiss
        // paths runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        super.initView();
        // This must follow super.initView, and the cast needs the base web view to be a
        // DZJNestedScrollWebView.
        webView2 = (DZJNestedScrollWebView)getIWebView().getWebView();
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // The page reloads after the base refresh, but the progress dialog is not shown again.
        reloadWeb();
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }
}
