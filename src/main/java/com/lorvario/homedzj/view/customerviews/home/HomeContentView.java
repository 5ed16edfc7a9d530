/*
 * Renders a home content card with a title, a description and one of four image areas, chosen by a
 * layout style number. The caller passes a style from HomeContentVideoAndLiveView.LayoutType
 * together with the item to bind. bind refills the list of image areas and sets the texts. It then
 * shows one area, or none for the text-only style, and loads that area's image from the layout's
 * image list or, failing that, from the cover URL. The layout is inflated into this view at
 * construction and reused across binds.
 */
package com.lorvario.homedzj.view.customerviews.home;

import com.lorvario.homedzj.util.TagSpanUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.BffBannerGroupsBean;
import com.common.base.model.EdgeDistanceBean;
import com.common.base.model.HomeLayoutBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeDzjItemHomeContentBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.lorvario.homedzj.view.customerviews.homeView.ContentExtensionsView;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import callback.FunctionType;

/**
 * 首页内容卡片视图
 */
public class HomeContentView extends FrameLayout {

    /**
     * 内容实体
     */
    public static class ContentItem {
        /**
         * 描述
         */
        public String description;

        /**
         * 标题
         */
        public String title;

        /**
         * 视觉封面
         */
        public String coverUrl;

        /**
         * 布局配置
         */
        public HomeLayoutBean layout;

        /**
         * 边距配置
         */
        public EdgeDistanceBean edgeDistance;

        public String actionUrl;

        public boolean clickable;

        /**
         * 点击事件
         */
        public FunctionType function;
    }

    /**
     * 内容卡片视图集合
     */
    static class ContentViews {
        RoundAngleRatioImageView leftPhoto;
        TextView descView;
        TextView titleView;
        RoundAngleRatioImageView rightPhoto;
        RoundAngleRatioImageView bigPhoto;
        ContentExtensionsView photos;
        LinearLayout container;

        ContentViews(ViewGroup vg){
            // attachToRoot true makes the item layout this view's child, and only its parts are
            // kept.
            HomeDzjItemHomeContentBinding contentBinding = HomeDzjItemHomeContentBinding.inflate(LayoutInflater.from(vg.getContext()), vg, true);
            this.leftPhoto = contentBinding.ivLeftPhoto;
            this.titleView = contentBinding.tvTitle;
            this.descView = contentBinding.tvDesc;
            this.rightPhoto = contentBinding.ivRightPhoto;
            this.bigPhoto = contentBinding.ivBigPhoto;
            this.photos = contentBinding.ivPhotos;
            this.container = contentBinding.llView;
        }
    }

    /**
     * 布局视图
     */
    private ContentViews views;

    /**
     * 可显示视图容器
     */
    private List<View> visibleViews;

    /**
     * 当前上下文
     */
    Context context;

