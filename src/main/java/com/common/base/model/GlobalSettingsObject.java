/*
 * Serializable wrapper holding a list of AppSettings entries in data.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class GlobalSettingsObject implements Serializable {
    public List<AppSettings> data;
}
