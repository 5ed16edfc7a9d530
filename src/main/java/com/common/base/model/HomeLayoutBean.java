package com.common.base.model;

import java.io.Serializable;

public class HomeLayoutBean implements Serializable {
    public String titleLineNum;
    public String descLineNum;
    public ImageBean layoutList;

    public static class ImageBean implements Serializable {
        public float weight;
        public String url;
        public float aspectRatio;

        public ImageBean.Bean get(int arg0) { // TODO-CBM src/main/java/com/lorvario/homedzj/view/customerviews/home/HomeContentVideoAndLiveView.java:229
            return null;
        }

        public static class Bean implements Serializable {
            public String url;
            public float aspectRatio;
        }
    }
}
