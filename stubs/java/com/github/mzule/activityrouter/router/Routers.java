// Stand-in for ActivityRouter's Routers (com.github.mzule:activityrouter, not served): the route table that the generated
// RouterMapping_* classes fill, and the lookup of a route URL to an Intent.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Routers {
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    private static final List<Mapping> mappings = new ArrayList<>();

    private static final class Mapping {
        final String format;
        final Class<? extends Activity> activity;
        final MethodInvoker method;
        final ExtraTypes extraTypes;

        Mapping(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
            this.format = format;
            this.activity = activity;
            this.method = method;
            this.extraTypes = extraTypes;
        }
    }

    public static synchronized void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, method, extraTypes));
    }

    private static synchronized void initIfNeed() {
        if (mappings.isEmpty()) {
            // RouterInit is generated in the app, as the library finds it
            try {
                Class.forName("com.github.mzule.activityrouter.router.RouterInit").getMethod("init").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A route without http matches "anyscheme://route" or "anyscheme://host/route"; the scheme is ignored. An http(s)
     * route must match the whole URL without its query.
     */
    private static Mapping find(Uri uri) {
        initIfNeed();
        String scheme = uri.getScheme();
        String authority = uri.getAuthority() == null ? "" : uri.getAuthority();
        String path = uri.getPath() == null ? "" : uri.getPath();
        String whole = authority + path;
        String withoutHost = path.startsWith("/") ? path.substring(1) : path;
        // Routes are compared by plain string equality, so this stub has no path parameters.
        // ActivityRouter fills a ":name" part of a route such as "user/:id" from the URL into an
        // extra. Here such a route matches only a URL that carries the literal ":id" text.
        for (Mapping mapping : mappings) {
            if (mapping.format.startsWith("http")) {
                if (mapping.format.equals(scheme + "://" + whole)) return mapping;
            } else if (mapping.format.equals(whole)) {
                return mapping;
            }
        }
        for (Mapping mapping : mappings) {
            if (!mapping.format.startsWith("http") && mapping.format.equals(withoutHost)) return mapping;
        }
        return null;
    }

    private static Bundle extras(Uri uri, Mapping mapping, String url) {
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            // Every query parameter is put as a String. ActivityRouter instead turns the
            // parameters that the route declares as int, long, boolean or another listed type into
            // extras of that type. This stub doesn't do that, so a reader calling getIntExtra
            // finds nothing.
            bundle.putString(mapping.extraTypes == null ? name : mapping.extraTypes.transfer(name), uri.getQueryParameter(name));
        }
        bundle.putString(KEY_RAW_URL, url);
        return bundle;
    }

    /** The Intent that opens url's screen, or null when no route matches it or the route runs a method. */
    public static Intent resolve(Context context, String url) {
        Uri uri = Uri.parse(url);
        Mapping mapping = find(uri);
        if (mapping == null || mapping.activity == null) return null;
        Intent intent = new Intent(context, mapping.activity);
        intent.putExtras(extras(uri, mapping, url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean open(Context context, String url) {
        return open(context, url, -1);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, url, requestCode);
    }

    private static boolean open(Context context, String url, int requestCode) {
        Uri uri = Uri.parse(url);
        Mapping mapping = find(uri);
        if (mapping == null) return false;
        if (mapping.method != null) {
            mapping.method.invoke(context, extras(uri, mapping, url));
            return true;
        }
        Intent intent = resolve(context, url);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }
}
