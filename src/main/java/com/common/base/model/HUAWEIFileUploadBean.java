/*
 * Serializable type with no fields or methods declared.
 */
package com.common.base.model;

import java.io.Serializable;

public class HUAWEIFileUploadBean implements Serializable {
}
