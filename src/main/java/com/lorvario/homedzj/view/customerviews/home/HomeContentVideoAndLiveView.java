/*
 * Renders a video or live card made of a title, a description and three video tiles (left, right
 * and large), of which at most one is visible. The server's style string is mapped with
 * parseLayoutType and applied with setUiStatus, which hides all tiles but the chosen one and
 * records uiStatus. bindData then fills the texts and loads the cover into all three tiles whether
 * they are shown or not. When the layout has no image, bindData reads uiStatus through getNowScale
 * for the fallback cover ratio, so the style should be set before binding.
 */
package com.lorvario.homedzj.view.customerviews.home;

import com.lorvario.homedzj.util.TagSpanUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.model.EdgeDistanceBean;
import com.common.base.model.HomeLayoutBean;
import com.common.base.util.StringUtil;
import com.lorvario.homedzj.databinding.HomeContentVideoLiveViewBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页视频和直播内容视图
 */
public class HomeContentVideoAndLiveView extends FrameLayout {

    /**
     * 新 ui 展示的样式
     */
    public interface LayoutType {
        /**
         * 全部 （文字+视频）
         */
        int TYPE_ALL = 1;
        /**
         * 图在左
         */
        int TYPE_IMG_LEFT = 2;
        /**
         * 只显示文字
         */
        int TYPE_SIMPLE = 3;

        /**
         * 图在右
         */
        int TYPE_IMG_RIGHT = 4;

        /**
         * 多图
         */
        int TYPE_MULTI_IMG = 5;
    }

    /**
     * 将后台传递的类型转换成一致
     *
     * @param layoutType 后台传递的布局样式标识
     * @return 本地临时使用的 布局样式
     */
    public static int parseLayoutType(String layoutType) {
        // Empty input and any unlisted value both give TYPE_IMG_LEFT; e.g. "MULTI_IMG" gives 5 and
        // "UNKNOWN" gives 2.
        if (StringUtil.isEmpty(layoutType)) {
            return LayoutType.TYPE_IMG_LEFT;
        }
        int type = LayoutType.TYPE_IMG_LEFT;
        switch (layoutType) {
            case "ALL":
                type = LayoutType.TYPE_ALL;
                break;
            case "IMG_LEFT":
                type = LayoutType.TYPE_IMG_LEFT;
                break;
            case "SIMPLE":
                type = LayoutType.TYPE_SIMPLE;
                break;
            case "IMG_RIGHT":
                type = LayoutType.TYPE_IMG_RIGHT;
                break;
            case "MULTI_IMG":
                type = LayoutType.TYPE_MULTI_IMG;
                break;
        }

        return type;
    }

    /**
     * 内容卡片视图集合
     */
    static class VideoViews {
        TextView descView;
        TextView titleView;
        HomeVideoView bigVideo;
        HomeVideoView leftVideo;
        HomeVideoView rightVideo;

        /**
         * Inflates with attachToRoot true into the given group and keeps its two text views and
         * the three video tiles.
         */
        VideoViews(ViewGroup vg) {
            HomeContentVideoLiveViewBinding container = HomeContentVideoLiveViewBinding.inflate(LayoutInflater.from(vg.getContext()), vg, true);
            this.descView = container.tvDesc;
            this.titleView = container.tvTitle;
            this.bigVideo = container.videoBig;
            this.leftVideo = container.videoLeft;
            this.rightVideo = container.videoRight;
        }
    }

    /**
     * 布局视图
     */
    private VideoViews views;

