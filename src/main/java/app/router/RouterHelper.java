/*
 * Static entry point for navigation: resolve, open and openForResult prefix a route with the app's
 * scheme and pass it to the Routers library, while getRouter exposes one shared RouteNavigator.
 * readRouterCache and hasRouterFile inspect a cached route map file, and openDefaultHome picks one
 * of two home screens from the device configuration.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.base.init.AppConfigStore;
import com.common.base.util.AppConfig;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

public class RouterHelper {

    private static final String ROUTE_SCHEME = "dzj://";
    /**
     * Created once when the class initializes and shared by every caller of getRouter.
     */
    private static RouteNavigator router = new AppRouterImpl();
    
    public static Intent resolve(Context context, String route) {
        return Routers.resolve(context, ROUTE_SCHEME + route);
    }

    // Looks up a route in the JSON map cached in "router_file"
    public static String readRouterCache(String str) {
        // Each guard returns an empty string: no signed privacy agreement, no /dzj directory, or
        // no router_file inside it.
        if(!AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) return "";
        File file1 = DirUtils.getDirectory("/dzj", AppConfigStore.getInstance().getContext());
        if(!file1.exists()) return "";

        File file = new File(file1, "router_file");
        if(!file.exists()) return "";

        String readFileText = FileUtils.readFileText(file);
        HashMap<String,String> map;
        try {
            // Parse errors are caught and treated like a missing map, as is the null Gson returns
            // for empty input.
            map = (HashMap<String,String>) new Gson().fromJson(readFileText, HashMap.class);
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }

        String r;
        if(map == null) {
            r = "";
        } else {
            // A key absent from the map yields null, not an empty string, so callers must handle
            // both.
            r = map.get(str);
        }
        return r;
    }

    public static RouteNavigator getRouter() {
        return router;
    }

    public static void openDefaultHome(Context context) {
        AppConfig config = AppConfigStore.getInstance().getDeviceInfo();
        // Example: in the main app with mainAppOpenMain true, openMain runs; otherwise the
        // matching flag decides, and false leads to openMainTab.
        boolean openMain = AppConfigStore.getInstance().isMainApp()
                ? config.mainAppOpenMain
                : config.otherAppOpenMain;
        if(openMain) {
            getRouter().openMain(context);
        } else {
            getRouter().openMainTab(context);
        }
    }

    public static boolean hasRouterFile() {
        // Unlike readRouterCache, this check ignores the privacy agreement.
        Context context = AppConfigStore.getInstance().getContext();
        return FileUtils.fileExists(context, "router_file");
    }


    public static void open(Context context, String route) {
        Routers.open(context, ROUTE_SCHEME + route);
    }

    public static void openForResult(Activity activity, String route, int requestCode) {
        Routers.openForResult(activity, ROUTE_SCHEME + route, requestCode);
    }


}
