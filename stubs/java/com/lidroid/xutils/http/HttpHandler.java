// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the running call that a download hands back.
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {
    private final Call call;

    public HttpHandler(Call call) {
        this.call = call;
    }

    /** Stops the call; a download stops writing its file. */
    public void cancel() {
        call.cancel();
    }
}
