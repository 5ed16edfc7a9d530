/*
 * Gathers a config, a config bean, a content and a position through setters, then build copies
 * them into a fresh HomeDataBean. The setters must run before build. The fields stay set between
 * calls, so reusing an instance carries old values into the next build unless they are
 * overwritten. Two static helpers act directly on card views: one binds a content view in the
 * config's display type, the other shows or hides a bottom spacer from the config's flags.
 */
package com.lorvario.homedzj.util;

import android.view.View;

import com.common.base.model.HomeConfig;
import com.common.base.model.HomeConfigBean;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeDataBean;
import com.common.base.model.HomeLayoutBean;
import com.lorvario.homedzj.view.customerviews.home.HomeContentVideoAndLiveView;
import com.lorvario.homedzj.view.customerviews.home.HomeContentView;

import java.util.Collections;

/**
 * Turns a home feed content into the HomeDataBean its views bind, and lays out content cards.
 */
public class HomeLayoutUtils {
    /**
     * The four fields are read only by build, and each may be null when build runs; only content
     * is required.
     */
    private HomeConfig homeConfig;
    private HomeConfigBean homeConfigBean;
    private HomeContentBean content;
    private int position;

    public void setHomeConfig(HomeConfig homeConfig) {
        this.homeConfig = homeConfig;
    }

    public void setHomeConfigBean(HomeConfigBean homeConfigBean) {
        this.homeConfigBean = homeConfigBean;
    }

    public void setContent(HomeContentBean content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Null when there is no content or it has no resource type.
     */
    public HomeDataBean build() {
        if (content == null || content.resourceType == null) {
            return null;
        }
        HomeDataBean data = new HomeDataBean();
        // resourceId wins over id, but the album branch below replaces it again with the album id.
        data.id = content.resourceId != null ? content.resourceId : content.id;
        data.resourceType = content.resourceType;
        data.position = position;
        data.isTransparent = content.isTransparent;
        // A missing config or missing display type falls back to IMG_RIGHT.
        data.display = homeConfig == null || homeConfig.displayType == null ? "IMG_RIGHT" : homeConfig.displayType;
        // The look-count flag is copied only when a config exists; otherwise it keeps the
        // HomeDataBean default.
        if (homeConfig != null) {
            data.isShowLookCount = homeConfig.viewCountOn;
        }
        if (homeConfigBean != null) {
            data.isLiveVideoRecommend = homeConfigBean.isLiveVideoRecommend;
        }
        // Only the first non-null of video, album and banner fills the text and image fields. With
        // none of them, title, description and image stay unset while the id, type, position and
        // display are still filled.
        if (content.video != null) {
            data.title = content.video.name;
            data.description = content.video.description;
            data.imgUrl = content.video.img;
            data.fuzzyWatchTimes = content.video.fuzzyWatchTimes;
            data.createTime = content.video.createTime;
            data.vodId = content.video.aliVideoId;
        } else if (content.album != null) {
            // An album therefore overrides both resourceId and id as the bean's id.
            data.id = content.album.getAlbumId();
            data.title = content.album.getAlbumName();
            data.description = content.album.getAlbumDescription();
            data.imgUrl = content.album.getAlbumImg();
            data.videoCount = content.album.getAlbumTotalVideos();
        } else if (content.banner != null) {
            data.title = content.banner.getTitle();
            data.imgUrl = content.banner.getLargeScreen();
        }
        // imgs becomes an immutable one-element list of the same URL. With no image, imgs is left
        // unset.
        if (data.imgUrl != null) {
            data.imgs = Collections.singletonList(data.imgUrl);
        }
        return data;
    }

    /**
     * Binds a card in the display type the home config gives.
     */
    public static void bindContentView(HomeContentView contentView, HomeLayoutBean layout, HomeConfig config, HomeContentView.ContentItem item) {
        item.layout = layout;
        // The layout is stored on the item before binding. A null config passes null to
        // parseLayoutType.
        contentView.bind(HomeContentVideoAndLiveView.parseLayoutType(config == null ? null : config.displayType), item);
    }

    /**
     * The bottom space shows when there is no config or any of its four flags is on.
     */
    public static void setBottomSpace(View bottomSpace, HomeLayoutBean layout, HomeConfig config) {
        // Example: a config with only voteOn true gives VISIBLE, and one with all four flags false
        // gives GONE.
        boolean show = config == null || config.viewCountOn || config.voteCountOn || config.date || config.voteOn;
        bottomSpace.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
