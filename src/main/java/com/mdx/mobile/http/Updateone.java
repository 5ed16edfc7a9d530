package com.mdx.mobile.http;

import android.content.Context;

import com.mdx.mobile.tasks.MException;

/**
 * One request to the server: a method name and its parameters as {name, value} rows.
 */
public abstract class Updateone {
    public String method;
    public String[][] params;

    public Updateone(String method, String[][] params) {
        this.method = method;
        this.params = params;
    }

    /** Runs the request for the page with the given id, off the main thread. */
    public abstract Son run(Context context, String page) throws MException;
}
