/*
 * Represents one home-feed entry whose resourceType string decides which of the per-type payload
 * fields holds its content. getResourceType turns that string into an integer code. isCollected,
 * isFavored, setCollected and setFavored use the same string to reach the matching payload and
 * read or write its isCollected or isFavored flag. POPULAR_SCIENCE and HEALTH_POPULAR share the
 * POPULAR_SCIENCE payload, and the VIDEO getter falls back to ARCHIVED_VIDEO. The flag methods
 * expect the payload for the current type to be set, because a null payload makes the field access
 * throw NullPointerException.
 */
package com.lorvario.homedzj.model;

import com.common.base.util.StringUtils;

public class HomeFeedModel {

    //专辑
    private HomeFeedAlbumModel ALBUM;
    //直播录播 VIDEO
    private HomeFeedLiveModel ARCHIVED_VIDEO;
    //文章
    private HomeFeedArticleCaseModel ARTICLE;
    //病例
    private HomeFeedArticleCaseModel CASE;
    //会议
    private HomeFeedConferenceModel CONFERENCE;
    //直播
    private HomeFeedLiveModel LIVE_VIDEO;
    //资讯
    private HomeFeedNewsModel NEWS;
    //专辑封面
    private String albumItemCover;
    private boolean isRefresh;
    private int position;
    /**
     * Holds the payload for both the POPULAR_SCIENCE and HEALTH_POPULAR type strings, since
     * getResourceType and the flag methods treat the two alike.
     */
    private HomeFeedNewsModel POPULAR_SCIENCE;
    private int index;

    private String resourceId;
    /**
     * Raw type string that drives the numeric code and the payload choice in the flag methods; it
     * is compared exactly and case-sensitively against the upper-case names in the switches.
     */
    private String resourceType;
    private String title;
    //微视频 VIDEO
    private HomeFeedLiveModel VIDEO;

    public HomeFeedAlbumModel getALBUM() {
        return this.ALBUM;
    }

    public HomeFeedLiveModel getARCHIVED_VIDEO() {
        return this.ARCHIVED_VIDEO;
    }

    public HomeFeedArticleCaseModel getARTICLE() {
        return this.ARTICLE;
    }

    public String getAlbumItemCover() {
        return this.albumItemCover;
    }

    public HomeFeedArticleCaseModel getCASE() {
        return this.CASE;
    }

    public HomeFeedConferenceModel getCONFERENCE() {
        return this.CONFERENCE;
    }

    public int getIndex() {
        return this.index;
    }

    public HomeFeedLiveModel getLIVE_VIDEO() {
        return this.LIVE_VIDEO;
    }

    public HomeFeedNewsModel getNEWS() {
        return this.NEWS;
    }

    public HomeFeedNewsModel getPOPULAR_SCIENCE() {
        return this.POPULAR_SCIENCE;
    }

