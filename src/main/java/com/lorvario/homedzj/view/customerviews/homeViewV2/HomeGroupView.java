/*
 * Shows one home feed item by choosing a child view from its resourceType and display style and
 * placing it in a single LinearLayout. bindData clears that layout first. A bind method for the
 * resource family then picks a big or small card, a three-image card or the article/case card,
 * creating it on first use and reusing it afterwards. Each style view is created at most once per
 * HomeGroupView and kept in GroupViews, so rebinding to another item swaps which cached view is
 * attached instead of inflating new ones. An unknown resourceType leaves the layout empty.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.HomeDataBean;
import com.lorvario.homedzj.databinding.HomeDzjViewGroupHomeBinding;
import com.galbetra.android.lib.util.LogUtil;

/**
 * description: 根据不同的内容源 和 不同的样式 进行对应的样式绑定
 */
public class HomeGroupView extends FrameLayout {

    private GroupViews views;

    public HomeGroupView(@NonNull Context context) {
        this(context, null);
    }

    public HomeGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        views = new GroupViews(this);
    }

    public void bindData(HomeDataBean group) {
        // A null item returns before the clear, so the previous content stays shown.
        if (views == null || group == null) {
            return;
        }
        LogUtil.debug("FXP", "HomeGroupView.bindData: ");
        // 先全部清除
        views.parent.removeAllViews();

        // Clearing first is needed because cached child views are re-added on each bind, and a
        // view that still has a parent cannot be added again. A null resourceType would throw in
        // this string switch; types not listed here leave the layout empty.
        switch (group.resourceType) {
            case "CASE":
                bindCase(group);
                break;
            case "NEWS":
            case "BRANCH_CENTER":
            case "MEDICAL_GROUP_SERVICE":
                bindNews(group);
                break;
            case "VIDEO":
            case "ALBUM":
                bindVideo(group);
                break;
            case "LIVE_VIDEO":
            case "LIVEVIDEO":
            case "CONFERENCE":
                bindLive(group);
                break;
            case "ARTICLE":
                bindArticle(group);
                break;
        }
    }

    public void onDataBound(HomeDataBean group) {

    }


    public void bindLive(HomeDataBean group) {
        // display must be non-null too; ALL and BIG show the big live card, IMG_RIGHT shows the
        // small live card with true, and every other style, unknown ones included, shows the small
        // live card with false.
        switch (group.display) {
            case "ALL":
            case "BIG":
                if (views.bigLive == null) {
                    views.bigLive = new HomeBigLiveView(getContext());
                }
                views.parent.addView(views.bigLive);
                views.bigLive.setData(group);
                break;
            case "IMG_RIGHT":
                ensureSmallLive();
                views.parent.addView(views.smallLive);
                views.smallLive.bind(group, true);

                break;
            case "SIMPLE":
            case "IMG_LEFT":
            case "MULTI_IMG":
            default:
                ensureSmallLive();
                views.parent.addView(views.smallLive);
                views.smallLive.bind(group, false);
                break;
        }
    }

    public void bindNews(HomeDataBean group) {
        // ALL and SIMPLE use the big news card with true and false, IMG_RIGHT the small card with
        // true, MULTI_IMG the three-image card, and any other style the small card with false.
        switch (group.display) {
            case "ALL":
                ensureBigNews();
                views.parent.addView(views.bigNews);
                views.bigNews.setData(group, true);
                break;
            case "SIMPLE":
                ensureBigNews();
                views.parent.addView(views.bigNews);
                views.bigNews.setData(group, false);
                break;
            case "IMG_RIGHT":
                ensureSmallNews();
                views.parent.addView(views.smallNews);
                views.smallNews.bind(group, true);
                break;
            case "MULTI_IMG":
                // The three-image card is created inline rather than through an ensure helper, but
                // it follows the same create-once rule.
                if (views.manyNews == null) {
                    views.manyNews = new HomeManyNewsView(getContext());
                }
                views.parent.addView(views.manyNews);
                views.manyNews.bindData(group);
                break;
            case "IMG_LEFT":
            default:
                ensureSmallNews();
                views.parent.addView(views.smallNews);
                views.smallNews.bind(group, false);
                break;
        }
    }

    public void bindVideo(HomeDataBean group) {
        // Video styles follow the news mapping, except that MULTI_IMG also uses the small video
        // card with false.
        switch (group.display) {
            case "ALL":
                ensureBigVideo();
                views.parent.addView(views.bigVideo);
                views.bigVideo.setData(group, true);
                break;
            case "SIMPLE":
                ensureBigVideo();
                views.parent.addView(views.bigVideo);
                views.bigVideo.setData(group, false);
                break;
            case "IMG_RIGHT":
                ensureSmallVideo();
                views.parent.addView(views.smallVideo);
                views.smallVideo.bind(group, true);
                break;
            case "MULTI_IMG":
            case "IMG_LEFT":
            default:
                ensureSmallVideo();
                views.parent.addView(views.smallVideo);
                views.smallVideo.bind(group, false);
                break;
        }
    }

    /**
     * Cases and articles share one cached card; only the flag differs, true for a case and false
     * for an article.
     */
    public void bindCase(HomeDataBean caseBean) {
        ensureArticleCase();
        views.parent.addView(views.articleCase);
        views.articleCase.setData(caseBean, true);
    }

    public void bindArticle(HomeDataBean article) {
        ensureArticleCase();
        views.parent.addView(views.articleCase);
        views.articleCase.setData(article, false);
    }

    /**
     * Each ensure helper builds its view only on first need, so styles never shown in this group
     * are never inflated.
     */
    private void ensureSmallNews() {
        if (views.smallNews == null) {
            views.smallNews = new HomeSmallNewsView(getContext());
        }
    }

    private void ensureBigNews() {
        if (views.bigNews == null) {
            views.bigNews = new HomeBigNewsView(getContext());
        }
    }

    private void ensureSmallLive() {
        if (views.smallLive == null) {
            views.smallLive = new HomeSmallLiveView(getContext());
        }
    }

    private void ensureArticleCase() {
        if (views.articleCase == null) {
            views.articleCase = new HomeArticleCaseView(getContext());
        }
    }

    private void ensureBigVideo() {
        if (views.bigVideo == null) {
            views.bigVideo = new HomeBigVideoView(getContext());
        }
    }

    private void ensureSmallVideo() {
        if (views.smallVideo == null) {
            views.smallVideo = new HomeSmallVideoView(getContext());
        }
    }


    /**
     * One slot per style view, each null until first needed; parent is the only view taken from
     * the layout up front.
     */
    static class GroupViews {
        HomeSmallNewsView smallNews;
        HomeBigNewsView bigNews;
        HomeManyNewsView manyNews;
        LinearLayout parent;
        HomeArticleCaseView articleCase;
        HomeBigLiveView bigLive;
        HomeSmallLiveView smallLive;
        HomeBigVideoView bigVideo;
        HomeSmallVideoView smallVideo;

        public GroupViews(ViewGroup group) {
            // The group layout is attached to this view directly, and only its LinearLayout is
            // kept, as the host for the chosen card.
            HomeDzjViewGroupHomeBinding binding = HomeDzjViewGroupHomeBinding.inflate(LayoutInflater.from(group.getContext()), group, true);
            parent = binding.llGroupParent;
        }
    }
}