    /**
     * 构造方法1
     * @param context 全局上下文
     */
    public HomeContentVideoAndLiveView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法2
     * @param context 当前上下文
     * @param attrs   属性集合
     */
    public HomeContentVideoAndLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Both constructors end here, so views and videoViews are set before any bind or style
        // call.
        initViews();
    }

    /**
     * 可显示视频视图容器
     */
    private List<View> videoViews;

    /**
     * 初始化布局视图
     */
    private void initViews(){
        views = new VideoViews(this);

        // 左右小图默认比例 1.34，大图默认比例 1.78
        views.leftVideo.setImgDefaultScale(1.34f);
        views.rightVideo.setImgDefaultScale(1.34f);
        views.bigVideo.setImgDefaultScale(1.78f);

        // Left empty here and refilled by setUiStatus on each call.
        videoViews = new ArrayList<>();
    }

    /**
     * 视频实体
     */
    public static class VideoLiveItem {
        /**
         * 标题
         */
        public String title;

        /**
         * 封面
         */
        public String coverUrl;

        /**
         * 视频播放时长
         */
        public double duration;

        public String description;

        /**
         * 布局
         */
        public HomeLayoutBean layout;

        /**
         * 边距
         */
        public EdgeDistanceBean edgeDistance;

        public String subtitle;

        public int kind;

        //是否隐藏时长
        public boolean hidden;

        //是否显示视频个数，false 时按时长显示
        public boolean showCount;

        //视频个数
        public int count;
    }

    /**
     * 绑定数据
     *
     * @param item 视频实体
     */
    public void bindData(VideoLiveItem item) {
        if(views == null){
            return;
        }
        // Line counts come from the layout when one is present, otherwise 3 for the title and 2
        // for the description, and the same default is also passed as the last argument.
        TagSpanUtil.setTextOrHide(views.titleView,
                item.title,
                item.layout == null ? new Integer(3) : item.layout.titleLineNum,
                new Integer(3));
        TagSpanUtil.setTextOrHide(views.descView,
                item.description,
                item.layout == null ? new Integer(2) : item.layout.descLineNum,
                new Integer(2));

        // 若布局中配置了图片，使用其中的地址和比例
        views.leftVideo.bindData(item);
        views.rightVideo.bindData(item);
        views.bigVideo.bindData(item);
        // Only the first layout image is used, for all three tiles, with that image's own aspect
        // ratio.
        if(item.layout != null && !ListUtil.isEmpty(item.layout.layoutList)){
            views.leftVideo.loadCover(item.layout.layoutList.get(0).url, item.layout.layoutList.get(0).aspectRatio);
            views.rightVideo.loadCover(item.layout.layoutList.get(0).url, item.layout.layoutList.get(0).aspectRatio);
            views.bigVideo.loadCover(item.layout.layoutList.get(0).url, item.layout.layoutList.get(0).aspectRatio);
        } else{
            // Without a layout image, the ratio comes from getNowScale: 1.78 after
            // setUiStatus(TYPE_ALL) and 1.34 after TYPE_IMG_LEFT or TYPE_IMG_RIGHT. Calling
            // setUiStatus first is what makes the ratio match the visible tile.
            views.leftVideo.loadCover(item.coverUrl, getNowScale());
            views.rightVideo.loadCover(item.coverUrl, getNowScale());
            views.bigVideo.loadCover(item.coverUrl, getNowScale());
        }
    }

    /**
     * 过滤出需要显示的视图，其余设置为GONE
     * @param views 视图
     * @param show  显示视图
     */
    public void showOnly(List<View> views, View show) {
        // A null show, or a show that is not in the list, leaves every view GONE.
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
     * 当前图片的布局比例
     */
    public float getNowScale(){
        // Only TYPE_ALL maps to the large 1.78 ratio; every other stored status gives 1.34.
        return (uiStatus == LayoutType.TYPE_ALL ? 1.78f : 1.34f);
    }

    /**
     * Starts at TYPE_ALL, and after setUiStatus it holds only TYPE_ALL, TYPE_IMG_LEFT or
     * TYPE_IMG_RIGHT.
     */
    public int uiStatus = LayoutType.TYPE_ALL;

    public void setUiStatus(int uiStatus) {
        if(views == null){
            return;
        }
        if(videoViews == null){
            videoViews = new ArrayList<>();
        }
        // Rebuilt on each call, so the list always holds exactly the three tiles in this order.
        videoViews.clear();
        videoViews.add(views.leftVideo);
        videoViews.add(views.rightVideo);
        videoViews.add(views.bigVideo);

        switch (uiStatus) {
            case LayoutType.TYPE_IMG_LEFT:
                this.uiStatus = LayoutType.TYPE_IMG_LEFT;
                showOnly(videoViews, views.leftVideo);
                break;
            case LayoutType.TYPE_ALL:
                showOnly(videoViews, views.bigVideo);
                this.uiStatus = LayoutType.TYPE_ALL;
                break;
            case LayoutType.TYPE_SIMPLE:
                // The text-only style hides every tile yet stores TYPE_ALL, so getNowScale then
                // returns 1.78.
                showOnly(videoViews, null);
                this.uiStatus = LayoutType.TYPE_ALL;
                break;
            case LayoutType.TYPE_IMG_RIGHT:
                showOnly(videoViews, views.rightVideo);
                this.uiStatus = LayoutType.TYPE_IMG_RIGHT;
                break;
            // TYPE_MULTI_IMG and any unknown value land here: no tile is shown and uiStatus
            // becomes TYPE_ALL.
            default:
                this.uiStatus = LayoutType.TYPE_ALL;
                showOnly(videoViews, null);
        }
    }

}
