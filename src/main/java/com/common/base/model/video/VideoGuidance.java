/*
 * Serializable type with no fields, so an instance carries nothing but its type.
 */
package com.common.base.model.video;

import java.io.Serializable;

public class VideoGuidance implements Serializable {
}
