/*
 * Serializable holder of a single code string.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class VideoCollectionBody implements Serializable {
    /** The video's code. */
    public String code;
}
