/*
 * Pairs an int type, 0 by default, with a tab name string.
 */
package com.common.base.model.medbrain;

public class MedBrainTabBean {
    public int type;
    public String tabName;
}
