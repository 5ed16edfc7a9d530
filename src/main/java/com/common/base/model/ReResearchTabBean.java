/*
 * Serializable pair of a type string and a name.
 */
package com.common.base.model;

import java.io.Serializable;

public class ReResearchTabBean implements Serializable {
    public String type;
    public String name;
}
