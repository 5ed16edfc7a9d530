// Stand-in for the face verification library (com.galbetra.library.face, a vendor face SDK wrapper, not served): the SDK's lifecycle. No face SDK runs here: it is ready once started, and its token is empty.
package com.galbetra.library.face.manager;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FaceManager {
    private static FaceManager instance;
    private final Map<String, Activity> registered = new HashMap<>();
    private boolean sdkReady;

    public static FaceManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    public void init(Context context, String tag) {
        initSdk();
    }

    public void initSdk() {
        sdkReady = true;
    }

    public boolean isSdkReady() {
        return sdkReady;
    }

    public void register(Activity activity, String tag) {
        registered.put(tag, activity);
    }

    public void unregister(String tag) {
        registered.remove(tag);
    }

    public void release() {
        sdkReady = false;
    }

    public String getNativeToken() {
        return "";
    }
}
