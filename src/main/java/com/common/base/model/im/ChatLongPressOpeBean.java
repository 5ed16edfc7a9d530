/*
 * Pairs a name with a FunctionType value in public fields.
 */
package com.common.base.model.im;

import callback.FunctionType;

public class ChatLongPressOpeBean {

    public String name;
    public FunctionType function;
}
