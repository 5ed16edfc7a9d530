/*
 * Binds a list of HomeFeedModel items into tiles, each with a sized cover image and a click
 * target. onBindView takes an open URL and a fallback cover from the sub-object that matches the
 * item's resource type. It sizes the tile from the screen width and the margins, ratio and scale
 * passed to the constructor. It then shows either the tile or the more button, depending on
 * whether the item's type is "custom". Clicks go through openItem, which routes some resource
 * types to native screens and sends the rest to the computed URL.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouterHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.util.ImageLoader;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.BaseBindingRecyclerViewAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemHomeCollectionBinding;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;

import java.util.List;

/**
 * 首页——系列内容收集 adapter
 */
public class HomeCollectionAdapter
        extends BaseBindingRecyclerViewAdapter<HomeFeedModel, HomeDzjItemHomeCollectionBinding> {

    /**
     * Horizontal margins in pixels, subtracted from the screen width when a tile is sized;
     * itemRatio is the fraction of the remaining width that one tile takes, and scale is passed to
     * the ratio layout.
     */
    private final int leftMargin;
    private final int rightMargin;
    private final float itemRatio;
    private final float scale;

    public HomeCollectionAdapter(
            Context context,
            List<HomeFeedModel> items,
            int leftMargin,
            int rightMargin,
            float itemRatio,
            float scale) {
        super(context, items);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.itemRatio = itemRatio;
        this.scale = scale;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dzj_item_home_collection;
    }

    @Override
    @NonNull
    protected BaseBindingViewHolder<HomeDzjItemHomeCollectionBinding> onCreateBindingViewHolder(
            LayoutInflater inflater, ViewGroup parent) {
        return new HomeCollectionHolder(HomeDzjItemHomeCollectionBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // list comes from the base adapter; a null entry returns early and leaves the recycled
        // view showing whatever it showed before.
        HomeFeedModel model = list.get(position);
        if (model == null) return;
        HomeCollectionHolder homeCollectionHolder = (HomeCollectionHolder) holder;

        String coverURL = "";
        String openUrl = "";
        // getType() must not be null. Items of type "custom" skip cover, size and click setup and
        // only get the visibility switch at the end.
        if (!model.getType().equals("custom")) {
            // Each type reads its own sub-object. If that object is null, or the type is not
            // listed, openUrl and coverURL stay empty. Types 55 and 57 set only a URL, so their
            // cover comes from the album cover or the placeholder. Types 85 and 51 share one URL
            // pattern and one image source.
            switch (model.getResourceType()) {
                case 49:
                    if (model.getNEWS() != null) {
                        openUrl = String.format(ShareUrls.NewsShare.newsUrl, model.getNEWS().code);
                        coverURL = model.getNEWS().img;
                    }
                    break;
                case 50:
                    if (model.getPOPULAR_SCIENCE() != null) {
                        openUrl = String.format(ShareUrls.NewsShare.popularScienceUrl, model.getPOPULAR_SCIENCE().code);
                        coverURL = model.getPOPULAR_SCIENCE().img;
                    }
                    break;
                case 52:
                    if (model.getLIVE_VIDEO() != null) {
                        coverURL = model.getLIVE_VIDEO().img;
                    }
                    break;
                case 85:
                case 51:
                    if (model.getVIDEO() != null) {
                        openUrl = String.format(ShareUrls.VideoShare.videoUrl, model.getVIDEO().code);
                        coverURL = model.getVIDEO().img;
                    }
                    break;
                case 55:
                    if (model.getCASE() != null) {
                        openUrl = String.format(ShareUrls.CaseShare.caseUrl, model.getCASE().code);
                    }
                    break;
                case 57:
                    if (model.getARTICLE() != null) {
                        openUrl = String.format(ShareUrls.ArticleShare.articleUrl, model.getARTICLE().code);
                    }
                    break;
            }

            // The lambda needs an effectively final copy of openUrl.
            String finalOpenUrl = openUrl;
            homeCollectionHolder.binding.relativeLayout.setOnClickListener(view -> {

                openItem(model, finalOpenUrl, view);
            });

            /**
             * item 宽度：屏幕宽度减去左右边距、recyclerView 水平分割与 item 间距后，乘以 itemRatio
             * leftMargin 左边距 rightMargin 右边距
             */
            int cols = itemRatio >= 0.5f ? 1 : 2;
            // cols sets how many 8dp gaps are subtracted: one when a tile takes at least half the
            // width, two otherwise. Example: 1080 px wide, density 3 (12dp margins = 36 px each,
            // 10dp = 30, 8dp = 24), itemRatio 0.4 gives cols 2 and (1080 − 72 − 30 − 48) × 0.4 =
            // 372 px.
            float width = (ScreenUtil.getScreenWidth(context) - (leftMargin + rightMargin) - DensityUtil.dpToPx(context, 10.0F) - DensityUtil.dpToPx(context, 8f) * cols) * itemRatio;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeCollectionHolder.binding.ratioRelativeLayout.getLayoutParams();
            // Only the width is set here; the height is left to the ratio layout through setScale.
            if (layoutParams != null) {
                layoutParams.width = (int) width;
            }
            homeCollectionHolder.binding.ratioRelativeLayout.setScale(scale);

            // Cover priority is the album item cover, then the type's own image, then the empty
            // placeholder. Setting the placeholder explicitly clears an image left over from a
            // recycled row.
            if (!StringUtils.isEmpty(model.getAlbumItemCover())) {
                ImageLoader.loadImageSafely(context, model.getAlbumItemCover(), homeCollectionHolder.binding.img);
            } else if (!StringUtils.isEmpty(coverURL)) {
                ImageLoader.loadImageSafely(context, coverURL, homeCollectionHolder.binding.img);
            } else {
                homeCollectionHolder.binding.img.setImageResource(R.drawable.common_ic_empty);
            }
        }

        // Runs for every item, custom ones included, so a recycled view ends with exactly one of
        // the tile and the more button visible.
        homeCollectionHolder.binding.ratioRelativeLayout.setVisibility(model.getType().equals("custom") ? View.GONE : View.VISIBLE);
        homeCollectionHolder.binding.moreBtn.setVisibility(model.getType().equals("custom") ? View.VISIBLE : View.GONE);
    }

    /**
     * Types 52, 85 and 51 open native screens from their sub-object's code and ignore url; if the
     * sub-object is null, the click does nothing. Any other type passes url to LoginNavigator, and
     * that url is empty when the sub-object was missing.
     */
    private void openItem(HomeFeedModel model, String url, View view) {
        if (52 == model.getResourceType()) {
            if (model.getLIVE_VIDEO() != null) {
                RouterHelper.getRouter().openRoom(context, String.valueOf(model.getLIVE_VIDEO().code), "");
            }
        } else if (85 == model.getResourceType()) {
            //打开归档会议
            if (model.getARCHIVED_VIDEO() != null) {
                RouterHelper.getRouter().openPost(context, model.getARCHIVED_VIDEO().code, null, "page");
            }
        } else if (51 == model.getResourceType()) {
            //打开视频详情
            if (model.getVIDEO() != null) {
                RouterHelper.getRouter().openArticle(context, model.getVIDEO().code, "CONTENT_VIDEO");
            }
        } else {
            LoginNavigator.open(context, url);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, so all rows share one holder pool.
        return 1299;
    }

    /**
     * Holds only the binding; all binding logic lives in onBindView.
     */
    static class HomeCollectionHolder extends BaseBindingViewHolder<HomeDzjItemHomeCollectionBinding> {

        public HomeCollectionHolder(HomeDzjItemHomeCollectionBinding binding) {
            super(binding);
        }
    }
}
