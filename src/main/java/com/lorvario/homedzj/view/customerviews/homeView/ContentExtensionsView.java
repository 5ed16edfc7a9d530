/*
 * Lays out a list of banner elements in rows whose weights add up to at most 1, with a weight-1
 * element on a row of its own. bindElements skips work when the list and edge spacing match the
 * last bind; otherwise splitLines fills lines, and renderLines is posted to run once the content
 * layout has a width. Each element becomes an image sized from that width, its weight and the gap.
 * Elements tagged MedBrain or Med_Banner also get a container that fetches data over the network
 * and adds a team list or a small banner view when the reply arrives. Clicks post a
 * HomeItemClickEvent and then either route to the element's URLs or open an image preview,
 * depending on whether initMargin has set topMargin.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.RouteUtils;
import com.common.base.event.HomeItemClickEvent;
import com.common.base.model.BannerGroupLineBean;
import com.common.base.model.BffBannerGroupsBean;
import com.common.base.model.EdgeDistanceBean;
import com.common.base.model.HomeMedBrainTeamListBean;
import com.common.base.rest.BaseRetrofitClient;
import com.common.base.util.RequestUtil;
import com.common.base.util.FastClickUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.ImageLoader;
import com.lorvario.homedzj.databinding.HomeDzjViewContentExtensionsBinding;
import com.lorvario.homedzj.net.HomeApiProvider;
import com.lorvario.homedzj.view.customerviews.homeViewV2.BannerMedBrainTeam;
import com.lorvario.homedzj.view.customerviews.homeViewV2.HomeSmallBannerView;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

public class ContentExtensionsView extends FrameLayout {
    private Context context;
    private ExtensionsHolder holder;
    /**
     * Pixel space between neighbouring images in a row: 10dp when displayPadding is on, 0 when it
     * is off, and left unchanged when a bind brings no EdgeDistanceBean.
     */
    private int gap = 0;
    /**
     * Stays 0 until initMargin runs; besides spacing the rows, a positive value switches clicks
     * from direct routing to handleLineClick.
     */
    private int topMargin = 0;

    /**
     * 问询
     */
    public final static String INQUIRY = "问询";
    /**
     * 解答
     */
    public final static String ANSWER = "解答";
    /**
     * 居民服务
     */
    public final static String RESIDENT_SERVICE = "居民服务";
    /**
     * 资源类型
     */
    public String resourceType;
    /**
     * 要不要追踪数据
     */
    public boolean trackingEnabled = false;
    /**
     * 父资源ID
     */
    private String fatherResourceId;
    /**
     * 父组件位置（相对于首页）
     */
    private int fatherPosition;
    /**
     * 是否核心数据
     */
    protected boolean coreData;
    /**
     * A copy of the list from the last bind that rebuilt the rows, compared in bindElements to
     * skip unchanged rebinds; reset clears it.
     */
    List<BffBannerGroupsBean.BffElement> lastElements = new ArrayList<>();

    /**
     * Elements that splitLines has not yet placed in a row; it is replaced by subList views as
     * rows are cut off.
     */
    List<BffBannerGroupsBean.BffElement> pendingElements = new ArrayList<>();

    EdgeDistanceBean edgeDistance = null;
    /**
     * The rows made by splitLines, read by renderLines to build the views and by handleLineClick
     * to build the preview list.
     */
    List<BannerGroupLineBean> lines = new ArrayList<>();
    private Activity activity;

    public ContentExtensionsView(@NonNull Context context) {
        this(context, null);
    }

    private void loadMedBanner(RelativeLayout relativeLayout) {
        // The request runs asynchronously; the container is already in the row, so the small
        // banner is added into it only when the reply arrives.
        RequestUtil.request(BaseRetrofitClient.getInstance().getApiService().getBannerGroup("Med_Banner", "DZJ"), bean -> addBanner(relativeLayout, bean));
    }

    private void loadMedBrain(RelativeLayout relativeLayout) {
        // The team list is requested with the arguments 0, 0 and an empty string, and on reply it
        // is added to the container that already holds the element's image.
        RequestUtil.request(HomeApiProvider.getInstance().getService().getMedBrainTeamList(0, 0, ""), medBrainTeamBeans -> addTeam(relativeLayout, medBrainTeamBeans));

    }

    /**
     * 分行展示
     */
    private void renderLines() {
        // Clearing first keeps a rebind from stacking new rows under the old ones.
        holder.contentLayout.removeAllViews();
        // Counts the elements in earlier rows, so tempNum + j + 1 is the element's 1-based
        // position across the whole module; with rows of 2 and 3 elements, the second row's first
        // element gets position 3.
        int tempNum = 0;
        for (int i = 0; i < lines.size(); i++) {
            BannerGroupLineBean line = lines.get(i);
            // A row with no elements adds no view, but its count of 0 is still added to tempNum.
            if (line.num > 0) {
                LinearLayout lineLayout = createLine(i);
                for (int j = 0; j < line.num; j++) {
                    RelativeLayout relativeLayout = getRelativeLayout();
                    BffBannerGroupsBean.BffElement bffElement = line.beans.get(j);
                    if ("MedBrain".equals(bffElement.tag)) {
                        // line.num - 1 is the number of gaps in the row, and hasNext is false only
                        // for the last element, so only that one gets no right margin.
                        ImageView imageView = createImageView(line.beans.get(j), line.num - 1, (j + 1) != line.num, tempNum + j + 1);
                        relativeLayout.addView(imageView);
                        loadMedBrain(relativeLayout);
                        lineLayout.addView(relativeLayout);
                    } else if ("Med_Banner".equals(bffElement.tag)) {
                        // The image is added only when the element has a reminded or a normal URL;
                        // the banner fetch runs either way.
                        if (!StringUtil.isEmpty(bffElement.remindUrl) || !StringUtil.isEmpty(bffElement.url)) {
                            ImageView imageView = createImageView(line.beans.get(j), line.num - 1, (j + 1) != line.num, tempNum + j + 1);
                            relativeLayout.addView(imageView);
                        }
                        loadMedBanner(relativeLayout);
                        lineLayout.addView(relativeLayout);
                    } else {
                        // Untagged elements go straight into the row with no wrapping container.
                        ImageView imageView = createImageView(line.beans.get(j), line.num - 1, (j + 1) != line.num, tempNum + j + 1);
                        lineLayout.addView(imageView);
                    }
                }
                holder.contentLayout.addView(lineLayout);
            }
            tempNum += line.num;
        }
    }

    private void onElementClick(BffBannerGroupsBean.BffElement mBean, int clickIndex, View view) {
        // Rapid repeat taps are dropped before any event is posted or any route is taken.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        //发送统计事件
        EventBus.getDefault().post(
                new HomeItemClickEvent(fatherResourceId + "", fatherPosition, resourceType, mBean.score, "", mBean.h5Url, mBean.nativeUrl)
        );
        //这个case走原有的跳转逻辑
        if (topMargin == 0) {
            RouteUtils.route(context, mBean.nativeUrl, mBean.h5Url);
        } else if (topMargin > 0) {
            handleLineClick(mBean, clickIndex);
        }
        if (trackingEnabled) {
            track(mBean.bannerId + "");
        }
    }

    /**
     * A null reply adds nothing, so the container shows only the element's image, if it has one.
     */
    private void addBanner(RelativeLayout relativeLayout, HomeMedBrainTeamListBean bannerGroupBFFResponseListBean) {
        if (null == bannerGroupBFFResponseListBean) {
            return;
        }
        HomeSmallBannerView homeSmallBannerView = new HomeSmallBannerView(context);
        homeSmallBannerView.setActivity(activity);
        homeSmallBannerView.setDefaultPadding(0);
        homeSmallBannerView.setBannerList(bannerGroupBFFResponseListBean);
        // Centered in the container at full width; since it is added after the image, it is drawn
        // above it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(homeSmallBannerView, layoutParams);
    }

    private void addTeam(RelativeLayout relativeLayout, List children) {
        // A null or empty team list adds nothing to the container.
        if (ListUtil.isEmpty(children)) {
            return;
        }
        BannerMedBrainTeam bannerMedBrainTeam = new BannerMedBrainTeam(context);
        bannerMedBrainTeam.bindData(children, false);
        relativeLayout.addView(bannerMedBrainTeam);
    }


    public void bindElements(List<BffBannerGroupsBean.BffElement> banners, EdgeDistanceBean edgeDistance) {
        // Passes a null activity, which later reaches HomeSmallBannerView.setActivity for any
        // Med_Banner element.
        bindElements(banners, edgeDistance, null);
    }

    /**
     * Forgets the last bind, so the next bindElements lays the rows out again.
     */
    public void reset() {
        lastElements.clear();
    }

    public void bindElements(List<BffBannerGroupsBean.BffElement> banners, EdgeDistanceBean edgeDistance, Activity activity) {
        // A null or empty list returns before anything is cleared, so the previous rows stay on
        // screen.
        if (holder == null || ListUtil.isEmpty(banners)) return;
        if (ListUtil.isSameList(this.lastElements, banners) && ListUtil.isEqual(this.edgeDistance, edgeDistance)) {
            return;
        }
        // The activity is stored only after the unchanged-data check, so a rebind with the same
        // elements and spacing keeps the earlier activity.
        this.activity = activity;
        if (edgeDistance != null) {
            if (edgeDistance.displayPadding) {
                gap = DensityUtils.dip2px(context, 10.0F);
            } else {
                gap = 0;
            }
        }
        // A fresh list is needed because splitLines left pendingElements as a subList view over
        // the previous bind's list.
        pendingElements = new ArrayList<>();
        lastElements.clear();
        lines.clear();
        this.edgeDistance = null;
        this.lastElements.addAll(banners);
        this.pendingElements.addAll(banners);
        this.edgeDistance = edgeDistance;
        // splitLines expects its argument to be pendingElements itself, because it uses indexes
        // into banners to cut pendingElements.
        splitLines(this.pendingElements);
        if (ListUtil.isEmpty(lines)) return;
        // Posting delays rendering until contentLayout has been laid out, so getWidth in
        // createImageView returns its real width instead of 0.
        holder.contentLayout.post(() -> renderLines());
    }

    public RelativeLayout getRelativeLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);
        return relativeLayout;
    }

    /**
     * @param hasNext  是否有后续图片
     * @param position 图片位置（整个模块从左往右，第几个）
     */
    public ImageView createImageView(BffBannerGroupsBean.BffElement mBean, int lastNum, boolean hasNext, int position) {
        ImageView imageView = new ImageView(context);
        // Width = round((container width - gaps) * weight); with 1000px, a 30px gap and two
        // elements of weight 0.5, each image is (1000 - 30) * 0.5 = 485px, and 485 + 30 + 485
        // fills the row.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(Math.round((holder.contentLayout.getWidth() - lastNum * gap) * mBean.weight), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (hasNext) {
            contentParams.rightMargin = gap;
        } else {
            contentParams.rightMargin = 0;
        }
        imageView.setLayoutParams(contentParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // With adjustViewBounds on, the image's height follows its aspect ratio, and its width is
        // capped at the container width.
        imageView.setMaxWidth(holder.contentLayout.getWidth());
        // The reminded flag selects remindUrl over url as the image source.
        if (mBean.reminded) {
            ImageLoader.load(context, mBean.remindUrl, imageView);
        } else {
            ImageLoader.load(context, mBean.url, imageView);
        }
        // position is the 1-based index from renderLines, which handleLineClick turns into a
        // zero-based preview index.
        imageView.setOnClickListener(view -> onElementClick(mBean, position, view));
        return imageView;
    }

    /**
     * 创建每行的布局
     */
    public LinearLayout createLine(int position) {
        LinearLayout lineLayout = new LinearLayout(context);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Only rows after the first get topMargin above them, so the first row sits flush with the
        // top of the container.
        if (position != 0) {
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lineParams.setMargins(0, topMargin, 0, 0);
            lineLayout.setLayoutParams(lineParams);
        } else {
            lineLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return lineLayout;
    }

    /**
     * 递归分行
     *
     * @param banners 传进来的数据
     */
    public void splitLines(List<BffBannerGroupsBean.BffElement> banners) {
        // Each call cuts one row off the front of the list and recurses on the rest. Weights 0.5,
        // 0.5, 0.3, 1 give rows [0.5, 0.5], then [0.3] because 0.3 + 1 exceeds 1, then [1].
        if (ListUtil.isEmpty(banners)) return;
        BannerGroupLineBean line = new BannerGroupLineBean();
        List<BffBannerGroupsBean.BffElement> subLines = new ArrayList<>();
        int size = banners.size();
        float width = 0;
        for (int i = 0; i < size; i++) {
            BffBannerGroupsBean.BffElement bean = banners.get(i);
            // A weight of exactly 1 closes a row with num 1 right away and recurses on the
            // elements after it.
            if (bean.weight == 1) {
                subLines.add(bean);
                if (i + 1 < pendingElements.size()) {
                    pendingElements = pendingElements.subList(i + 1, pendingElements.size());
                } else {
                    pendingElements.clear();
                }
                line.num = 1;
                line.beans = subLines;
                lines.add(line);
                splitLines(this.pendingElements);
                return;
            } else {
                width += bean.weight;
            }

            if (width <= 1) {
                subLines.add(bean);
                line.num += 1;
                if (i + 1 < size) {
                    // The row closes as soon as the next element would push the total past 1, so
                    // it takes as many elements as fit in order.
                    if (banners.get(i + 1).weight + width > 1) {
                        line.beans = subLines;
                        lines.add(line);
                        pendingElements = pendingElements.subList(i + 1, pendingElements.size());
                        splitLines(pendingElements);
                        return;
                    }
                } else {
                    // The last element ends the final row and empties pendingElements, which ends
                    // the recursion.
                    if (i + 1 == size) {
                        line.beans = subLines;
                        lines.add(line);
                        pendingElements.clear();
                        return;
                    }
                }
            } else {
                pendingElements = pendingElements.subList(i, pendingElements.size());
                splitLines(pendingElements);
                break;
            }
        }
    }

    public void initHolder() {
        if (this.context == null) {
            return;
        }
        holder = new ExtensionsHolder(this);
    }

    /**
     * 点击事件
     */
    public void handleLineClick(BffBannerGroupsBean.BffElement mBean, int index) {
        if (ListUtil.isEmpty(lines)) return;
        // URLs are collected row by row in the same order renderLines numbers positions, so
        // position - 1 indexes the clicked element's normal url.
        List<String> url = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            BannerGroupLineBean bannerGroupLineBean = lines.get(i);
            if (!ListUtil.isEmpty(bannerGroupLineBean.beans)) {
                for (int j = 0; j < bannerGroupLineBean.beans.size(); j++) {
                    url.add(bannerGroupLineBean.beans.get(j).url);
                }
            }
        }
        // With more than one row, the whole url list and that zero-based index go to ImagePreviewUtils.preview. A
        // single row runs the element's own function, if it has one.
        if (lines.size() > 1) {
            ImagePreviewUtils.preview(context, url, index - 1);
        } else {
            if (mBean.function != null) {
                mBean.function.call();
            }
        }
    }

    public void initMargin() {
        // Must run before rows are rendered to space them; it also makes later clicks go through
        // handleLineClick.
        topMargin = DensityUtils.dip2px(context, 8.0F);
    }

    public void setCoreData(boolean coreData) {
        this.coreData = coreData;
    }

    public void setFatherPosition(int fatherPosition) {
        this.fatherPosition = fatherPosition;
    }

    /**
     * This value and the two set around it are only read when building the HomeItemClickEvent in
     * onElementClick.
     */
    public void setFatherResourceId(String fatherResourceId) {
        this.fatherResourceId = fatherResourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public ContentExtensionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentExtensionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initHolder, whose guard needs it to be non-null.
        this.context = context;
        initHolder();
    }

    private void track(String modelId) {

    }

    static class ExtensionsHolder {
        LinearLayout contentLayout;
        ExtensionsHolder(ViewGroup parent) {
            // The layout is attached to this view, and its llContent LinearLayout holds all the
            // rows.
            HomeDzjViewContentExtensionsBinding binding = HomeDzjViewContentExtensionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.contentLayout = binding.llContent;
        }
    }
}
