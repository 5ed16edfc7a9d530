package com.lorvario.homedzj.model;

/**
 * The nutrition speciality entry: its icon and page.
 */
public class HomeNutritionSpec {
    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