    /**
     * 构造方法1
     * @param context 当前上下文
     */
    public HomeContentView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造方法2
     * @param context 当前上下文
     * @param attrs   属性集合
     */
    public HomeContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法3
     * @param context 当前上下文
     * @param attrs   属性集合
     * @param defStyleAttr 主题定义
     */
    public HomeContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before initViews, which skips inflating while context is null.
        this.context = context;
        initViews();
    }

    /**
     * 过滤出需要显示的视图，其余设置为GONE
     * @param views    待显示视图
     * @param show     显示视图
     */
    public void showOnly(List<View> views, View show) {
        // A null show, or a show that is not in the list, hides every view in it.
        if (ListUtil.isEmpty(views)) {
            return;
        }
        for (View layout : views) {
            if (show != null) {
                if (layout == show) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化视图
     */
    public void initViews(){
        if(context == null){
            return;
        }
        views = new ContentViews(this);
        visibleViews = new ArrayList<>();
    }

    /**
     * 数据绑定
     * @param type 布局样式
     * @param data 实体数据
     */
    public void bind(int type, ContentItem data){
        // With views missing or data null, the card keeps the content of its previous bind.
        if(views == null || data == null){
            return;
        }
        if(visibleViews == null){
            visibleViews = new ArrayList<>();
        }
        // Cleared and refilled on each bind, so it holds the four image areas once each.
        visibleViews.clear();
        visibleViews.add(views.leftPhoto);
        visibleViews.add(views.rightPhoto);
        visibleViews.add(views.bigPhoto);
        visibleViews.add(views.photos);

        // Line counts come from the layout when one is present, otherwise 3 for the title and 2
        // for the description, and the same default is also passed as the last argument.
        TagSpanUtil.setTextOrHide(views.titleView,
                data.title,
                data.layout == null ? new Integer(3) : data.layout.titleLineNum,
                new Integer(3));
        TagSpanUtil.setTextOrHide(views.descView,
                data.description,
                data.layout == null ? new Integer(2) : data.layout.descLineNum,
                new Integer(2));

        switch (type) {
            // 多图展示
            case HomeContentVideoAndLiveView.LayoutType.TYPE_MULTI_IMG:
                showOnly(visibleViews, views.photos);
                // Without layout images the multi-image area is made visible but not rebound, so
                // it shows whatever an earlier bind gave it.
                if (data.layout != null && !ListUtil.isEmpty(data.layout.layoutList)) {
                    List<BffBannerGroupsBean.BffElement> list = new ArrayList<>();
                    for (HomeLayoutBean.ImageBean imageBean : data.layout.layoutList) {
                        // Each layout image becomes one element carrying its weight, URL and
                        // ratio, and all elements share the item's click function; e.g. three
                        // layout images give a three-element list in the same order.
                        BffBannerGroupsBean.BffElement element = new BffBannerGroupsBean.BffElement();
                        element.weight = imageBean.weight;
                        element.url = imageBean.url;
                        element.aspectRatio = imageBean.aspectRatio;
                        element.function = data.function;
                        list.add(element);
                    }
                    // Called before bindElements on every bind that has images.
                    views.photos.reset();
                    // A fresh EdgeDistanceBean with displayPadding set to true is passed here, not
                    // the item's own edgeDistance.
                    EdgeDistanceBean mEdgeDistanceBean = new EdgeDistanceBean();
                    mEdgeDistanceBean.displayPadding = true;
                    views.photos.bindElements(list, mEdgeDistanceBean);
                }
                break;
            case HomeContentVideoAndLiveView.LayoutType.TYPE_ALL:
                showOnly(visibleViews, views.bigPhoto);
                if (data.layout != null && !ListUtil.isEmpty(data.layout.layoutList)) {
                    // Only the first layout image is used, with its own aspect ratio; otherwise
                    // the cover URL loads with 1.78 as the ratio of the large image.
                    ImageLoader.load(context, data.layout.layoutList.get(0).url, views.bigPhoto);
                    views.bigPhoto.setScale(data.layout.layoutList.get(0).aspectRatio);
                } else {
                    ImageLoader.load(context, data.coverUrl, views.bigPhoto);
                    views.bigPhoto.setScale(1.78f);
                }

                break;
            case HomeContentVideoAndLiveView.LayoutType.TYPE_SIMPLE:
                // Text-only style: all four image areas are hidden and no image is loaded.
                showOnly(visibleViews, null);
                break;
            case HomeContentVideoAndLiveView.LayoutType.TYPE_IMG_RIGHT:
                showOnly(visibleViews, views.rightPhoto);
                if (data.layout != null && !ListUtil.isEmpty(data.layout.layoutList)) {
                    // Same choice as the large image, but the cover-URL fallback uses the 1.34
                    // ratio.
                    ImageLoader.load(context, data.layout.layoutList.get(0).url, views.rightPhoto);
                    views.rightPhoto.setScale(data.layout.layoutList.get(0).aspectRatio);
                } else {
                    ImageLoader.load(context, data.coverUrl, views.rightPhoto);
                    views.rightPhoto.setScale(1.34f);
                }

                break;
            // TYPE_IMG_LEFT and any unlisted number end here. For example, a style of 0 shows the
            // left photo, loaded from the cover at 1.34 when the layout has no images.
            default:
                showOnly(visibleViews, views.leftPhoto);
                if (data.layout != null && !ListUtil.isEmpty(data.layout.layoutList)) {
                    ImageLoader.load(context, data.layout.layoutList.get(0).url, views.leftPhoto);
                    views.leftPhoto.setScale(data.layout.layoutList.get(0).aspectRatio);
                } else {
                    ImageLoader.load(context, data.coverUrl, views.leftPhoto);
                    views.leftPhoto.setScale(1.34f);
                }

        }
    }

}
