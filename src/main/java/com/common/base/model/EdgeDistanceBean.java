/*
 * Serializable pair of booleans for whether margin and padding are displayed.
 */
package com.common.base.model;

import java.io.Serializable;

public class EdgeDistanceBean implements Serializable {
    public boolean displayMargin;
    public boolean displayPadding;
}
