/*
 * Makes one API call and turns its JSON reply into a result object. run looks up the class to
 * parse into for the page and method, then builds a reader that checks the status, creates that
 * class by reflection and fills it from the body. Last, it sends the request by POST or GET, and
 * any failure comes out as an MException code.
 */
package com.mdx.mobile.http.json;

import android.content.Context;

import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.client.OkHttpRead;
import com.mdx.mobile.tasks.MException;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

/**
 * A request whose JSON reply is read into the JsonData class that the method table names for
 * it. Parameters are posted as a form; a request without any goes as a GET.
 */
public class Updateone2json extends Updateone {

    public Updateone2json(String method, String[][] params) {
        super(method, params);
    }

    @Override
    public Son run(Context context, String page) throws MException {
        final String className = Frame.methodClass(context, page, method);
        if (className == null) throw new MException(99);
        OkHttpRead<Son> read = new OkHttpRead<Son>() {
            @Override
            public Son read(Response response, String url, String[][] params) throws MException {
                try {
                    if (!response.isSuccessful()) {
                        // Closes the unread body so the connection is released before the status
                        // becomes the error code.
                        response.body().close();
                        throw new MException(response.code());
                    }
                    JsonData data = (JsonData) Class.forName(className).newInstance();
                    data.build(new JSONObject(response.body().string()));
                    return new Son(method, data);
                } catch (MException e) {
                    // Passed on unchanged so the status code is not turned into 97 by the catch
                    // below.
                    throw e;
                } catch (Exception e) {
                    throw new MException(97);
                }
            }
        };
        String url = Frame.METHOD_URL + method;
        // Only a row with at least a key and a value makes it a POST, and then all rows are sent;
        // {{"id"}} alone still goes as a GET, and null params do too.
        for (String[] row : params == null ? new String[0][] : params) {
            if (row.length >= 2) return read.post(url, params);
        }
        return read.get(url, params);
    }
}
