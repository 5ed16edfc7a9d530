/*
 * Shows one video album. initView reads albumCode and asks AlbumVideoViewModel to load it, and
 * albumLiveData passes the result to bindAlbum. bindAlbum fills the cover, title, HTML description
 * and video list. The description WebView stays hidden until the page finishes; then a post and a
 * 50 ms delay call adjustDescLayout, which measures it and collapses it behind a toggle when it is
 * taller than 120 dp. descExpanded drives the toggle text, the arrow and the WebView height.
 * Pull-to-refresh reloads the album, item clicks open a video and the share button opens a dialog.
 */
package com.lorvario.medicalscience.view;

import router.Route;

import callback.ResultCallback;
import app.common.constants.ShareUrls;
import app.router.RouterHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AlbumDetail;
import com.common.base.model.OwnerDetailBean;
import com.common.base.model.Share;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.ImageLoader;
import com.common.base.util.RxTransformers;
import com.common.base.util.ShareDialog;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.webview.WebContentLoader;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.webview.WebViewCallback;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.databinding.MedicalScienceActivityAlbumVideoBinding;
import com.lorvario.medicalscience.view.adapter.VideoAlbumDurationAdapter;
import com.lorvario.medicalscience.viewmodel.AlbumVideoViewModel;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route("video/detailCover")
public class AlbumVideoActivity extends BaseBindingActivity<MedicalScienceActivityAlbumVideoBinding, AlbumVideoViewModel> implements View.OnClickListener {

    /**
     * Album key from the "albumCode" extra, used for loading, refreshing and the share link.
     */
    private String albumCode;

    VideoAlbumDurationAdapter durationAdapter;


    AlbumDetail album;

    /**
     * 记录描述的最大高度
     */
    private int descHeight = 0;
    /**
     * 当前富文本是否已经展开
     */
    private boolean descExpanded = false;

