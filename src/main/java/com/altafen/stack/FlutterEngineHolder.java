package com.altafen.stack;

import com.galbetra.android.lib.util.Utils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * The one Flutter engine that every Flutter page of the app shares, kept in the engine cache under
 * a fixed id and made the first time it is asked for.
 */
public class FlutterEngineHolder {
    private static final FlutterEngineHolder INSTANCE = new FlutterEngineHolder();
    private static final String ENGINE_ID = "altafen_engine";

    public static FlutterEngineHolder getInstance() {
        return INSTANCE;
    }

    public String getEngineId() {
        if (FlutterEngineCache.getInstance().get(ENGINE_ID) == null) {
            FlutterEngineCache.getInstance().put(ENGINE_ID, new FlutterEngine(Utils.getApp()));
        }
        return ENGINE_ID;
    }
}
