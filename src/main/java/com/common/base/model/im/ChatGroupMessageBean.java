/*
 * Serializable holder of a name and a notice string, both public.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatGroupMessageBean implements Serializable {
    public String name;
    public String notice;
}
