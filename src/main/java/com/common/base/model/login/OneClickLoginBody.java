/*
 * Serializable holder of a single loginToken string.
 */
package com.common.base.model.login;

import java.io.Serializable;

public class OneClickLoginBody implements Serializable {
    public String loginToken;
}
