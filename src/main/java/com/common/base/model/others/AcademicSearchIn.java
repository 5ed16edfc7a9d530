/*
 * Serializable holder of one public id string.
 */
package com.common.base.model.others;

import java.io.Serializable;

public class AcademicSearchIn implements Serializable {
    public String id;
}
