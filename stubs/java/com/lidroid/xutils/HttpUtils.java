// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: HTTP calls over OkHttp, reported on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Returns void here, while xUtils' send returns an HttpHandler that can cancel the request.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        callBack.onStart();
        new Thread(() -> {
            Request.Builder request = new Request.Builder().url(url);
            if (method == HttpRequest.HttpMethod.POST) {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Only file parts reach the body, and a GET sends nothing from params. This
                // RequestParams has no text fields or query-string parameters, which xUtils'
                // RequestParams also carries.
                for (Map.Entry<String, File> part : params.files.entrySet()) {
                    body.addFormDataPart(part.getKey(), part.getValue().getName(),
                            RequestBody.create(part.getValue(), MediaType.parse("application/octet-stream")));
                }
                request.post(body.build());
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                String result = response.body().string();
                int code = response.code();
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(result, code)));
            } catch (IOException e) {
                main.post(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()));
            }
        }).start();
    }

    /** Saves url's body to target, reporting progress, until the handler it returns cancels it; autoResume is not kept, so each download starts over. */
    public HttpHandler<File> download(final String url, final String target, boolean autoResume, final RequestCallBack<File> callBack) {
        callBack.onStart();
        final Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        new Thread(() -> {
            File file = new File(target);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                long total = response.body().contentLength();
                long current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        final long loaded = current;
                        main.post(() -> callBack.onLoading(total, loaded, false));
                    }
                }
                int code = response.code();
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(file, code)));
            } catch (IOException e) {
                main.post(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()));
            }
        }).start();
        return new HttpHandler<>(call);
    }
}
