/*
 * Binds a live-meeting card in the same way as the conference card, but from HomeFeedLiveModel:
 * title, cover with live status and a time range. A click logs a resource view and opens the live
 * room by the model's code. bind sets liveModel and the click handler reads it again, so clicks
 * follow the most recently bound model.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.router.RouterHelper;

import android.content.Context;
import android.view.View;

import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.lorvario.homedzj.databinding.HomeKnowledgeItemLiveBinding;
import com.lorvario.homedzj.model.HomeFeedLiveModel;
import com.galbetra.android.lib.util.DateUtils;

/**
 * 直播会议
 */
public class HomeFeedLiveVideoViewHolder extends HomeFeedBaseHolder<HomeKnowledgeItemLiveBinding> {

    /**
     * Resource type reported to analytics when the card is clicked.
     */
    private static final String LIVE_VIDEO_TYPE = "LIVE_VIDEO";
    /**
     * Set only by bind; the helpers and the click handler read it without a null check, so bind
     * must come first.
     */
    private HomeFeedLiveModel liveModel;

    public HomeFeedLiveVideoViewHolder(HomeKnowledgeItemLiveBinding binding) {
        super(binding);
    }

    private void bindContent(Context context) {
        TextViewUtils.setTextOrGone(binding.title, liveModel.title);
        bindLive();
        bindTime();
        binding.contentView.setOnClickListener(view -> onContentClick(context, view));
    }

    public void bind(HomeFeedLiveModel model, Context context) {
        this.liveModel = model;
        bindContent(context);
    }

    private void onContentClick(Context context, View view) {
        // Logs the view with the model code and the context's class simple name, or an empty name
        // when context is null, before opening the room.
        AnalyseUtil.getInstance().trackResourceView("105002", LIVE_VIDEO_TYPE,
                liveModel.code, context != null ? context.getClass().getSimpleName() : "");
        RouterHelper.getRouter().openRoom(context, String.valueOf(liveModel.code), "");
    }

    /**
     * 绑定时间
     */
    private void bindTime() {
        // Same-day check on the formatted day strings. When the days match, the end drops its date
        // and shows only TIME_FORMAT; otherwise both ends carry day and time.
        String startTimeDate = DateUtils.format(liveModel.startTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_FORMAT);
        String endTimeDate = DateUtils.format(liveModel.endTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_FORMAT);
        String liveTime;
        if (startTimeDate.equals(endTimeDate)) {
            liveTime = DateUtils.format(liveModel.startTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_TIME_FORMAT) + " 至 " + DateUtils.format(liveModel.endTime, DateUtils.SOURCE_FORMAT, DateUtils.TIME_FORMAT);
        } else {
            liveTime = DateUtils.format(liveModel.startTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_TIME_FORMAT) + " 至 " + DateUtils.format(liveModel.endTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_TIME_FORMAT);
        }
        TextViewUtils.setTextOrGone(binding.tvLiveTime, liveTime);
    }

    private void bindLive() {
        binding.liveView.setImgUrl(liveModel.img);
        binding.liveView.setScale(2.0F);
        // The status is passed straight to the live view, which decides how to show it.
        binding.liveView.setLiveStatus(liveModel.status);
    }
}
