/*
 * Serializable pair of strings: a name and a classification cover.
 */
package com.common.base.model;

import java.io.Serializable;

public class HomeImmersiveShortVideo implements Serializable {
    public String name;
    public String classificationCover;
}
