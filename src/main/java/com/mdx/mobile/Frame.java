package com.mdx.mobile;

import android.content.Context;

import com.mdx.mobile.activity.MPage;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the pages share: the HTTP client, the server setting, the table of request methods and
 * the message bus between pages.
 */
public class Frame {
    /**
     * The setting that points every old-side request at one server: a base URL such as
     * "http://127.0.0.1:8080/". Unset, the URLs go where the code names them.
     */
    public static final String SERVER_PROPERTY = "expert.old.server";
    /** Where a request method is posted: this URL followed by the method's name. */
    public static String METHOD_URL = "http://api.example/";
    /** Each line of this asset is "method=json class"; "Page.method" keys override for one page. */
    public static final String METHODS_ASSET = "mdx_methods.properties";

    public static final Handles HANDLES = new Handles();
    private static OkHttpClient client;
    private static Properties methods;
    private static final Pattern HOST = Pattern.compile("^https?://[^/]+/?");

    public static synchronized OkHttpClient getNetWorkClient() {
        if (client == null) {
            client = new OkHttpClient();
            client.interceptors().add(chain -> {
                Request request = chain.request();
                String url = url(request.urlString());
                // The methods act for the signed-in user, whom the server knows by the app's token.
                Request.Builder sent = request.newBuilder().url(url);
                if (!com.galdalix.expert.F.token.isEmpty()) sent.header("x-user-token", com.galdalix.expert.F.token);
                return chain.proceed(sent.build());
            });
        }
        return client;
    }

    /** Moves a URL onto the server that {@link #SERVER_PROPERTY} names, keeping its path; one already there stays. */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.isEmpty()) return url;
        String base = server.replaceAll("/+$", "") + "/";
        if (url.startsWith(base)) return url;
        Matcher m = HOST.matcher(url);
        return m.find() ? base + url.substring(m.end()) : url;
    }

    /** The JSON class that the reply to a method is read into, or null for a method the table lacks. */
    public static synchronized String methodClass(Context context, String page, String method) {
        if (methods == null) {
            methods = new Properties();
            try (InputStream in = context.getAssets().open(METHODS_ASSET)) {
                methods.load(in);
            } catch (Exception e) {
                com.mdx.mobile.log.MLog.D(e);
            }
        }
        return methods.getProperty(page + "." + method, methods.getProperty(method));
    }

    /** The open pages, so that one page can send a message to another by its id. */
    public static class Handles {
        private final List<MPage> pages = new CopyOnWriteArrayList<>();

        public void add(MPage page) {
            pages.add(page);
        }

        public void remove(MPage page) {
            pages.remove(page);
        }

        public void sentAll(String id, int what, Object obj) {
            for (MPage page : pages) {
                if (id.equals(page.getId())) page.sent(what, obj);
            }
        }
    }
}
