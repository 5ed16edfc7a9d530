/*
 * Shows a web page in an XWebView with a header title, an error view and a progress bar, driven by
 * the intent extras "title", "url", "isNeedBackBtn" and "from". The "from" value chooses how the
 * URL is built and whether the user's profile is fetched through getUserInfo; disposeMessage then
 * stores that reply into the login data kept by F. Page scripts call into the app through the
 * JSBridge object, which first passes every call to the framework and then opens another
 * ActWebInfo, a store page or a video screen for four method names. Link clicks load inside the
 * view only when their host matches the opening URL.
 */
package com.galdalix.expert.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.galdalix.frame.widget.view.XWebView;
import com.galdalix.frame.widget.webview.XMobileJSBridge;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能描述 :  WEB页面
 */
public class ActWebInfo extends XActivity {
    @ViewInject(R.id.index_viewhead)
    private XItemHeadLayout view_head;
    @ViewInject(R.id.ll_show_error)
    private LinearLayout ll_show_error;
    @ViewInject(R.id.xWebView)
    private XWebView xWebView;
    /**
     * Handed to the web view in initView so page loading progress is shown on it.
     */
    @ViewInject(R.id.progressbar)
    private ProgressBar progressBar;


    @Override
    protected void create(Bundle arg0) {
        setId("ActWebInfo");
        setContentView(R.layout.act_web_info);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        try {
            String title = getIntent().getStringExtra("title");
            String url = getIntent().getStringExtra("url");
            // The back button is wired by default; only an explicit false extra leaves the header
            // without it.
            boolean isNeedBack = getIntent().getBooleanExtra("isNeedBackBtn", true);
            String frommeet = getIntent().getStringExtra("from");
            view_head.setTitle(title);
            if (isNeedBack) {
                view_head.setBackClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActWebInfo.this.finish();
                    }
                });
            }

            // "frameShowAttach" loads the URL made full by F.getFullUrl, "health" loads it exactly
            // as passed, and any other value is first run through F.AutoPostUrl and then made
            // full.
            if (frommeet.equals("frameShowAttach")) {
                xWebView.loadUrl(F.getFullUrl(url));
            } else if (frommeet.equals("health")) {
                xWebView.loadUrl(url);
            } else {
                xWebView.loadUrl(F.getFullUrl(F.AutoPostUrl(url)));
            }

            // For these three "from" codes the user's profile is fetched again when the screen
            // opens; the reply is handled in disposeMessage.
            if ("050001".equals(frommeet) || "060001".equals(frommeet) || "020001".equals(frommeet)) {
                dataLoad(null);
            }
            // "JSBridge" is the name page scripts use to reach
            // MobileJSBridge.AndroidMobileJSBridge.
            xWebView.addJavascriptInterface(new MobileJSBridge(this), "JSBridge");
            xWebView.showProgressBar(progressBar);
            // When the error layout is shown, its callback retries by reloading the current page.
            xWebView.setLl_show_error(ll_show_error, new XCallbackListener() {
                @Override
                protected void callback(Object... obj) {
                    xWebView.reload();
                }
            });

            xWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only the site of the page this screen opened stays here, beside the JSBridge
                    if ((url.startsWith("http:") || url.startsWith("https:"))
                            && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(F.getFullUrl(getIntent().getStringExtra("url"))).getHost())) {
                        // Returning false lets the web view load the link itself. For example,
                        // with an opening URL on host A, an https link on host A stays here, while
                        // a link on host B or any tel: link falls through to the intent below.
                        return false;
                    }

                    // Otherwise allow the OS to handle other sites and things like tel, mailto, etc.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no installed app handles the link, the exception is logged and true is
                    // still returned, so the web view stays on its current page.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        LogUtils.error(ex);
                    }
                    return true;
                }
            });


        } catch (Exception ex) {
            LogUtils.error(ex);
        }
    }

    /**
     * Queues one getUserInfo request keyed by the current F.USERID; the types argument is not
     * used. The reply arrives in disposeMessage under that method name.
     */
    @Override
    public void dataLoad(int[] types) {
        loadData(new Updateone[]{
                // 获取用户信息
                new Updateone2json("getUserInfo",
                        new String[][]{
                                {"doctorId", "" + F.USERID},
                        }),
        });
    }

    @Override
    public void disposeMessage(Son son) throws Exception {

        // Only getUserInfo replies are handled, and son.build is cast to the LoginJson parsed for
        // that call.
        if (son.mgetmethod.equals("getUserInfo")) {
            if (son.build != null) {
                LoginJson person = (LoginJson) son.build;
                // On code "200" the saved login data is cleared, replaced with person.data and
                // read back so F holds the new values; any other code shows the server's message,
                // where appending "" turns a null message into the text "null".
                if (person.code.equals("200")) {
                    try {
                        F.clearLoginData(this);
                        F.savePersonalData(this, person.data);
                        F.getLoginData(this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    XMessage.alert(this, person.message + "");
                }
            }
        }
    }

    /**
     * Object exposed to page scripts; initView builds it with this activity as its context.
     */
    @SuppressLint("JavascriptInterface")
    public class MobileJSBridge {
        private Context context;

        public MobileJSBridge(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void AndroidMobileJSBridge(String methodName, String data, String callbackId) {
            // Calls are ignored when the bridge holds no Activity context.
            if (context == null || !(context instanceof Activity)) {
                return;
            }
            // 这里直接调用框架实现的方法
            XMobileJSBridge.frameMethod(xWebView, ActWebInfo.this, methodName, data, callbackId);

            // After the framework call, four method names also open a new screen, each reading
            // "url" from data parsed as a JSON object. The two ActWebInfo targets pass "from" as
            // "detail" or "discuss", so the new screen loads its URL through F.AutoPostUrl and
            // F.getFullUrl, and a missing "url" key leaves url null.
            if (methodName != null && methodName.equals("showMaterialDetail")) {        //材料助手详情
                if (!TextUtils.isEmpty(data)) {
                    String url = null;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("url")) {
                            url = jsonObject.getString("url");
                        }

                        Intent intent = new Intent();
                        intent.setClass(ActWebInfo.this, ActWebInfo.class);
                        intent.putExtra("title", getResources().getString(R.string.more_detail_help));           //材料助手详情
                        intent.putExtra("url", url);
                        intent.putExtra("from", "detail");
                        intent.putExtra("isNeedBackBtn", true);

                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (methodName != null && methodName.equals("showdiscussList")) {        //话题列表页面
                if (!TextUtils.isEmpty(data)) {
                    String url = null;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("url")) {
                            url = jsonObject.getString("url");
                        }

                        Intent intent = new Intent();
                        intent.setClass(ActWebInfo.this, ActWebInfo.class);
                        intent.putExtra("title", getResources().getString(R.string.all_discuss));            //全部话题
                        intent.putExtra("url", url);
                        intent.putExtra("from", "discuss");
                        intent.putExtra("isNeedBackBtn", true);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (methodName != null && methodName.equals("scoremall")) {              //积分商城
                // Unlike the two cases above, a parse failure here still opens ActStoreWeb_Order,
                // with url and title left empty.
                String url = "";
                String title = "";
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("url")) {
                            url = jsonObject.getString("url");
                        }
                        if (jsonObject.has("title")) {
                            title = jsonObject.getString("title");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setClass(ActWebInfo.this, ActStoreWeb_Order.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("from", "store");
                    startActivity(intent);
                }
            } else if (methodName != null && methodName.equals("playvideo")) {//播放视频
                if (!TextUtils.isEmpty(data)) {
                    String videoUrl = "";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("url")) {
                            videoUrl = jsonObject.getString("url");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only this log line shows the full URL; ActVideoShow receives the raw "url"
                    // value and parses it as given.
                    Log.d("videoUrl url ", F.getFullUrl(videoUrl));
                    Intent intent = new Intent();
                    intent.setClass(ActWebInfo.this, ActVideoShow.class);
                    intent.putExtra("url", videoUrl);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps through the web view's history and leaves the activity only
        // when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && xWebView.canGoBack()) {
            xWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getPageName() {
        return getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base class has run its own teardown.
        xWebView.destroy();
    }

    @Override
    public void disposeMsg(int code, Object msg) {
        super.disposeMsg(code, msg);
        // Message code 1 reloads the current page and then calls F.clearData.
        if (code == 1) {
            // 当前页面刷新
            xWebView.reload();
            F.clearData();
        }
    }
}
