/*
 * Plain public fields for one banner item; UnLoginActivity hands a list of these to its top
 * banner.
 */
package com.galdalix.expert.aa.model;

public class Banner
{
    public int bannerId;
    public int destType;
    public String imageParam;

    public int imageId;
    public int imageOrder;
    public String imageUrl;
    public int isDelete;
    public String url;

}
