/*
 * Serializable flag asking for a reload; it defaults to false when unset.
 */
package com.common.base.model.web;

import java.io.Serializable;

public class NeedReload implements Serializable {
    public boolean reload;
}
