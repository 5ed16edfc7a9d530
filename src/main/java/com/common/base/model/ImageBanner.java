/*
 * Serializable banner with an int id and link, url, dotType and position strings.
 */
package com.common.base.model;

import java.io.Serializable;

public class ImageBanner implements Serializable {
    public String link;
    public int id;
    public String dotType;
    public String position;
    public String url;
}
