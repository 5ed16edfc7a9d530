/*
 * Serializable banner list with an image count, an int random value, rotation and default
 * selection strings. Each inner entry holds native, h5 and image URLs.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class HomeMedBrainTeamListBean implements Serializable {
    public int imageNumber;
    public int random;
    public List<HomeMedBrainTeamListInnerBean> banners;
    public String rotation;
    public String defaultSelect;

    public static class HomeMedBrainTeamListInnerBean implements Serializable {
        public String nativeUrl;
        public String h5Url;
        public String imageUrl;
    }
}
