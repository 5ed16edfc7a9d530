/*
 * Binds a home-feed video card from a HomeFeedLiveModel. bind stores the model, then bindTitle
 * sets the title and calls bindCover (image, formatted duration, play icon) and bindBottomLayout
 * (author row, delete listener), and finally the card's click listener is installed. A tap records
 * a VIDEO resource view and opens the content in one of two ways, chosen by the
 * isInnerContentDetail flag passed to bind: as an article of type CONTENT_VIDEO, or as a post. The
 * delete icon reports the code with the type ARTICLE and the holder position.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.router.RouterHelper;

import android.content.Context;
import android.view.View;

import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.lorvario.homedzj.databinding.HomeFeedVideoViewContentBinding;
import com.lorvario.homedzj.model.HomeFeedLiveModel;
import com.galbetra.android.lib.util.DateUtils;

public class HomeFeedVideoViewHolder extends HomeFeedBaseHolder<HomeFeedVideoViewContentBinding> {
    private static final String VIDEO_TYPE = "VIDEO";
    private HomeFeedLiveModel liveModel;

    public HomeFeedVideoViewHolder(HomeFeedVideoViewContentBinding binding) {
        super(binding);
    }

    private void bindTitle(Context context) {
        if (liveModel == null) {
            return;
        }
        TextViewUtils.setText(binding.liveTitle, liveModel.title);

        bindCover();
        bindBottomLayout();
    }

    private void onItemClick(Context context, boolean isInnerContentDetail, View v) {
        AnalyseUtil.getInstance()
                .trackResourceView("105002", VIDEO_TYPE, liveModel.code, context != null ?
                        context.getClass().getSimpleName() : "");
        // The flag comes from bind and is captured by the click lambda, so each bind can choose
        // the route again.
        if (isInnerContentDetail) {
            RouterHelper.getRouter().openArticle(context, liveModel.code, "CONTENT_VIDEO");
        } else {
            // Concatenating with an empty string gives the post route the code in string form.
            RouterHelper.getRouter().openPost(context, liveModel.code + "", null, "page");
        }
    }

    private void onDeleteClick(View v) {
        if (operatorListener != null) {
            operatorListener.delete(liveModel.code, "ARTICLE", position);
        }
    }

    public void bind(HomeFeedLiveModel liveModel, Context context, boolean isInnerContentDetail) {
        // The model has to be stored first, because bindTitle, bindCover and bindBottomLayout all
        // return early while it is null.
        this.liveModel = liveModel;
        bindTitle(context);
        binding.linearLayout.setOnClickListener(v -> {
            onItemClick(context, isInnerContentDetail, v);
        });
    }

    public void bindBottomLayout() {
        if (liveModel == null) {
            return;
        }
        // The bottom row and its labels are made visible, while the delete icon is hidden even
        // though its listener is attached.
        binding.bottomLayout.csDeleteBottom.setVisibility(View.VISIBLE);
        binding.bottomLayout.tvSourceName.setVisibility(View.VISIBLE);
        binding.bottomLayout.tvLookCount.setVisibility(View.VISIBLE);
        binding.bottomLayout.ivDelete.setVisibility(View.GONE);

        TextViewUtils.setText(binding.bottomLayout.tvSourceName, liveModel.author);
        binding.bottomLayout.ivDelete.setOnClickListener(v -> {
            onDeleteClick(v);
        });
    }

    public void bindCover() {
        if (liveModel == null) {
            return;
        }
        binding.liveView.setImgUrl(liveModel.img);
        // The raw duration is converted to display text by DateUtils before it reaches the cover
        // view.
        binding.liveView.setDuration(DateUtils.formatDuration(liveModel.duration));
        binding.liveView.setPlayIconVisible(View.VISIBLE);
    }
}
