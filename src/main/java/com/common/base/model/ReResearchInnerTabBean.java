/*
 * Serializable holder of a single string, pName.
 */
package com.common.base.model;

import java.io.Serializable;

public class ReResearchInnerTabBean implements Serializable {
    public String pName;
}
