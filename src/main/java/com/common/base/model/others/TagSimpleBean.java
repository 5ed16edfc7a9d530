/*
 * Simple tag holder with a code, name and type; the constructor takes its arguments in the order
 * name, code, type.
 */
package com.common.base.model.others;

/**
 * 疾病标签通用实体
 */
public class TagSimpleBean {
    public String code;
    public String name;
    public String type;

    public TagSimpleBean(String name, String code, String type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

}
