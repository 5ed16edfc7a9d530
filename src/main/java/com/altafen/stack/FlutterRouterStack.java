package com.altafen.stack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galbetra.android.lib.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterHelper;

/**
 * The pathnames of the Flutter pages open in the shared engine, oldest first, kept in step with
 * Flutter's navigator so that native back and jumps close the right pages.
 */
public class FlutterRouterStack {
    private static final FlutterRouterStack INSTANCE = new FlutterRouterStack();
    private final RouteStack routeStack = new RouteStack();

    public static FlutterRouterStack getInstance() {
        return INSTANCE;
    }

    public RouteStack getRouteStack() {
        return routeStack;
    }

    public void pushRoute(String pathname) {
        routeStack.pathnames.add(pathname);
    }

    public void popRoute() {
        if (!routeStack.pathnames.isEmpty()) {
            routeStack.pathnames.remove(routeStack.pathnames.size() - 1);
        }
    }

    /**
     * True while at most one Flutter page is open, so going back leaves Flutter.
     */
    public boolean isRootPage() {
        return routeStack.pathnames.size() <= 1;
    }

    public Activity getTopActivity() {
        return AppUtils.getTopActivity();
    }

    public void removeFlutterRoute(String pathname) {
        int index = routeStack.pathnames.lastIndexOf(pathname);
        if (index >= 0) {
            routeStack.pathnames.remove(index);
        }
    }

    /**
     * Closes every page above the native page of the route nativeName, opening it if none is open.
     */
    public void offUntilNativePage(String nativeName, Context context) {
        Intent intent = RouterHelper.resolve(context, nativeName);
        if (intent == null) {
            return;
        }
        routeStack.pathnames.clear();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Pops Flutter pages until routerName is the top one; nothing changes when it is not open.
     */
    public void offUntilFlutterPage(String routerName) {
        int index = routeStack.pathnames.lastIndexOf(routerName);
        while (index >= 0 && routeStack.pathnames.size() > index + 1) {
            popRoute();
        }
    }

    public static class RouteStack {
        private final List<String> pathnames = new ArrayList<>();

        public List<String> getPathnames() {
            return pathnames;
        }
    }
}
