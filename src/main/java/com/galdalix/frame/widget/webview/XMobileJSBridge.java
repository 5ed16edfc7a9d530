/*
 * Dispatches calls from page script to native UI by methodName, with the arguments passed as a
 * JSON string in param. Loading toasts, alerts, messages and confirmations go through Toast and
 * XMessage, and frameShowConfirm answers by loading javascript:callbackName(0) or (1) into the
 * same WebView. frameShowAttach sends documents to XMobileJSBridgeMethod, opens videos and links
 * in app screens, and hands anything else to the system viewer. Unknown names do nothing, and
 * malformed JSON is printed and otherwise ignored.
 */
package com.galdalix.frame.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActVideoShow;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.utils.StringUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.mdx.mobile.log.MLog;

import org.json.JSONException;
import org.json.JSONObject;

public class XMobileJSBridge {

    public static void frameMethod(final WebView webview, final Context context, String methodName, String param, final String callbackName) {

        // The two loading checks are separate ifs ahead of the else-if chain, so they are tested
        // on every call; frameShowLoading only shows a short toast.
        if (methodName != null && methodName.equals("frameShowLoading")) {
            Toast.makeText(context, "加载中...", Toast.LENGTH_SHORT).show();
        }

        if (methodName != null && methodName.equals("frameDismissLoading")) {

        }

        if (methodName != null && methodName.equals("frameShowAlert")) {
            // Each branch below needs a non-empty param; an empty one skips the branch without any
            // feedback.
            if (!TextUtils.isEmpty(param)) {
                try {

                    // A JSONException from the parse or any getString skips the rest of that
                    // branch.
                    JSONObject jsonObject = new JSONObject(param);

                    Log.d("frameShowAlert  param", param);

                    // type is only logged and does not change which dialog is shown.
                    if (jsonObject.has("type")) {

                        MLog.E(jsonObject.getString("type"));


                    }

                    if (jsonObject.has("message")) {
                        // XMessage.alert gets only the message text, and nothing reports back to
                        // the page.
                        XMessage.alert(context, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (methodName != null && methodName.equals("showMessage")) {
            if (!TextUtils.isEmpty(param)) {
                try {

                    JSONObject jsonObject = new JSONObject(param);

                    // showMessage reads the key msg, whereas frameShowMsg reads message.
                    if (jsonObject.has("msg")) {
                        String msg = jsonObject.getString("msg");
                        XMessage.msg(context, msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (methodName != null && methodName.equals("frameShowMsg")) {
            if (!TextUtils.isEmpty(param)) {
                try {

                    JSONObject jsonObject = new JSONObject(param);

                    if (jsonObject.has("type")) {

                        MLog.E(jsonObject.getString("type"));


                    }

                    if (jsonObject.has("message")) {

                        XMessage.msg(context, jsonObject.getString("message"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (methodName != null && methodName.equals("frameShowConfirm")) {
            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // Without a message key no dialog appears and the page callback is never
                    // called.
                    if (jsonObject.has("message")) {

                        String message = jsonObject.getString("message");

                        // Cancel reports 0 and OK reports 1; with callbackName "onConfirm",
                        // pressing OK loads javascript:onConfirm(1).
                        XMessage.confirm(context, jsonObject.getString("message"), "取消", new XCallbackListener() {

                            @Override
                            protected void callback(Object... obj) {
                                webview.loadUrl("javascript:" + callbackName + "(0)");

                            }
                        },

                                "确定", new XCallbackListener() {

                                    @Override
                                    protected void callback(Object... obj) {

                                        webview.loadUrl("javascript:" + callbackName + "(1)");

                                    }
                                });


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        } else if (methodName != null && methodName.equals("frameShowAttach")) {

            if (!TextUtils.isEmpty(param)) {
                try {
                    JSONObject jsonObject = new JSONObject(param);
                    // fileType defaults to "" so the toLowerCase calls below need no null check.
                    String fileType = "";
                    String srcUrl = null;
                    String title = null;
                    if (jsonObject.has("fileType")) {
                        fileType = jsonObject.getString("fileType");
                        LogUtils.debug("fileType:" + fileType);
                    }
                    if (jsonObject.has("srcUrl")) {
                        srcUrl = jsonObject.getString("srcUrl");
                        LogUtils.debug("srcUrl:" + srcUrl);
                    }
                    if (jsonObject.has("title")) {
                        title = jsonObject.getString("title");
                        LogUtils.debug("title:" + title);
                    }
                    //如果是文档类
                    if (StringUtils.isHas(new String[]{"pdf", "doc", "ppt"}, fileType.toLowerCase())) {
                        // Documents get both the full URL for the download and the raw srcUrl,
                        // from which the file name is taken.
                        XMobileJSBridgeMethod.nextOperation(context, F.getFullUrl(srcUrl), srcUrl, title, fileType);
                        //如果是视频播放
                    } else if ("video".equals(fileType.toLowerCase())) {
                        // The video and link screens receive srcUrl as given, unlike the document
                        // and fallback paths, which expand it with F.getFullUrl.
                        Intent intent = new Intent(context, ActVideoShow.class);
                        intent.putExtra("url", srcUrl);

                        context.startActivity(intent);
                        //如果是网页
                    } else if ("link".equals(fileType.toLowerCase())) {
                        Intent intent = new Intent(context, ActWebInfo.class);
                        intent.putExtra("url", srcUrl);
                        // Link pages get a fixed title from resources rather than the title key,
                        // plus a back button and from set to frameShowAttach.
                        intent.putExtra("title", context.getResources().getString(R.string.web_link));
                        intent.putExtra("isNeedBackBtn", true);
                        intent.putExtra("from", "frameShowAttach");
                        context.startActivity(intent);
                    } else {
                        // Any other type is handed to whichever app handles ACTION_VIEW for the
                        // full URL.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(F.getFullUrl(srcUrl));
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
