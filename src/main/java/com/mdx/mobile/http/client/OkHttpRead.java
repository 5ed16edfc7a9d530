/*
 * Runs HTTP GET and multipart POST requests through calls made on a clone of the shared network
 * client. Each Response goes to read, which returns null here, so subclasses supply the parsing.
 * get and post both reset stop and build the query URL through getFullUrl, which also stores it in
 * tag. The request is tagged with that URL, and intermit later cancels by that tag. Any failure is
 * logged and rethrown as MException.
 */
package com.mdx.mobile.http.client;

import com.google.protobuf.GeneratedMessage;
import com.mdx.mobile.Frame;
import com.mdx.mobile.http.file.FilePar;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.tasks.CanIntermit;
import com.mdx.mobile.tasks.MException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okio.BufferedSink;

import org.apache.http.HttpEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.message.BasicNameValuePair;

public abstract class OkHttpRead<T> implements CanIntermit {
    private static final String CHARSET_NAME = "UTF-8";

    public static Response execute(Request request) throws IOException {
        // Synchronous: returns once the server responds, or throws IOException on network failure.
        return Frame.getNetWorkClient().clone().newCall(request).execute();
    }

    public static void enqueue(Request request, Callback responseCallback) {
        Frame.getNetWorkClient().clone().newCall(request).enqueue(responseCallback);
    }

    public static void enqueue(Request request) {
        // The callback ignores both the response and the failure.
        Frame.getNetWorkClient().clone().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Response paramResponse) throws IOException {

            }

