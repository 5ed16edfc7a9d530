/*
 * Pairs an upload payload with the form field name it is sent under. OkHttpRead unwraps paramid
 * and object, then turns a File or byte[] into a multipart part.
 */
package com.mdx.mobile.http.file;

import com.squareup.okhttp.MediaType;

import org.apache.http.entity.ContentType;

public class FilePar {
    public String paramid;
    public String filename;
    public Object object;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Media type given to every upload part OkHttpRead builds.
     */
    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    /**
     * DEFAULT_BINARY unless the ContentType constructor sets another.
     */
    public ContentType contentType = ContentType.DEFAULT_BINARY;

    public FilePar() {

    }

    public FilePar(String paramid, Object object) {
        super();
        this.paramid = paramid;
        this.object = object;
    }

    public FilePar(String paramid, String filename, Object object) {
        super();
        this.paramid = paramid;
        this.filename = filename;
        this.object = object;
    }

    public FilePar(String paramid, ContentType contentType, Object object) {
        super();
        this.paramid = paramid;
        this.object = object;
        this.contentType = contentType;
    }
}