    public int getPosition() {
        return this.position;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    //资源类型字符串转换为类型码
    public int getResourceType() {
        // Null and empty strings both yield 200, the same code as an unrecognised type, so callers
        // cannot tell the two apart from the result.
        if (StringUtils.isEmpty(this.resourceType)) {
            return 200;
        }
        String type = this.resourceType;
        // Matching is exact, so "NEWS" gives 49 but "news" falls to the default 200; HEAD gets
        // code 56 although no HEAD payload field exists here.
        switch (type) {
            case "LIVE_VIDEO":
                return 52;
            case "POPULAR_SCIENCE":
            // HEALTH_POPULAR shares code 50 with POPULAR_SCIENCE.
            case "HEALTH_POPULAR":
                return 50;
            case "ARCHIVED_VIDEO":
                return 85;
            case "ARTICLE":
                return 57;
            case "CASE":
                return 55;
            case "HEAD":
                return 56;
            case "NEWS":
                return 49;
            case "ALBUM":
                return 80;
            case "VIDEO":
                return 51;
            case "CONFERENCE":
                return 66;
            default:
                return 200;
        }
    }

    /**
     * Returns the raw string unchanged, unlike getResourceType, which returns the numeric code.
     */
    public String getResourceTypeStr() {
        return this.resourceType;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the same raw value as getResourceTypeStr.
     */
    public String getType() {
        return this.resourceType;
    }

    /**
     * Prefers VIDEO and falls back to ARCHIVED_VIDEO, returning null only when both are unset;
     * flag reads and writes for VIDEO items therefore reach the archived payload when VIDEO is
     * missing.
     */
    public HomeFeedLiveModel getVIDEO() {
        HomeFeedLiveModel videoModel = this.VIDEO;
        if (videoModel != null) {
            return videoModel;
        }
        HomeFeedLiveModel archivedVideoModel = this.ARCHIVED_VIDEO;
        if (archivedVideoModel != null) {
            return archivedVideoModel;
        }
        return null;
    }

    /**
     * Maps the type string to an index from 0 to 7 and reads isCollected from that payload; a null
     * or empty type, ALBUM, HEAD or any unmatched string returns false.
     */
    public boolean isCollected() {
        if (StringUtils.isEmpty(this.resourceType)) {
            return false;
        }
        // 65535 marks "no match"; it differs from every index 0 to 7, so an unmatched type skips
        // all payload reads.
        char typeIndex = 65535;
        switch (this.resourceType) {
            case "ARCHIVED_VIDEO":
                typeIndex = 0;
                break;
            case "ARTICLE":
                typeIndex = 1;
                break;
            case "CASE":
                typeIndex = 2;
                break;
            case "LIVE_VIDEO":
                typeIndex = 3;
                break;
            case "CONFERENCE":
                typeIndex = 4;
                break;
            case "NEWS":
                typeIndex = 5;
                break;
            case "HEALTH_POPULAR":
            case "POPULAR_SCIENCE":
                typeIndex = 6;
                break;
            case "VIDEO":
                typeIndex = 7;
                break;
        }
        if (typeIndex == 0) {
            // ARCHIVED_VIDEO reads its own field directly, while VIDEO at the end goes through the
            // fallback getter.
            return getARCHIVED_VIDEO().isCollected;
        }
        if (typeIndex == 1) {
            return getARTICLE().isCollected;
        }
        if (typeIndex == 2) {
            return getCASE().isCollected;
        }
        if (typeIndex == 3) {
            return getLIVE_VIDEO().isCollected;
        }
        if (typeIndex == 4) {
            return getCONFERENCE().isCollected;
        }
        if (typeIndex == 5) {
            return getNEWS().isCollected;
        }
        // Example: "HEALTH_POPULAR" sets index 6 and reads POPULAR_SCIENCE.isCollected.
        if (typeIndex == 6) {
            return getPOPULAR_SCIENCE().isCollected;
        }
        // Past this check only VIDEO remains; every other index ends here with false.
        if (typeIndex != 7) {
            return false;
        }
        return getVIDEO().isCollected;
    }

    /**
     * Uses the same dispatch as isCollected but reads isFavored, so the two switch tables must
     * change together if a type is added.
     */
    public boolean isFavored() {
        if (StringUtils.isEmpty(this.resourceType)) {
            return false;
        }
        char typeIndex = 65535;
        switch (this.resourceType) {
            case "ARCHIVED_VIDEO":
                typeIndex = 0;
                break;
            case "ARTICLE":
                typeIndex = 1;
                break;
            case "CASE":
                typeIndex = 2;
                break;
            case "LIVE_VIDEO":
                typeIndex = 3;
                break;
            case "CONFERENCE":
                typeIndex = 4;
                break;
            case "NEWS":
                typeIndex = 5;
                break;
            case "HEALTH_POPULAR":
            case "POPULAR_SCIENCE":
                typeIndex = 6;
                break;
            case "VIDEO":
                typeIndex = 7;
                break;
        }
        if (typeIndex == 0) {
            return getARCHIVED_VIDEO().isFavored;
        }
        if (typeIndex == 1) {
            return getARTICLE().isFavored;
        }
        if (typeIndex == 2) {
            return getCASE().isFavored;
        }
        if (typeIndex == 3) {
            return getLIVE_VIDEO().isFavored;
        }
        if (typeIndex == 4) {
            return getCONFERENCE().isFavored;
        }
        if (typeIndex == 5) {
            return getNEWS().isFavored;
        }
        if (typeIndex == 6) {
            return getPOPULAR_SCIENCE().isFavored;
        }
        if (typeIndex != 7) {
            return false;
        }
        return getVIDEO().isFavored;
    }

    public boolean isRefresh() {
        return this.isRefresh;
    }

    public void setALBUM(HomeFeedAlbumModel HomeFeedAlbumModel) {
        this.ALBUM = HomeFeedAlbumModel;
    }

    public void setARCHIVED_VIDEO(HomeFeedLiveModel HomeFeedLiveModel) {
        this.ARCHIVED_VIDEO = HomeFeedLiveModel;
    }

    public void setARTICLE(HomeFeedArticleCaseModel HomeFeedArticleCaseModel) {
        this.ARTICLE = HomeFeedArticleCaseModel;
    }

    public void setAlbumItemCover(String albumItemCover) {
        this.albumItemCover = albumItemCover;
    }

    public void setCASE(HomeFeedArticleCaseModel HomeFeedArticleCaseModel) {
        this.CASE = HomeFeedArticleCaseModel;
    }

    public void setCONFERENCE(HomeFeedConferenceModel HomeFeedConferenceModel) {
        this.CONFERENCE = HomeFeedConferenceModel;
    }

    /**
     * Writes the collected flag on the payload chosen by resourceType. There is no empty check
     * here, so a null resourceType makes the String switch throw NullPointerException, and the
     * matching payload must be non-null.
     */
    public void setCollected(boolean collected) {
        switch (this.resourceType) {
            case "LIVE_VIDEO":
                getLIVE_VIDEO().isCollected = collected;
                return;
            case "POPULAR_SCIENCE":
            case "HEALTH_POPULAR":
                getPOPULAR_SCIENCE().isCollected = collected;
                return;
            case "ARCHIVED_VIDEO":
                getARCHIVED_VIDEO().isCollected = collected;
                return;
            case "ARTICLE":
                getARTICLE().isCollected = collected;
                return;
            case "CASE":
                getCASE().isCollected = collected;
                return;
            case "NEWS":
                getNEWS().isCollected = collected;
                return;
            case "VIDEO":
                // Through the getVIDEO fallback this may write to the ARCHIVED_VIDEO payload.
                getVIDEO().isCollected = collected;
                return;
            case "CONFERENCE":
                getCONFERENCE().isCollected = collected;
                return;
            // ALBUM, HEAD and unknown types are ignored, in line with isCollected returning false
            // for them.
            default:
                return;
        }
    }

    /**
     * Mirrors setCollected for the favored flag, with the same non-null requirements on
     * resourceType and the chosen payload.
     */
    public void setFavored(boolean favored) {
        switch (this.resourceType) {
            case "LIVE_VIDEO":
                getLIVE_VIDEO().isFavored = favored;
                return;
            case "POPULAR_SCIENCE":
            case "HEALTH_POPULAR":
                getPOPULAR_SCIENCE().isFavored = favored;
                return;
            case "ARCHIVED_VIDEO":
                getARCHIVED_VIDEO().isFavored = favored;
                return;
            case "ARTICLE":
                getARTICLE().isFavored = favored;
                return;
            case "CASE":
                getCASE().isFavored = favored;
                return;
            case "NEWS":
                getNEWS().isFavored = favored;
                return;
            case "VIDEO":
                getVIDEO().isFavored = favored;
                return;
            case "CONFERENCE":
                getCONFERENCE().isFavored = favored;
                return;
            // Unhandled types leave every payload unchanged.
            default:
                return;
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLIVE_VIDEO(HomeFeedLiveModel HomeFeedLiveModel) {
        this.LIVE_VIDEO = HomeFeedLiveModel;
    }

    public void setNEWS(HomeFeedNewsModel HomeFeedNewsModel) {
        this.NEWS = HomeFeedNewsModel;
    }

    public void setPOPULAR_SCIENCE(HomeFeedNewsModel HomeFeedNewsModel) {
        this.POPULAR_SCIENCE = HomeFeedNewsModel;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVIDEO(HomeFeedLiveModel HomeFeedLiveModel) {
        this.VIDEO = HomeFeedLiveModel;
    }


}
