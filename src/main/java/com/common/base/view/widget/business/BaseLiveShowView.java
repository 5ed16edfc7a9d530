/*
 * Displays a live-stream list item: cover image, title, start time, a status icon and a watch or
 * replay count line. setView loads the fields from a LiveListItem. It asks getStatusInfo to turn
 * the item's status code into an icon, a label, a count text and that text's visibility, then
 * applies the result. getStatusInfo is protected and returns a plain holder, so subclasses can
 * override the status mapping without touching setView.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DateUtils;

/**
 * 公用直播列表itemView
 */
public class BaseLiveShowView extends FrameLayout {
    private ImageFilterView backgroundView;
    private ImageView statusIcon;
    private TextView watchCountText;
    private TextView titleText;
    private TextView timeText;


    public BaseLiveShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseLiveShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_live_show, this);

        backgroundView = rootView.findViewById(R.id.riv_live_bg);
        statusIcon = rootView.findViewById(R.id.tv_live_status);
        watchCountText = rootView.findViewById(R.id.tv_live_watch);
        titleText = rootView.findViewById(R.id.tv_live_title);
        timeText = rootView.findViewById(R.id.tv_live_time);
    }

    /**
     * Maps a status code to display values through equality checks on fixed strings. STARTED and
     * PAUSED build their count from watchTimes. ENDED and ARCHIVED use the caller-supplied
     * watchTimesText instead, which lets a caller format those counts differently.
     */
    protected StatusInfo getStatusInfo(String status, Long watchTimes, String watchTimesText) {
        String statusText = "";
        String detailText = "";
        // Defaults used for a null or unrecognized status: empty label and detail, a grey
        // placeholder shape, and the count line hidden.
        int iconRes = R.drawable.common_shape_radius_2_999999;
        int detailTextVisibility = View.GONE;//观看人数、回看
        // A null count becomes an empty string, so the live count shows the label with nothing
        // after it rather than "null".
        String watchTimesStr = watchTimes == null ? "" : (watchTimes + "");
        /**
         * 状态码：ONLINE、CREATED
         * 显示：预告、不显示观看数
         */
        if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
            iconRes = R.drawable.common_iv_sign_live_advance;
            statusText = AppConfigStore.getInstance().getResString(R.string.common_advance);//预告状态
            detailTextVisibility = View.GONE;
        }
        /**
         * 状态码：STARTED 、PAUSED
         * 显示：直播中、显示观看数
         */
        else if (TextUtils.equals("STARTED", status) || TextUtils.equals("PAUSED", status)) {
            iconRes = R.drawable.common_iv_sign_live_living;
            statusText = AppConfigStore.getInstance().getResString(R.string.common_on_live);//直播中
            detailText = AppConfigStore.getInstance().getResString(R.string.common_see_num) + watchTimesStr;//观看n人
            detailTextVisibility = View.VISIBLE;
        }
        /**
         * 状态码：ENDED
         * 显示：已结束，显示观看数
         */
        else if (TextUtils.equals("ENDED", status)) {
            iconRes = R.drawable.common_iv_sign_live_finish;
            statusText = AppConfigStore.getInstance().getResString(R.string.common_over);//已结束
            // For example, ENDED with watchTimes 120 as passed by setView yields the see-count
            // label followed by "120", with the line visible.
            detailText = AppConfigStore.getInstance().getResString(R.string.common_see_num) + watchTimesText;//观看n人
            detailTextVisibility = View.VISIBLE;
        }
        /**
         * 状态码：ARCHIVED
         * 显示：回看、显示回看数
         */
        else if (TextUtils.equals("ARCHIVED", status)) {
            iconRes = R.drawable.common_iv_sign_live_back;
            statusText = AppConfigStore.getInstance().getResString(R.string.common_review);//回看
            detailText = AppConfigStore.getInstance().getResString(R.string.common_playback) + watchTimesText;//回看n次
            detailTextVisibility = View.VISIBLE;
        }

        return new StatusInfo(statusText, iconRes, detailTextVisibility, detailText);
    }

    public void setView(LiveListItem item) {

        // A 16:9 empty-image drawable is passed for use while the cover is missing or loading.
        ImageLoader.loadImageSimple(getContext(), item.coverImgUrl, backgroundView, R.drawable.common_ic_empty_sixteen_nine);

        TextViewUtils.setText(titleText, item.title);

        TextViewUtils.setText(timeText, DateUtils.formatDateTime(item.startTime));

        // setView derives both count arguments the same way, with null mapping to an empty string,
        // so all four states show the same number.
        StatusInfo statusInfo = getStatusInfo(item.status, item.watchTimes, item.watchTimes == null ? "" : (item.watchTimes + ""));

        // Always set, because unknown statuses still return the placeholder drawable.
        statusIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), statusInfo.iconRes));
        watchCountText.setVisibility(statusInfo.visibility);
        // The text is only written when the line is visible, so a hidden line may keep the text
        // from an earlier bind.
        if (statusInfo.visibility == View.VISIBLE) {
            TextViewUtils.setText(watchCountText, statusInfo.detailText);
        }
    }

    /**
     * Plain holder for getStatusInfo's result. visibility takes a View visibility constant such as
     * VISIBLE or GONE, and iconRes is a drawable resource id.
     */
    public class StatusInfo {
        public String label;
        public int iconRes;
        public int visibility;
        public String detailText;

        public StatusInfo(String string, int iconRes, int isVisiable, String detailText) {
            this.label = string;
            this.iconRes = iconRes;
            this.visibility = isVisiable;
            this.detailText = detailText;
        }
    }
}
