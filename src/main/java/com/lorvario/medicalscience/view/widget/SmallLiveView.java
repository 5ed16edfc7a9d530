/*
 * Live-stream list cell that inflates its own layout, keeps the child views in a holder and
 * renders the LiveListItem passed to bind. For upcoming streams it shows the start time and a
 * reserve button; a tap runs a subscription helper whose callback marks the item reserved,
 * restyles the button and posts a SubscribeSuccessEvent on the default EventBus. For ended or
 * archived streams it shows the date and watch count instead. bind must run before setImgData,
 * since that method reads liveItem.
 */
package com.lorvario.medicalscience.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.common.base.event.medicalScience.SubscribeSuccessEvent;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.util.TextViewUtils;
import com.lorvario.homedzj.util.SubscribeUtil;
import com.lorvario.homedzj.util.TagSpanUtil;
import com.lorvario.homedzj.view.customerviews.homeViewV2.LiveView;
import com.lorvario.medicalscience.R;
import com.galbetra.android.lib.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播cell
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SmallLiveView extends FrameLayout {
    // Created once in initView from the constructor; bind returns early while it is null.
    private ViewHolder2 holder;
    // The item last passed to bind; the click handler and the subscription callback both read and
    // update it.
    private LiveListItem liveItem;

    public SmallLiveView(@NonNull Context context) {
        this(context, null);
    }

    public SmallLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 处理预约成功：更新ui状态并发送预约成功事件
     */
    private void onSubscribed() {
        // Restyles the button as reserved, then records the flag on the shared item so a later
        // rebind or tap sees it as reserved, then tells other listeners the stream code.
        setLiveShowView(true);
        liveItem.subscribeStatus = true;
        EventBus.getDefault().post(new SubscribeSuccessEvent(liveItem.liveVideoInfoCode));
    }

    private void onSubscribeClick(View view) {
        // Taps on an already reserved item do nothing; otherwise a new helper is created for this
        // tap, asked to check the subscription, and added as an observer of the view tree's
        // lifecycle owner.
        if (!liveItem.subscribeStatus) {
            SubscribeUtil subscribeUtil = new SubscribeUtil(getContext(), liveItem, this::onSubscribed);
            subscribeUtil.checkSubscribe(true);
            ViewTreeLifecycleOwner.get(this).getLifecycle().addObserver(subscribeUtil);
        }
    }

    /**
     * 根据状态显示不同的布局，待播还是已结束
     */
    @SuppressLint("DefaultLocale")
    private void updateStatus() {
        // Only the upcoming statuses (ONLINE, CREATED) and the finished ones (ENDED, ARCHIVED)
        // change the layout; any other status leaves the views as a previous bind set them, which
        // matters when a cell is reused.
        if (TextUtils.equals("ONLINE", liveItem.status)
                || TextUtils.equals("CREATED", liveItem.status)) {
            TextViewUtils.setText(holder.timeView, DateUtils.formatStartTime(liveItem.startTime));
            // Window check: start time minus now below 15 minutes (900000 ms) disables the button
            // with the reserved look. A stream starting in 10 minutes gives 600000 and is
            // disabled; one starting in 20 minutes gives 1200000 and stays active; a start time
            // already past is negative and also disables it.
            if (DateUtils.parseMillis(liveItem.startTime, DateUtils.PARSE_PATTERN) - System.currentTimeMillis() < 15 * 60 * 1000L) {
                TextViewUtils.setText(holder.subscribeButton, liveItem.subscribeStatus ? "已预约" : "预约");
                holder.subscribeButton.setTextColor(Color.parseColor("#92949F"));
                holder.subscribeButton.setBackgroundResource(R.drawable.bg_14dp_radius_f9f9f9);
                holder.subscribeButton.setEnabled(false);
            } else {
                holder.subscribeButton.setEnabled(true);
                setLiveShowView(liveItem.subscribeStatus);
            }
            holder.watchIcon.setVisibility(GONE);
            holder.watchCountView.setVisibility(GONE);
            holder.subscribeButton.setVisibility(VISIBLE);
            // The listener is attached in the disabled case too; setEnabled(false) is what keeps
            // taps from reaching it.
            holder.subscribeButton.setOnClickListener(this::onSubscribeClick);
        } else if (TextUtils.equals("ENDED", liveItem.status)
                || TextUtils.equals("ARCHIVED", liveItem.status)) {
            TextViewUtils.setText(holder.timeView, DateUtils.formatDate(liveItem.startTime, DateUtils.DISPLAY_PATTERN));
            TextViewUtils.setText(holder.watchCountView, String.valueOf(liveItem.fuzzyWatchTimes));
            // INVISIBLE keeps the button's layout space, unlike GONE, so neighbouring views keep
            // their positions.
            holder.subscribeButton.setVisibility(INVISIBLE);
            holder.watchIcon.setVisibility(VISIBLE);
            holder.watchCountView.setVisibility(VISIBLE);
        }
    }

    // The flag is the reservation state: true applies the reserved text, color and background,
    // false the reservable ones.
    private void setLiveShowView(boolean showLiveShowView) {
        TextViewUtils.setText(holder.subscribeButton, showLiveShowView ? "已预约" : "预约");
        holder.subscribeButton.setTextColor(Color.parseColor(showLiveShowView ? "#92949F" : "#00C2CC"));
        holder.subscribeButton.setBackgroundResource(showLiveShowView ? R.drawable.bg_14dp_radius_f9f9f9 : R.drawable.bg_14dp_radius_ebf9fa);
    }

    public void bind(LiveListItem liveShow) {
        if (holder == null || liveShow == null) {
            return;
        }
        this.liveItem = liveShow;
        TextViewUtils.setSpannedText(holder.titleView, TagSpanUtil.buildTagText(getContext(), liveItem.title, null, true));
        updateStatus();
        // bind always uses the left cover slot; to use the right slot, call setImgData(true) after
        // bind.
        setImgData(false);
    }

    public void hideExtraInfo() {
        holder.watchIcon.setVisibility(GONE);
        holder.watchCountView.setVisibility(GONE);
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_small_live_view_home, this);
        holder = new ViewHolder2(view);
    }

    // Shows exactly one of the two cover views, hides the other, and loads the cover URL only into
    // the visible one.
    public void setImgData(boolean isImgDataRight) {
        if (isImgDataRight) {
            holder.rightLiveView.setVisibility(VISIBLE);
            holder.leftLiveView.setVisibility(GONE);
            holder.rightLiveView.setImgUrl(liveItem.coverImgUrl);
        } else {
            holder.rightLiveView.setVisibility(GONE);
            holder.leftLiveView.setVisibility(VISIBLE);
            holder.leftLiveView.setImgUrl(liveItem.coverImgUrl);
        }
    }

    // Looks up the cell's child views once so bind and updateStatus don't repeat findViewById.
    static class ViewHolder2 {
        LiveView leftLiveView;
        TextView titleView;
        TextView timeView;
        TextView subscribeButton;
        LiveView rightLiveView;
        ImageView watchIcon;
        TextView watchCountView;

        ViewHolder2(View itemView) {
            leftLiveView = itemView.findViewById(R.id.small_left_live_view);
            titleView = itemView.findViewById(R.id.tv_live_title);
            timeView = itemView.findViewById(R.id.tv_live_time);
            subscribeButton = itemView.findViewById(R.id.tv_live_show);
            rightLiveView = itemView.findViewById(R.id.small_right_live_view);
            watchIcon = itemView.findViewById(R.id.iv_live_watch);
            watchCountView = itemView.findViewById(R.id.tv_live_watch);
        }
    }
}
