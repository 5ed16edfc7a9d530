package com.mdx.mobile.http;

/**
 * One reply: the method that was asked and what its answer was read into.
 */
public class Son {
    public String mgetmethod;
    public Object build;

    public Son(String mgetmethod, Object build) {
        this.mgetmethod = mgetmethod;
        this.build = build;
    }
}
