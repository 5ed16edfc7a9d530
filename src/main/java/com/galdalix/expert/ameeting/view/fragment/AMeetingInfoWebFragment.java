/*
 * Shows a web page in the base fragment's DZJWebView behind a "please wait" progress dialog.
 * initView shows the dialog, lets the base class build its views, captures the web view and then
 * calls setupWebView. The dialog closes at progress 100, when the base class reports the page
 * loaded, or when the view is destroyed, whichever comes first. After that, each later dismiss
 * finds the dialog hidden and does nothing.
 */
package com.galdalix.expert.ameeting.view.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewGroup;

import com.common.base.R;
import com.common.base.base.base.BaseWebFragment;
import com.common.base.init.ResourceHelper;
import com.common.base.view.widget.webview.DZJWebView;

public class AMeetingInfoWebFragment extends BaseWebFragment {

    /**
     * Builds the fragment with the URL stored in its arguments under the key "url".
     */
    public static AMeetingInfoWebFragment newInstance(String url) {
        AMeetingInfoWebFragment fragment = new AMeetingInfoWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.galdalix.expert.ameeting.R.layout.ameeting_web_fragment;
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onProgressChanged(int newProgress) {
        if (newProgress == 100) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onPageLoaded() {
        // This can fire before progress reaches 100, so the dialog may close here rather than in
        // onProgressChanged.
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the base teardown, so a showing dialog does not outlive
        // the fragment's view.
        dismissProgressDialog();
        super.onDestroyView();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String getWebUrl() {
        return getCurrentUrl();
    }

    public void reloadWeb() {
        // webView is null until initView sets it, so reloads and height changes requested earlier
        // are ignored.
        if (webView != null) {
            webView.reload();
        }
    }

    private DZJWebView webView;

    public void setWebViewHeight(int height) {
        if (webView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = height;
        webView.setLayoutParams(layoutParams);
    }

    public interface WebResultCallback {
        void onResult(boolean success);
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(ResourceHelper.getInstance().getString(R.string.please_waiting));
        progressDialog.setCanceledOnTouchOutside(false);
        // A tap outside the dialog does not close it.
        progressDialog.show();

        super.initView();
        // This must come after super.initView, which builds the web view that is cast here to
        // DZJWebView; setupWebView is called only once this field is set.
        webView = (DZJWebView)getIWebView().getWebView();

        setupWebView();
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // The page reloads after the base refresh, but the progress dialog is not shown again.
        reloadWeb();
    }
}