    /**
     * List used to look up clicked items; bindAlbum replaces it with converted items and passes
     * the same list to the adapter.
     */
    List<MedicalTeachVideo> videos = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        albumCode = getIntent().getStringExtra("albumCode");
        durationAdapter = new VideoAlbumDurationAdapter(this, videos);
        binding.rvAlbum.setNestedScrollingEnabled(false);
        binding.refreshLayout.setRefreshing(false);
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        // Without a code nothing is loaded and the list is never set up; only a toast and a log
        // entry result.
        if (TextUtils.isEmpty(albumCode)) {
            ToastUtils.show(getContext(), AppConfigStore.getInstance().getResString(R.string.common_toast_data_error));
            LogUtils.log("需要参数id，key：id");
        } else {
            initAlbumList();
            // Runs before any description exists, while descExpanded is false, so the button
            // starts as "open" with a down arrow.
            updateToggleButton();
            viewModel.loadAlbum(albumCode);
        }
    }

    private void initAlbumList() {
        RecyclerHelper.create()
                .init(getContext(), binding.rvAlbum, durationAdapter)
                .setOnItemClickListener(this::onVideoItemClick)
                .setOnRefreshListener(binding.refreshLayout, this::refreshAlbum);

    }

    private void onVideoItemClick(int position, View view) {
        // position indexes videos, which bindAlbum keeps in step with the adapter's contents.
        RouterHelper.getRouter().openDisease(getContext(), videos.get(position).videoCode);
    }

    private void refreshAlbum() {
        viewModel.loadAlbum(albumCode);
    }

    @Override
    protected void observeViewModel() {
        viewModel.albumLiveData.observe(this, this::bindAlbum);
    }

    /**
     * 调整 描述以及 按钮的高度。
     */
    public void adjustDescLayout() {
        if (binding.dwvDesc == null) return;
        // 调用完onPageFinished 后WebView并不是真正的展示，需要在稍后获取高度
        binding.dwvDesc.setVisibility(View.VISIBLE);
        int height = binding.dwvDesc.getHeight();
        // These early returns keep descHeight as a running maximum, so the layout only changes
        // when the content grows. Example where 120 dp is 360 px: 500 px collapses to 360 px and
        // shows the toggle, while 300 px stays fully shown with the toggle hidden.
        if (height <= 0) return;
        // 记录最大的高度
        if (descHeight >= height) return;
        descHeight = height;
        LinearLayout.LayoutParams descLayoutParams = (LinearLayout.LayoutParams) binding.dwvDesc.getLayoutParams();
        if (descHeight > DensityUtil.dp2px(getContext(), 120.0F)) {
            // 默认收起
            descExpanded = false;
            descLayoutParams.height = DensityUtil.dp2px(getContext(), 120.0F);
            binding.dwvDesc.setLayoutParams(descLayoutParams);
            // 设置为需要展开收起
            binding.vLine1.setVisibility(View.VISIBLE);
            binding.tvShow.setVisibility(View.VISIBLE);
        } else if (descHeight == 0) {
            // 未能获取到真实高度，先不展示
            descExpanded = true;
            binding.vLine1.setVisibility(View.GONE);
            binding.tvShow.setVisibility(View.GONE);
        } else {
            descExpanded = true;
            // 设置为不需要展开收起
            binding.vLine1.setVisibility(View.GONE);
            binding.tvShow.setVisibility(View.GONE);
        }
        updateToggleButton();
        // The captured LayoutParams object is the one already attached to the WebView, so toggling
        // edits it in place.
        binding.tvShow.setOnClickListener(v -> toggleDesc(descLayoutParams, v));
    }

    private void updateToggleButton() {
        Drawable drawable;
        if (descExpanded) {
            drawable = getResources().getDrawable(R.drawable.common_up_blue_sign);
        } else {
            drawable = getResources().getDrawable(R.drawable.common_down_blue_sign);
        }
        // setCompoundDrawables draws within the drawable's bounds, so they are set to its
        // intrinsic size first; otherwise the arrow would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String text = descExpanded ? getResources().getString(R.string.case_close_text) : getResources().getString(R.string.case_open_text);
        binding.tvShow.setText(text);
        binding.tvShow.setCompoundDrawables(null, null, drawable, null);
    }

    private void toggleDesc(LinearLayout.LayoutParams descLayoutParams, View v) {
        // Flipped first so that both the height and the button text reflect the new state.
        descExpanded = !descExpanded;
        applyDescHeight(descLayoutParams);
        updateToggleButton();
    }

    public void applyDescHeight(LinearLayout.LayoutParams descLayoutParams) {
        // 根据收起和展开的状态设置 高度
        if (descExpanded) {
            // 展开的高度就是 内容的高度
            descLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.dwvDesc.setLayoutParams(descLayoutParams);
        } else {
            // 收起则是固定的 120dp 高度
            descLayoutParams.height = DensityUtil.dp2px(getContext(), 120.0F);
            binding.dwvDesc.setLayoutParams(descLayoutParams);
        }
    }

    public void bindAlbum(AlbumDetail builder) {
        this.album = builder;
        if (album != null) {
            ImageLoader.loadImageSafely(this, builder.getCoverImgUrl(), binding.ivAlbumImg);
            TextViewUtils.setText(binding.tvVideoName, builder.getAlbumName());
            // 有描述时，使用 webView加载 描述
            if (!StringUtils.isEmpty(builder.getDescription())) {
                // 先隐藏，高度调整后再展示
                binding.dwvDesc.setVisibility(View.INVISIBLE);
                // 将描述中字面的 \r\n 替换为换行
                String description = builder.getDescription().replaceAll("\\\\r\\\\n", "\n");
                // Settings and the callback are set before loading, so onPageFinished reaches
                // DescWebViewCallback.
                binding.dwvDesc.initSettings(null);

                binding.dwvDesc.setWebViewCallBack(new DescWebViewCallback(this));

                // WebContentLoader hands the resulting HTML to loadDescHtml; the WebView stays
                // invisible until adjustDescLayout shows it.
                new WebContentLoader().load(description, this::loadDescHtml);
            } else if (!StringUtils.isEmpty(builder.getDescription())) {
                binding.dwvDesc.setVisibility(View.GONE);
                String description = builder.getDescription().replaceAll("\\\\r\\\\n", "\n");
            } else {
                // 没有描述，文档布局隐藏掉即可
                binding.dwvDesc.setVisibility(View.GONE);
                // With no description there is nothing to collapse, so the button is shown in its
                // expanded state.
                descExpanded = true;
            }
            updateToggleButton();
            List<AlbumDetail.AlbumVideosBean> albumVideos = builder.getAlbumVideos();
            // An empty or missing video list leaves the items already shown in place, including
            // after a refresh.
            if (albumVideos != null && albumVideos.size() > 0 && durationAdapter != null) {
                videos = convertVideos(albumVideos);
                durationAdapter.updateList(0, Integer.MAX_VALUE, videos);
            }
        }
    }

    private void loadDescHtml(String html) {
        if (binding.dwvDesc != null && html != null) {
            // A null base URL with text/html and UTF-8 loads the string itself as the page.
            binding.dwvDesc.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    private List<MedicalTeachVideo> convertVideos(List<AlbumDetail.AlbumVideosBean> albumVideos) {
        List<MedicalTeachVideo> videosPartList = new ArrayList<>();
        for (AlbumDetail.AlbumVideosBean albumVideo : albumVideos) {
            MedicalTeachVideo easyVideo = new MedicalTeachVideo();
            easyVideo.videoCode = albumVideo.getVideoCode();
            easyVideo.img = albumVideo.getImg();
            easyVideo.name = albumVideo.getName();
            easyVideo.duration = albumVideo.getDuration();
            // Only the owner's account name is copied; a video without an owner keeps a null
            // ownerDetail.
            if (albumVideo.ownerDetail != null) {
                easyVideo.ownerDetail = new OwnerDetailBean();
                easyVideo.ownerDetail.setAccountName(albumVideo.ownerDetail.accountName);
            }
            videosPartList.add(easyVideo);
        }
        return videosPartList;
    }

    @Override
    protected MedicalScienceActivityAlbumVideoBinding createBinding() {
        return MedicalScienceActivityAlbumVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AlbumVideoViewModel createViewModel() {
        return new AlbumVideoViewModel();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_share) {
            String title = AppConfigStore.getInstance().getResString(R.string.video);
            // The link depends only on albumCode, so sharing works before the album loads. Until
            // then the title falls back to a generic string and the description and image stay
            // null.
            String shareUrl = String.format(ShareUrls.Video.ALBUM_DETAIL, albumCode);
            String desc = null;
            String imgUrl = null;
            if (album != null) {
                title = album.getAlbumName();
                desc = album.getDescription();
                imgUrl = album.getCoverImgUrl();
            }
            Share share = new Share(albumCode, title, desc, shareUrl, "VIDEO", imgUrl);
            new ShareDialog(this, getCurrentPagePath()).show(share, this::shareToChat);
        }
    }

    /**
     * 分享到聊天框
     */
    private void shareToChat() {
        // Logged-in users open the SHARE_CHAT topic; others are sent to login with request code 0.
        if (AppConfigStore.getInstance().isLoggedIn()) {
            RouterHelper.getRouter().openTopic(getContext(), "SHARE_CHAT", "", "");
        }else {
            LoginNavigator.toLogin(this, 0);
        }
    }

    /**
     * Empty and without a super call, so the base class's progress handling does not run when
     * loading starts.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the pull-to-refresh spinner each time loading ends.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Destroy, pause and resume are passed to the WebView before the activity's own handling
        // runs.
        if (binding.dwvDesc != null) {
            binding.dwvDesc.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (binding.dwvDesc != null) {
            binding.dwvDesc.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (binding.dwvDesc != null) {
            binding.dwvDesc.onResume();
        }
        super.onResume();
    }

    /**
     * 自定义webview 监听
     */
    private static class DescWebViewCallback extends WebViewCallback {
        /**
         * Strong reference to the activity; LayoutCheckCallback reads it later to reach binding
         * and adjustDescLayout.
         */
        final AlbumVideoActivity activity;

        DescWebViewCallback(AlbumVideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished() {
            // Posting to the view and then waiting 50 ms gives the WebView time to lay out before
            // adjustDescLayout reads its height.
            activity.binding.dwvDesc.post(() -> scheduleLayoutCheck());
        }

        private void scheduleLayoutCheck() {
            RxTransformers.delayedCall(50L, new LayoutCheckCallback(this));
        }
    }

    private static class LayoutCheckCallback implements ResultCallback<Long> {
        final DescWebViewCallback owner;

        LayoutCheckCallback(DescWebViewCallback owner) {
            this.owner = owner;
        }

        @Override
        public void call(Long aLong) {
            // The delayed value is ignored; the call only triggers the measurement.
            owner.activity.adjustDescLayout();
        }
    }
}
