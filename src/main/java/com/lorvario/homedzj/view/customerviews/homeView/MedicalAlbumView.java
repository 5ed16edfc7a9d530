/*
 * Shows one medical album as a video-style card with a top section and bottom spacing, and opens
 * the album on click. The constructor inflates AlbumViewHolder into this frame. bindAlbum copies
 * the album's name, cover, description and video count into a VideoLiveItem for
 * HomeContentVideoAndLiveView, and sets the bottom-space visibility from HomeConfig. It then
 * builds a fresh AlbumTopHelper and installs the click handler. openAlbum prefers the layout's
 * native or H5 route and falls back to opening the album by id.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.RouteUtils;
import com.common.base.model.BannerGroupsBean;
import com.common.base.model.EdgeDistanceBean;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.lorvario.homedzj.databinding.HomeDzjViewMedicalAlbumBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.lorvario.homedzj.view.customerviews.home.AlbumTopHelper;
import com.lorvario.homedzj.view.customerviews.home.HomeContentVideoAndLiveView;

import app.router.RouterHelper;

public class MedicalAlbumView extends FrameLayout {
    Context context;
    private View rootView;
    //视频期刊
    private AlbumViewHolder holder;
    private AlbumTopHelper albumTopHelper;

    public MedicalAlbumView(@NonNull Context context) {
        this(context, null);
    }

    public MedicalAlbumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedicalAlbumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Holds views from the album binding; inflating with attachToRoot true adds them as children
     * of this frame.
     */
    static class AlbumViewHolder {

        LinearLayout albumLayout;
        HomeContentVideoAndLiveView videoLiveContent;
        //封面下面的空白
        LinearLayout bottomSpace;

        AlbumViewHolder(ViewGroup rootView) {
            HomeDzjViewMedicalAlbumBinding binding = HomeDzjViewMedicalAlbumBinding.inflate(LayoutInflater.from(rootView.getContext()), rootView, true);

            albumLayout = binding.llHomeItem;
            bottomSpace = binding.llBottomSpace;
            videoLiveContent = binding.homeVideoLiveContent;
        }
    }

    public void initViews() {
        if (context == null) {
            return;
        }
        holder = new AlbumViewHolder(this);
    }

    private void openAlbum(HomeContentBean bean, View v) {
        // The layout route is used when at least one of nativeUrl or h5Url is non-empty; for
        // example, an empty nativeUrl with h5Url set still calls RouteUtils.route with both. The
        // album id is used only when the layout is null or both URLs are empty.
        if (bean.layout != null && !(TextUtils.isEmpty(bean.layout.h5Url) && TextUtils.isEmpty(bean.layout.nativeUrl))) {
            RouteUtils.route(context, bean.layout.nativeUrl, bean.layout.h5Url);
        } else if (bean.album != null) {
            // The album id is concatenated into a string for openTag.
            RouterHelper.getRouter().openTag(context, "" + bean.album.getAlbumId());
        }
    }

    public void bindAlbum(HomeContentBean bean, HomeConfig homeConfig) {
        // Both checks return before any view changes, so a bean without an album keeps the
        // previous binding and click handler.
        if (holder == null) {
            return;
        }
        if (bean == null || bean.album == null) {
            return;
        }

        // The visibility set further down is applied after this call.
        HomeLayoutUtils.setBottomSpace(holder.bottomSpace, bean.layout, homeConfig);

        HomeContentVideoAndLiveView.VideoLiveItem videoLiveItem = new HomeContentVideoAndLiveView.VideoLiveItem();
        videoLiveItem.title = bean.album.getAlbumName();
        videoLiveItem.coverUrl = bean.album.getAlbumImg();
        videoLiveItem.showCount = true;
        videoLiveItem.count = bean.album.getAlbumTotalVideos();
        videoLiveItem.layout = bean.layout;
        // Padding and margin come from the banner group when it is present; otherwise a new
        // EdgeDistanceBean's defaults are used.
        EdgeDistanceBean itemEdgeDistance = new EdgeDistanceBean();
        BannerGroupsBean bannerGroup = bean.bannerGroup;
        if (bannerGroup != null) {
            itemEdgeDistance.displayPadding = bannerGroup.displayPadding;
            itemEdgeDistance.displayMargin = bannerGroup.displayMargin;
        }
        videoLiveItem.edgeDistance = itemEdgeDistance;
        videoLiveItem.description = bean.album.getAlbumDescription();
        holder.videoLiveContent.bindData(videoLiveItem);

        // For example, a homeConfig with all four flags false hides the space, while a null
        // homeConfig or any flag true shows it.
        if (homeConfig == null || homeConfig.viewCountOn || homeConfig.voteCountOn || homeConfig.date || homeConfig.voteOn) {
            holder.bottomSpace.setVisibility(View.VISIBLE);

        } else {
            holder.bottomSpace.setVisibility(View.GONE);
        }

        // A new helper is made on each bind and tied to bottomSpace, then given the config and
        // then the content, in that order.
        albumTopHelper = new AlbumTopHelper();
        albumTopHelper.init(bean.top, holder.bottomSpace, context);
        albumTopHelper.setConfig(homeConfig);
        albumTopHelper.setContent(bean);

        // The lambda captures this bean, so a click opens the album bound most recently.
        holder.albumLayout.setOnClickListener(v -> openAlbum(bean, v));
    }
}
