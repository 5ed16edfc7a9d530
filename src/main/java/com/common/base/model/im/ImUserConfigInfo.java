/*
 * Serializable class that declares nothing beyond implementing Serializable.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ImUserConfigInfo implements Serializable {
}
