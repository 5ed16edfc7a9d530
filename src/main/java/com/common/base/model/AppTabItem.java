/*
 * One tab's type, title, nativeJumpLink, and its highlight and normal images and colors; only
 * appVersionCode is numeric.
 */
package com.common.base.model;

import java.io.Serializable;

public class AppTabItem implements Serializable {
    public int appVersionCode;
    public String type;
    public String nativeJumpLink;
    public String title;
    public String highlightImageUrl;
    public String normalImageUrl;
    public String highlightColor;
    public String normalColor;
}
