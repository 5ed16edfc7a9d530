/*
 * An Android Service whose onBind returns null, so bindService callers receive no IBinder.
 */
package com.galdalix.expert.im.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import okhttp3.OkHttpClient;

public class WebSocketService extends Service {

    private OkHttpClient socket;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
