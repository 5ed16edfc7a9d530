/*
 * Holds one news item as public fields: ids, title, image, content, counts, and offline and
 * publish details.
 */
package com.common.base.model;

public class News implements HomeTypeInterface {

    public String createdTime;
    public long newsId;
    public String creatorId;
    public String newsTitle;
    public String imgUrl;
    public Long count;
    public String content;
    public Long visitCount;
    public String newsType;
    public boolean original;
    public String fuzzyVisitCount;
    public String fuzzyCount;

    public String creatorName;
    public String offlineBy;
    public String offlineTime;
    public String offlineDesc;//下线原因,
    public String sourceName;
    public String publishedTime;

    /**
     * Returns the fixed value 17 for every News object, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 17;
    }
}
