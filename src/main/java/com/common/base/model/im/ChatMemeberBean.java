/*
 * Serializable holder of a single name, readable as a public field or through its getter.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatMemeberBean implements Serializable {
    public String name;

    public String getName() {
        return name;
    }
}
