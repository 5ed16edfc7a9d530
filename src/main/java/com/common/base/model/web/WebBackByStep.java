/*
 * Serializable type with no fields, so an instance carries nothing but its type.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class WebBackByStep implements Serializable {
}
