/*
 * Holds a frontier item's title, image, and both H5 and native link targets.
 */
package com.common.base.model.medbrain;

public class LatestAcademicFrontier {
    public String title;
    public String h5Url;
    public String nativeUrl;
    public String academicFrontierImage;
}
