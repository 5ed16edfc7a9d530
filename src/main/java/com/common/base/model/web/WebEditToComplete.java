/*
 * Serializable holder of a single title string.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebEditToComplete implements Serializable {
    public String title;
}
