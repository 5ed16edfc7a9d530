/*
 * A serializable code-and-name pair with plain accessors; the code identifies the branch and the
 * name is what is shown.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * A medical branch (department) of the hospital catalogue.
 */
public class Branches implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
