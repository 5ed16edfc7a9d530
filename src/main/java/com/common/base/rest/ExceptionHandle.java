/*
 * Turns any throwable from a network call into a ResponseThrowable with a numeric code and a
 * user-facing message taken from string resources; BaseSubscriber reads both. HTTP errors and the
 * three sign-key server errors are also sent to Sentry with request details or the key version.
 * The instanceof chain is ordered: ConnectException, SSLHandshakeException and
 * UnknownHostException are all IOExceptions, and the canceled test must come before the general
 * IOException branch, so moving a branch down would hide the more specific ones.
 */
package com.common.base.rest;

import android.text.TextUtils;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.model.BaseResponse;
import com.common.base.util.SignKeyUtil;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.GsonUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.gson.JsonParseException;

import org.jetbrains.annotations.NotNull;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Collections;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    private static final int UNAUTHORIZED = 401; //权限错误，需要实现登录操作
    private static final int FORBIDDEN = 403; //服务器已经理解请求，但是拒绝执行它
    private static final int NOT_FOUND = 404; //请求失败，请求所希望得到的资源未被在服务器上发现
    public static final int REQUEST_TIMEOUT = 408; //请求超时
    private static final int INTERNAL_SERVER_ERROR = 500; //服务器内部错误
    private static final int BAD_REQUEST = 400;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503; //服务器故障
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * These three codes also appear in BaseSubscriber, which passes them through with the server's
     * message.
     */
    private static final int SIGN_KEY_INVALID = 125000418;//signkey不正确
    private static final int SIGN_FORBIDDEN = 125000403;//该设备未注册

    private static final int SIGN_UNAUTHORIZED = 125000401;//设备未授权

    /**
     * Falls back to data_exception unless the error body is JSON with a non-null msg; a body
     * starting with "<!", like an HTML page, is skipped. string() consumes the body, so it can be
     * read only once.
     */
    private static String parseServerMessage(Throwable e) {
        String message = AppConfigStore.getInstance().getResString(R.string.data_exception);
        try {
            String errorStr = ((HttpException) e).response().errorBody().string();
            if (!errorStr.startsWith("<!")) {
                BaseResponse errorRes = GsonUtils.fromJson(errorStr, BaseResponse.class);
                if (errorRes != null && errorRes.msg != null) {
                    message = errorRes.msg;
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return message;
    }

    /**
     * Writes the body into an Okio buffer and decodes it as UTF-8, so binary bodies come out as
     * garbled text.
     */
    private static String readRequestBody(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        String message;
        int code;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Collects the status code, request line, body params and message into one text used
            // only for the Sentry event.
            final StringBuilder builder = new StringBuilder();
            builder.append("Code:").append(httpException.code()).append(" ");
            // Each link of response, raw response and request is null-checked before use.
            if (httpException.response() != null && httpException.response().raw() != null && httpException.response().raw().request() != null) {
                builder.append("Body:").append(httpException.response().raw().request().toString());
                if (httpException.response().raw().request().body() != null) {
                    try {
                        builder.append("\nParams:").append(readRequestBody(httpException.response().raw().request().body()));
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                builder.append(" ");
            }
            if (!StringUtils.isEmpty(httpException.getMessage())) {
                builder.append("Message:").append(httpException.getMessage()).append(" ");
            }
            // The fingerprint is the full request URL, so Sentry groups these events per URL, and
            // URLs that differ only in their query strings form separate groups.
            Sentry.captureException(new DzjNetException(builder.toString()), new ScopeCallback() {
                @Override
                public void run(@NotNull IScope scope) {
                    if (httpException.response() != null && httpException.response().raw() != null && httpException.response().raw().request() != null) {
                        scope.setFingerprint(Collections.singletonList(httpException.response().raw().request().url().toString()));
                    }
                }
            });
            LogUtils.error(httpException.code() + "------" + httpException.getMessage());
            reportNetworkError("network_error_other", AppConfigStore.getInstance().getResString(R.string.wrong) + httpException.getMessage());
            // Every HTTP error starts as code 1003; only 401 replaces it with 2114, which
            // BaseSubscriber shows as its own notice.
            ex = new ResponseThrowable(e, ErrorCode.HTTP_ERROR);
            message = AppConfigStore.getInstance().getResString(R.string.data_exception);
            // The status drives only the switch and is not stored on ex, e.g. a 404 gives ex.code
            // 1003 with the access_resource_not_exist message.
            code = httpException.code();
            switch (code) {
                case BAD_REQUEST://400
                    message = parseServerMessage(e);
                    break;
                case UNAUTHORIZED://401
                    message = AppConfigStore.getInstance().getResString(R.string.session_overdue_tip);
                    ex = new ResponseThrowable(e, 2114);
                    break;
                case FORBIDDEN://403
                    message = AppConfigStore.getInstance().getResString(R.string.deny_access);
                    break;
                case NOT_FOUND://404
                    message = AppConfigStore.getInstance().getResString(R.string.access_resource_not_exist);
                    break;
                case REQUEST_TIMEOUT://408
                    message = AppConfigStore.getInstance().getResString(R.string.connect_fail);
                    break;
                case INTERNAL_SERVER_ERROR://500
                    message = AppConfigStore.getInstance().getResString(R.string.server_busy_try_again);
                    break;
                case BAD_GATEWAY://502
                case SERVICE_UNAVAILABLE://503
                case GATEWAY_TIMEOUT://504
                    message = AppConfigStore.getInstance().getResString(R.string.server_busy_try_again);
                    break;
                // Other statuses, e.g. 409, keep the data_exception message set above.
                default:
                    break;
            }
            ex.message = message;
            return ex;
        } else if (e instanceof ServerException) {
            final ServerException serverException = (ServerException) e;
            LogUtils.error(serverException.code + "------" + serverException.message);
            // Server codes are strings, so each constant is compared as its decimal text.
            if (TextUtils.equals(serverException.code, String.valueOf(SIGN_KEY_INVALID))
                    || TextUtils.equals(serverException.code, String.valueOf(SIGN_FORBIDDEN))
                    || TextUtils.equals(serverException.code, String.valueOf(SIGN_UNAUTHORIZED))) {
                StringBuilder builder = new StringBuilder()
                        .append("Code:")
                        .append(serverException.code)
                        .append("\n")
                        .append("keyVersion:")
                        .append(SignKeyUtil.getSignKeyModel().keyVersion)
                        .append("\n")
                        .append("signKey:");
                // 上报内容在追加 signKey 之前生成
                String report = builder.toString();

                builder.append(SignKeyUtil.getSignKeyModel().signKey);

                Sentry.captureException(new DzjNetException(report), new ScopeCallback() {
                    @Override
                    public void run(@NotNull IScope scope) {
                        scope.setFingerprint(Collections.singletonList(serverException.code));
                    }
                });
                // parseInt cannot fail here because the code equals one of the three constants'
                // text; ex.code becomes that number.
                code = Integer.parseInt(serverException.code);
                ex = new ResponseThrowable(e, code);
            } else {
                // Any other server code becomes 1000 but still carries the server's message.
                ex = new ResponseThrowable(e, ErrorCode.UNKNOWN);
            }
            // The server's message is kept as it is, even when null.
            ex.message = serverException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            // Gson's and org.json's parse errors both map to 1001.
            ex = new ResponseThrowable(e, ErrorCode.PARSE_ERROR);
            ex.message = AppConfigStore.getInstance().getResString(R.string.data_exception);
            reportNetworkError("network_error_other", AppConfigStore.getInstance().getResString(R.string.wrong) + e.getMessage());
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ErrorCode.NETWORK_ERROR);
            ex.message = AppConfigStore.getInstance().getResString(R.string.connect_fail);
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ErrorCode.SSL_ERROR);
            ex.message = AppConfigStore.getInstance().getResString(R.string.certificate_validation_failed);
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, ErrorCode.NETWORK_ERROR);
            ex.message = AppConfigStore.getInstance().getResString(R.string.network_fail);
            return ex;
        } else if (e instanceof IOException && "Canceled".equalsIgnoreCase(e.getMessage())) {
            LogUtils.error("IOException---" + e.getMessage());
            ex = new ResponseThrowable(e, ErrorCode.CANCELED);
            ex.message = "";
            return ex;
        } else if (e instanceof IOException) {
            // This proxy message also shows a toast at once; the returned result is the same as
            // for any other IOException.
            if ("Proxy intercepted the request.".equals(e.getMessage())) {
                LogUtils.error("代理攔截==================");
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.network_unavailable));
            }
            ex = new ResponseThrowable(e, ErrorCode.UNKNOWN);
            ex.message = AppConfigStore.getInstance().getResString(R.string.connect_fail);
            return ex;
        } else {
            // Last resort for any other throwable, including runtime errors from the call chain.
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtils.error(e.getMessage());
            }
            ex = new ResponseThrowable(e, ErrorCode.UNKNOWN);
            ex.message = AppConfigStore.getInstance().getResString(R.string.connect_fail);
            return ex;
        }
    }

    private static void reportNetworkError(final String logType, final String content) {
    }

    /**
     * Inner class used only to hold constants, read as ExceptionHandle.ErrorCode.UNKNOWN and so
     * on.
     */
    public class ErrorCode {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;

        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 手动取消
         */
        public static final int CANCELED = 1006;

    }

    /**
     * code and message are separate from Throwable's own message: getMessage() returns the cause's
     * toString(), not this message field.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }


    /**
     * getMessage() returns null because nothing is passed to the superclass, so read the message
     * field instead; code is kept as text, e.g. "125000418".
     */
    public static class ServerException extends RuntimeException {
        public String code;
        public String message;

        public ServerException(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