            @Override
            public void onFailure(Request paramRequest, IOException paramIOException) {

            }
        });
    }

    public static String getStringFromServer(String httpurl) throws IOException {
        Request request = new Request.Builder().url(httpurl).build();
        Response response = execute(request);
        // Only 2xx codes return the body text; otherwise the body is closed before throwing, so
        // the connection is released.
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    public static String formatParams(List<BasicNameValuePair> models) {
        // Encodes each name and value as UTF-8 form data joined by '&'; e.g. [(a,1),(b,x y)] gives
        // a=1&b=x+y.
        return URLEncodedUtils.format(models, CHARSET_NAME);
    }

    public static String attachHttpGetParams(String url, List<BasicNameValuePair> models) {
        // Always adds '?', so url should carry no query yet.
        return url + "?" + formatParams(models);
    }

    public static String attachHttpGetParam(String url, String key, String value) {
        // Key and value are appended as given, without URL encoding.
        return url + "?" + key + "=" + value;
    }

    /**
     * Set by getFullUrl to the last URL it built; used as the OkHttp request tag and as the key
     * intermit cancels by.
     */
    protected String tag;
    /**
     * Reset at the start of every get and post, set true by intermit.
     */
    protected boolean stop = false;

    public T get(String url, String[][] params) throws MException {
        return get(url, params, null);
    }

    public T get(String url, String[][] params, Object data) throws MException {
        stop = false;
        String fullurl = getFullUrl(url, params);
        MLog.D("get:" + fullurl);
        try {
            final Request request = new Request.Builder().url(fullurl).tag(tag).build();
            Response response = execute(request);
            // The query-bearing URL and the params go to read for the subclass's parsing.
            return read(response, fullurl, params);
        } catch (Exception ex) {
            MLog.D(ex);
            throw new MException(98);
        }
    }

    public T post(String url, String[][] params) throws MException {
        return post(url, params, null);
    }

    public T post(String url, String[][] params, Object data) throws MException {
        stop = false;
        try {
            // getFullUrl here does more than log: it sets tag, which the request below uses, so
            // intermit can cancel this post. The posted URL itself stays without a query.
            MLog.D("post:" + getFullUrl(url, params));
            MultipartBuilder multipartbuilder = new MultipartBuilder()
                    .type(MultipartBuilder.FORM);
            if (params != null && params.length > 0) {
                for (String[] ps : params) {
                    // Rows with fewer than two entries are skipped; entries beyond the second are
                    // ignored.
                    if (ps.length >= 2)
                        multipartbuilder.addFormDataPart(ps[0], ps[1]);
                }
            }
            // A List adds one part per element; any other value, including null, is handled as a
            // single item.
            if (data instanceof List<?>) {
                for (Object obj : (List<?>) data) {
                    getRequestBody(multipartbuilder, obj);
                }
            } else {
                getRequestBody(multipartbuilder, data);
            }
            RequestBody requestBody = multipartbuilder.build();
            final Request request = new Request.Builder().url(url).tag(tag).post(requestBody).build();
            Response response = execute(request);
            return read(response,url,params);
        } catch (Exception ex) {
            MLog.D(ex);
            throw new MException(98);
        }
    }

    /**
     * Sends the held bytes as the entire body under the markdown media type.
     */
    public class XcRequestBody extends RequestBody {
        private byte[] info;
        private MultipartBuilder multipartbuilder;

        public XcRequestBody(byte[] info, MultipartBuilder multipartbuilder) {
            this.info = info;
            this.multipartbuilder = multipartbuilder;
        }

        @Override
        public MediaType contentType() {
            return FilePar.MEDIA_TYPE_MARKDOWN;
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            bufferedSink.write(info);
        }
    }

    /**
     * Adds one upload part under field "files", or under the FilePar's paramid after unwrapping
     * its object. A File keeps its own name, a byte[] is named "file", and any other type adds
     * nothing.
     */
    public void getRequestBody(MultipartBuilder multipartbuilder, Object obj) {
        String paramid = "files";
        if (obj instanceof FilePar) {
            FilePar fp = (FilePar) obj;
            obj = fp.object;
            paramid = fp.paramid;
        }
        if (obj instanceof File) {
            File file = (File) obj;
            multipartbuilder.addFormDataPart(paramid, file.getName(), RequestBody.create(FilePar.MEDIA_TYPE_MARKDOWN, file));
        } else {
            if (obj instanceof byte[]) {
                multipartbuilder.addFormDataPart(paramid, "file", RequestBody.create(FilePar.MEDIA_TYPE_MARKDOWN, (byte[]) obj));
            }
        }
    }

    /**
     * Apache HttpClient form of the multipart body: file parts come first, then text fields from
     * rows with at least two entries.
     */
    private HttpEntity getEntity(String[][] params, Object data) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        if (data instanceof List<?>) {
            for (Object obj : (List<?>) data) {
                getContentBody(builder, obj);
            }
        } else {
            getContentBody(builder, data);
        }
        if (params != null && params.length > 0) {
            for (String[] ps : params) {
                if (ps.length >= 2)
                    builder.addTextBody(ps[0], ps[1]);
            }
        }
        return builder.build();
    }

    private void getContentBody(MultipartEntityBuilder builder, Object obj) {
        String filename = "file";
        String paramid = "files";
        if (obj instanceof FilePar) {
            FilePar fp = (FilePar) obj;
            obj = fp.object;
            paramid = fp.paramid;
        }
        ContentBody cb = null;
        if (obj instanceof File) {
            File file = (File) obj;
            cb = new FileBody(file);

        } else {
            if (obj instanceof byte[]) {
                // Byte arrays always get the name "file"; FileBody takes its name from the file.
                cb = new ByteArrayBody((byte[]) obj, filename);
            }
        }
        if (cb != null) {
            builder.addPart(paramid, cb);
        }
    }

    /**
     * Base version returns null; subclasses turn the response into T.
     */
    public T read(Response response, String url, String[][] params) throws MException {
        return null;
    }

    public T read(Response response, String url, GeneratedMessage.Builder<?> build) throws MException {
        return null;
    }

    protected T onInit(String url, String[][] params) {
        return null;
    }

    /**
     * Delegates to the builder overload of onInit, which returns null unless overridden.
     */
    protected T init(String url, GeneratedMessage.Builder<?> build) {
        return onInit(url, build);
    }

    protected T onInit(String url, GeneratedMessage.Builder<?> build) {
        return null;
    }

    public String getFullUrl(String url, String[][] params) {
        StringBuffer url_sb = new StringBuffer();
        url_sb.append(url);
        if (params != null && params.length > 0) {
            if (url.indexOf("?") < 0)
                url_sb.append("?");
            else
                url_sb.append("&");
            for (int i = 0; i < params.length; i++) {
                String param[] = params[i];
                if (param.length > 1) {
                    url_sb.append(URLEncoder.encode(param[0]) + "=" + URLEncoder.encode(param[1]));
                }
                if (i < params.length - 1)
                    url_sb.append("&");
            }
        }
        // Side effect: the built URL becomes the tag that requests and intermit use.
        tag = url_sb.toString();
        return url_sb.toString();
    }

    @Override
    public void intermit() {
        try {
            // If cancel throws, stop stays false and the error is only logged.
            Frame.getNetWorkClient().cancel(tag);
            stop = true;
        } catch (Exception ex) {
            MLog.D(ex);
        }
    }

    public boolean isStop() {
        return stop;
    }
}
