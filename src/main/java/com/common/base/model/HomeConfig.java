/*
 * Serializable home display settings: resource type and display type strings, plus view count,
 * vote count, vote and date toggles.
 */
package com.common.base.model;

import java.io.Serializable;

public class HomeConfig implements Serializable {
    public String homeDisplayResourceType;
    public boolean viewCountOn;
    public boolean voteCountOn;
    public boolean voteOn;
    public boolean date;
    public String displayType;
}
