/*
 * Serializable service tool entry. needLogin is kept as a string rather than a boolean.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class ServiceToolsBean implements Serializable {
    public boolean show;
    public String nativeUrl;
    public String h5Url;
    public String imageUrl;
    public String needLogin;
    public String name;
}
