/*
 * Binds an academic-activity card. bind stores the model, then fills the title, the cover image
 * with its live status and a time range. A click opens the course screen with the model's code.
 * The conference field is read again at click time, so the click follows the most recently bound
 * model.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.router.RouterHelper;

import android.content.Context;
import android.view.View;

import com.common.base.util.TextViewUtils;
import com.lorvario.homedzj.databinding.HomeKnowledgeItemLiveBinding;
import com.lorvario.homedzj.model.HomeFeedConferenceModel;
import com.galbetra.android.lib.util.DateUtils;

/**
 * 学术活动
 */
public class HomeFeedConferenceViewHolder extends HomeFeedBaseHolder<HomeKnowledgeItemLiveBinding> {

    /**
     * Set only by bind. bindContent and the helpers read it without a null check, so bind must run
     * before any of them.
     */
    private HomeFeedConferenceModel conference;

    public HomeFeedConferenceViewHolder(HomeKnowledgeItemLiveBinding binding) {
        super(binding);
    }

    private void bindContent(Context context) {
        TextViewUtils.setTextOrGone(binding.title, conference.name);
        bindLive();
        bindTime();
        binding.contentView.setOnClickListener(view -> onContentClick(context, view));
    }

    public void bind(HomeFeedConferenceModel model, Context context) {
        this.conference = model;
        bindContent(context);
    }

    private void onContentClick(Context context, View view) {
        RouterHelper.getRouter().openCourse(context, String.valueOf(conference.code), "");
    }

    /**
     * 绑定时间
     */
    private void bindTime() {
        // Compares the formatted calendar days of start and end. On the same day the end shows
        // only its time after " 至 "; on different days both ends show day and time.
        String startTimeDate = DateUtils.format(conference.startTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_FORMAT);
        String endTimeDate = DateUtils.format(conference.endTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_FORMAT);
        String liveTime;
        if (startTimeDate.equals(endTimeDate)) {
            liveTime = DateUtils.format(conference.startTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_TIME_FORMAT) + " 至 " + DateUtils.format(conference.endTime, DateUtils.SOURCE_FORMAT, DateUtils.TIME_FORMAT);
        } else {
            liveTime = DateUtils.format(conference.startTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_TIME_FORMAT) + " 至 " + DateUtils.format(conference.endTime, DateUtils.SOURCE_FORMAT, DateUtils.DAY_TIME_FORMAT);
        }
        TextViewUtils.setTextOrGone(binding.tvLiveTime, liveTime);
    }

    private void bindLive() {
        binding.liveView.setImgUrl(conference.img);
        // A fixed 2.0 scale is given to the live view for every card.
        binding.liveView.setScale(2.0F);
        binding.liveView.setLiveStatus(conference.status);
    }
}
