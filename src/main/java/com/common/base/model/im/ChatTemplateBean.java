/*
 * Public fields name, url, drawable and function describe one chat template entry.
 */
package com.common.base.model.im;

import callback.FunctionType;

public class ChatTemplateBean {

    public String name;
    public String url;
    public int drawable;
    public FunctionType function;

}
