/*
 * Renders one live-stream recommendation card on the home feed inside this FrameLayout. The
 * constructor inflates the card layout through a holder. Callers then invoke bind, which stores
 * the bean; setImgData, bindTag and updateActionText read that stored bean rather than taking it
 * as an argument. Cards flagged isLiveVideoRecommend show a start time and a watch count, and the
 * others show liveTime and a label that depends on the status.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import com.lorvario.homedzj.util.TagSpanUtil;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.HomeDataBean;
import com.common.base.util.TextViewUtil;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.databinding.HomeDzjItemSmallLiveViewHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.galbetra.android.lib.util.DateUtil;

/**
 * 直播推荐
 */
public class HomeSmallLiveView extends FrameLayout {

    /**
     * Created once in the constructor; every public method checks it and dataBean for null and
     * does nothing until bind has stored a bean.
     */
    private HomeSmallLiveHolder holder;
    private HomeDataBean dataBean;

    public HomeSmallLiveView(@NonNull Context context) {
        this(context, null);
    }

    public HomeSmallLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSmallLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * showRight picks which of the two cover views is visible. A null bean leaves every child
     * exactly as it was, including text from an earlier bind.
     */
    public void bind(HomeDataBean dataBean, boolean showRight) {
        if (holder == null || dataBean == null) {
            return;
        }
        this.dataBean = dataBean;
        TextViewUtil.setSpannedText(holder.titleView, TagSpanUtil.buildTagText(getContext(), dataBean.title, dataBean.tag, true));
        if (dataBean.isLiveVideoRecommend) {
            // For a recommended stream the watch count is hidden only while liveStatus is exactly
            // "ONLINE"; any other status, null included, shows fuzzyWatchTimes.
            if (TextUtils.equals("ONLINE", dataBean.liveStatus)) {
                holder.watchCountView.setVisibility(GONE);
            } else {
                holder.watchCountView.setText(dataBean.fuzzyWatchTimes);
                holder.watchCountView.setVisibility(VISIBLE);
            }
            holder.showView.setVisibility(View.GONE);
            // 1.77 is roughly 16/9, and it is applied to the left cover only.
            holder.liveLeftView.setScale(1.77f);
            TextViewUtil.setTimeText(holder.timeView, DateUtil.formatStartTime(dataBean.startTime));
        } else {
            TextViewUtil.setTimeText(holder.timeView, dataBean.liveTime);
            holder.watchCountView.setVisibility(View.GONE);
            // The action label exists only for non-recommended cards, which is why showView is
            // hidden in the other branch.
            updateActionText();
            holder.showView.setVisibility(View.VISIBLE);
        }
        setImgData(showRight);
        bindTag();
    }

    public void initViews() {
        holder = new HomeSmallLiveHolder(this);
    }

    public void bindTag() {
        if (holder == null || dataBean == null) {
            return;
        }
        TagSpanUtil.setTagImage(getContext(), holder.signView, dataBean.tag);
    }

    public void setImgData(boolean showRight) {
        if (holder == null || dataBean == null) return;
        if (showRight) {
            holder.liveRightView.setVisibility(View.VISIBLE);
            holder.liveLeftView.setVisibility(View.GONE);
            holder.liveRightView.setImgUrl(dataBean.imgUrl);
            holder.liveRightView.setLiveStatus(dataBean.liveStatus);
        } else {
            holder.liveRightView.setVisibility(View.GONE);
            holder.liveLeftView.setVisibility(View.VISIBLE);
            holder.liveLeftView.setImgUrl(dataBean.imgUrl);
            holder.liveLeftView.setLiveStatus(dataBean.liveStatus);
        }
    }

    /**
     * Maps liveStatus to the label under the card: ONLINE or CREATED give the see-detail text,
     * STARTED or PAUSED the watch text, ENDED the history-readying text, and ARCHIVED the history
     * text. For example "PAUSED" fails the first test, matches the second and shows the watch
     * text.
     */
    private void updateActionText() {
        if (holder == null || dataBean == null) {
            return;
        }
        String watchText = getContext().getString(R.string.watch_live_video);
        String showBottomText;
        if (TextUtils.equals("ONLINE", dataBean.liveStatus) || TextUtils.equals("CREATED", dataBean.liveStatus)) {
            showBottomText = getContext().getString(R.string.case_see_detail);
        } else if (TextUtils.equals("STARTED", dataBean.liveStatus) || TextUtils.equals("PAUSED", dataBean.liveStatus)) {
            showBottomText = watchText;
        } else if (TextUtils.equals("ENDED", dataBean.liveStatus)) {
            showBottomText = getContext().getString(R.string.live_history_readying);
        } else if (TextUtils.equals("ARCHIVED", dataBean.liveStatus)) {
            showBottomText = getContext().getString(R.string.live_history);
        } else {
            // Unknown statuses and a null liveStatus land here and show the watch text, since
            // TextUtils.equals against a non-null literal is false for null.
            showBottomText = watchText;
        }
        TextViewUtil.setText(holder.showView, showBottomText);
    }

    static class HomeSmallLiveHolder {
        LiveView liveLeftView;
        LiveView liveRightView;
        TextView titleView;
        ImageView signView;
        TextView timeView;
        TextView showView;
        TextView watchCountView;

        HomeSmallLiveHolder(ViewGroup parent) {
            // Passing attachToParent true adds the inflated layout as a child of this FrameLayout,
            // so the holder only keeps references to views that already live inside it.
            HomeDzjItemSmallLiveViewHomeBinding binding = HomeDzjItemSmallLiveViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            liveLeftView = binding.smallLeftLiveView;
            liveRightView = binding.smallRightLiveView;
            titleView = binding.tvLiveTitle;
            timeView = binding.tvLiveTime;
            showView = binding.tvLiveShow;
            signView = binding.ivBottomSign;
            watchCountView = binding.watchCount;
        }
    }

}
