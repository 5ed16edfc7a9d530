/*
 * Serializable holder of a single consumePoint value, kept as a string.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class IntegralStaticsBody implements Serializable {
    public String consumePoint;
}
