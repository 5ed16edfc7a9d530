/*
 * Mutable holder for two image strings shown at the top of the home page, both null until their
 * setters run.
 */
package com.lorvario.homedzj.model;

/**
 * The images at the top of the home page.
 */
public class HomeTopImageInfo {
    private String regionalLogo;
    private String titleLogo;

    public String getRegionalLogo() {
        return regionalLogo;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public void setRegionalLogo(String regionalLogo) {
        this.regionalLogo = regionalLogo;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }
}
