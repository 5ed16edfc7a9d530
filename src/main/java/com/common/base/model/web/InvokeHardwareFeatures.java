/*
 * Serializable request that names a hardware feature by a type string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class InvokeHardwareFeatures implements Serializable {
    public String type;
}
