/*
 * Serializable class with no declared fields or methods; instances hold no data.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ImAccountInfo implements Serializable {
}
