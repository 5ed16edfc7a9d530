/*
 * Hosts a single home feed card inside a vertical container and swaps it according to the item's
 * resource type. The constructor inflates the group layout into this view and keeps its inner
 * LinearLayout. bind clears that container and calls one show method, which creates the matching
 * card if needed, adds it and hands it the bean. Each card type is created at most once per
 * instance and reused on later binds, so a recycled view keeps its cards.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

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
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeArticleCaseView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeBigVideoView;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeSmallNewsView;

/**
 * @Description 主页Feed流数据承载容器
 */
public class HomeFeedGroupView extends FrameLayout {

    /**
     * @Description 视图集合
     */
    static class FeedViews{
        /**
         * 父布局
         */
        LinearLayout parentLayout;

        /**
         * 小新闻
         */
        HomeSmallNewsView smallNewsView;

        /**
         * 文章/病例
         */
        HomeArticleCaseView articleCaseView;

        /**
         * 大视频
         */
        HomeBigVideoView bigVideoView;

        public FeedViews(ViewGroup parent) {
            // Inflates with attachToRoot true, so the layout becomes a child of the given parent,
            // and only its llGroupParent is kept as the slot for cards.
            parentLayout = HomeDzjViewGroupHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true).llGroupParent;
        }
    }

    /**
     * 视图集合
     */
    private FeedViews feedViews;

    /**
     * 构造方法1
     * @param context 全局上下文
     */
    public HomeFeedGroupView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法2
     * @param context 全局上下文
     * @param attrs   属性集合
     */
    public HomeFeedGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法3
     * @param context  全局上下文
     * @param attrs    属性集合
     * @param defStyleAttr  主题定义
     */
    public HomeFeedGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 若文章视图不存在，则创建视图
     */
    private void ensureArticleCaseView() {
        // The card is created once and reused across binds, so ARTICLE and CASE items share this
        // one instance and differ only by the flag passed to setData.
        if (null == feedViews.articleCaseView) {
            HomeArticleCaseView homeArticleCaseView = new HomeArticleCaseView(getContext());
            feedViews.articleCaseView = homeArticleCaseView;
        }
    }

    /**
     * 若视频视图不存在，则创建视图
     */
    private void ensureBigVideoView() {
        if (null == feedViews.bigVideoView) {
            HomeBigVideoView bigVideoView = new HomeBigVideoView(getContext());
            feedViews.bigVideoView = bigVideoView;
        }
    }

    /**
     * 若新闻视图不存在，则创建视图
     */
    private void ensureSmallNewsView() {
        if (null == feedViews.smallNewsView) {
            HomeSmallNewsView homeSmallNewsView = new HomeSmallNewsView(getContext());
            feedViews.smallNewsView = homeSmallNewsView;
        }
    }

    /**
     * 展示文章
     * @param bean  对应实体内容
     */
    public void showArticleCase(HomeDataBean bean) {
        ensureArticleCaseView();

        // Callers must clear parentLayout first, as bind does, because ViewGroup.addView throws
        // IllegalStateException when the reused card still has a parent.
        feedViews.parentLayout.addView(feedViews.articleCaseView);

        // false selects the article form of the shared card, while showCase passes true to the
        // same view.
        feedViews.articleCaseView.setData(bean, false);
    }

    /**
     * 展示病例
     * @param bean  对应实体内容
     */
    public void showCase(HomeDataBean bean) {
        ensureArticleCaseView();

        feedViews.parentLayout.addView(feedViews.articleCaseView);

        feedViews.articleCaseView.setData(bean, true);
    }

    /**
     * 展示新闻
     * @param bean  对应实体内容
     */
    public void showSmallNews(HomeDataBean bean) {
        ensureSmallNewsView();

        feedViews.parentLayout.addView(feedViews.smallNewsView);

        feedViews.smallNewsView.bind(bean, true);
    }

    /**
     * 展示视频
     * @param bean  对应实体内容
     */
    public void showBigVideo(HomeDataBean bean) {
        ensureBigVideoView();

        feedViews.parentLayout.addView(feedViews.bigVideoView);

        feedViews.bigVideoView.setData(bean, true);
    }

    /**
     * 内容区域绑定
     * @param data  对应实体内容
     */
    public void bind(HomeDataBean data){
        // Returns before clearing when data is null, so the card shown by the previous bind stays
        // visible.
        if(feedViews == null || data == null){
            return;
        }
        // 先移除旧视图，再根据资源类型添加对应视图
        feedViews.parentLayout.removeAllViews();

        // A null resourceType is mapped to the empty string first, because a switch on a null
        // String throws NullPointerException. The empty string matches no case, so the container
        // stays empty after removeAllViews. For example, "VIDEO" and "ALBUM" both reach
        // showBigVideo, while "BRANCH_CENTER", "MEDICAL_GROUP_SERVICE" and "NEWS" all use the
        // small news card.
        switch (data.resourceType == null ? "" : data.resourceType){
            case "ARTICLE"://文章
                showArticleCase(data);
                break;
            case "CASE"://病例
                showCase(data);
                break;
            case "BRANCH_CENTER":
            case "MEDICAL_GROUP_SERVICE":
            case "NEWS":
                showSmallNews(data);
                break;
            case "ALBUM":
            case "VIDEO":
                showBigVideo(data);
                break;
        }
    }

    /**
     * 初始化
     */
    public void initViews() {
        // Runs from the three-argument constructor, which the other two chain to, so feedViews is
        // set before any bind.
        feedViews = new FeedViews(this);
    }
}
