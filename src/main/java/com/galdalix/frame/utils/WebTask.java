/*
 * Abstract AsyncTask base for one HTTP call. It is run with a URL and an optional body, and
 * subclasses supply onSuccess. onPreExecute may show a spinner on the UI thread. doInBackground
 * picks the GET, POST or PUT call from the task type and returns the response. onPostExecute then
 * routes on the status code and dismisses the spinner, keeping the dialog field shared between
 * those two steps.
 */
package com.galdalix.frame.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.Toast;

import com.galdalix.expert.activity.login.ActLogin;
import com.galdalix.expert.activity.login.ActUnLogin;
import com.galdalix.expert.utils.HttpRequester;

import java.io.UnsupportedEncodingException;

/**
 * @description web异步请求的基类
 */
public abstract class WebTask extends
        AsyncTask<String, Void, HttpRequester.Response> {
    /**
     * Selects which HttpRequester method doInBackground calls.
     */
    public enum TaskType {
        Get, Post, Put
    }

    /**
     * 进行网络请求的上下文环境
     */
    private Context cxt;

    /**
     * 任务类型
     */
    private TaskType type;

    private HttpRequester requester = new HttpRequester();

    /**
     * 进度圈
     */
    private ProgressDialog progressDialog;

    /**
     * 是否显示进度圈
     */
    private boolean showProgressBar = true;

    /**
     * Shorter constructors default to Get and to showing the spinner.
     */
    public WebTask(Context cxt) {
        this(cxt, TaskType.Get, true);
    }

    public WebTask(Context cxt, boolean showProgressBar) {
        this(cxt, TaskType.Get, showProgressBar);
    }

    public WebTask(Context cxt, TaskType type) {
        this(cxt, type, true);
    }

    public WebTask(Context cxt, TaskType type, boolean showProgressBar) {
        this.cxt = cxt;
        this.type = type;
        this.showProgressBar = showProgressBar;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        // Only an Activity context gets a dialog; otherwise progressDialog stays null, which
        // onPostExecute checks.
        if (showProgressBar && cxt instanceof Activity) {
            Activity activity = (Activity) cxt;
            // 如果已经销毁了就不再显示进度圈
            if (activity.isFinishing())
                return;
            progressDialog = new ProgressDialog(cxt);
            // 去掉系统的标题
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touching outside does not close the dialog; only onPostExecute dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("请求网络中...");
            progressDialog.show();
        }

    }

    @Override
    protected HttpRequester.Response doInBackground(String... params) {
        // params[0] is the required URL and params[1] the optional body; further params are
        // ignored. A null or empty URL throws on the background thread.
        String url = params[0];
        if (url == null || url.length() <= 0) {
            throw new IllegalArgumentException("Invalid null URL");
        }

        // 提交的数据包
        String jsonStr = "";
        if (params.length > 1)
            jsonStr = params[1];

        HttpRequester.Response resp = null;
        switch (type) {
            case Get:
                // The body string is also passed on GET, and it is empty when no second param was
                // given.
                resp = new HttpRequester().getRequest(url, jsonStr);
                break;
            case Post:
                try {
                    resp = new HttpRequester().postRequest(url, jsonStr);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case Put:
                resp = new HttpRequester().putRequest(url, jsonStr);
                break;
        }

        return resp;
    }

    @Override
    protected void onPostExecute(HttpRequester.Response resp) {

        // Example routes: 204 calls onSuccess with the body; 401 reports failure and opens
        // ActLogin; 503 reports failure and opens ActUnLogin; 404 only reports failure.
        int status = resp.getCode();
        try {
            if (status >= 200 && status < 300) {
                onSuccess(resp.getResult());
            } else if (status == 401) {
                onFailure("认证失败，请重新登录");
                cxt.startActivity(new Intent(cxt, ActLogin.class));
            } else if (status >= 500) {
                onFailure("服务器内部错误，code=" + status);
                cxt.startActivity(new Intent(cxt, ActUnLogin.class));
            } else {
                onFailure("网络请求失败，code=" + status);
            }
        } finally {
            // Runs in finally, so the dialog is dismissed even if onSuccess or onFailure throws.
            if (showProgressBar && progressDialog != null) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * The default shows a short Toast; subclasses may override it.
     */
    protected void onFailure(String message) {
        Toast.makeText(cxt, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gets the response body text for 2xx statuses, called from onPostExecute on the UI thread.
     */
    protected abstract void onSuccess(String jsonstr);
}
