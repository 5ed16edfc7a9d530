// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the parts of a multipart body.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    public final Map<String, File> files = new LinkedHashMap<>();

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }
}
