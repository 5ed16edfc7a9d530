/*
 * Serializable home feed entry with an id, a resourceId, a resourceType string and an int
 * itemType. It also holds optional nested payloads: video, layout, banner, bffBannerGroup,
 * bannerGroup, company, cas, article and album. Each payload stays null unless it is set. All
 * fields are public, so callers may read or write them directly. The getters only return the
 * stored values. The nested static classes are plain serializable records, and CompanyBean nests
 * LogosBean in turn.
 */
package com.common.base.model;

import com.common.base.model.peopleCenter.MedicalTeachVideo;
import java.io.Serializable;

public class HomeContentBean implements Serializable {
    public String resourceType;
    public MedicalTeachVideo video;
    public int itemType;
    public String id;
    public boolean isRecommendContent;
    public boolean isTransparent;
    public HomeLayoutBean layout;
    public CommonBanner banner;
    public String top;
    public String resourceId;
    public BffBannerGroupsBean bffBannerGroup;
    public String score;
    public String resourceTypeTag;
    public CompanyBean company;
    public BannerGroupsBean bannerGroup;
    public CasBean cas;
    public ArticleBean article;
    public AlbumBean album;

    /**
     * Single-constant enum; ONLINE_ACADEMIC.name() yields the string "ONLINE_ACADEMIC".
     */
    public enum resourceTypeStr {
        ONLINE_ACADEMIC
    }

    /**
     * Has the same signature as HomeTypeInterface.getItemType, although this class does not
     * declare that interface.
     */
    public int getItemType() {
        return itemType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getId() {
        return id;
    }

    /**
     * Serializable album summary. albumTotalVideos is an int, so it reads 0 when not set.
     */
    public static class AlbumBean implements Serializable {
        public String albumId;
        public String albumName;
        public String albumImg;
        public int albumTotalVideos;
        public String albumDescription;

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getAlbumImg() {
            return albumImg;
        }

        public int getAlbumTotalVideos() {
            return albumTotalVideos;
        }

        public String getAlbumDescription() {
            return albumDescription;
        }
    }

    /**
     * Holds only a product id string.
     */
    public static class ArticleBean implements Serializable {
        public String productId;
    }

    /**
     * purchased and price are stored as strings rather than as boolean or numeric types.
     */
    public static class CasBean implements Serializable {
        public String creatorUserId;
        public String purchased;
        public String price;
        public String productId;
    }

    /**
     * Company record whose logos are kept in the nested LogosBean. logos stays null until it is
     * set.
     */
    public static class CompanyBean implements Serializable {
        public String id;
        public String name;
        public String companyDescription;
        public CompanyBean.LogosBean logos;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompanyDescription() {
            return companyDescription;
        }

        public CompanyBean.LogosBean getLogos() {
            return logos;
        }

        /**
         * Holds one string field, additionalProp1, returned by its getter.
         */
        public static class LogosBean implements Serializable {
            public String additionalProp1;

            public String getAdditionalProp1() {
                return additionalProp1;
            }
        }
    }
}
