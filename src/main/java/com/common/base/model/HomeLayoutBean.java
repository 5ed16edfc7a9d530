package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class HomeLayoutBean implements Serializable {
    public List<ImageBean> layoutList;
    public String titleLineNum;
    public String descLineNum;

    public static class ImageBean implements Serializable {
        public float weight;
        public String url;
        public float aspectRatio;
    }
}
