/*
 * Custom FrameLayout that inflates a live-room cell layout into itself and fills it from a
 * LiveListItem. All constructors funnel into the three-argument one, which inflates the layout
 * once, so every instance has its child views before setView is called. setView loads the cover,
 * title and watch count, then maps the item's status string to a status badge drawable.
 * hideWatchInfo can be called separately to drop the watch icon and count from the cell.
 */
package com.lorvario.medicalscience.view.widget;

import android.annotation.SuppressLint;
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

import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.lorvario.medicalscience.R;

/**
 * 直播间Cell
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class LiveShowView extends FrameLayout {
    private ImageFilterView coverImage;
    private ImageView statusIcon;
    private TextView watchCountView;
    private TextView titleView;
    private TextView extraTextView;
    private ImageView watchIcon;

    public LiveShowView(@NonNull Context context) {
        this(context, null);
    }

    public LiveShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to the view, so the returned view is
        // this container and the lookups below search its inflated children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_item_base_live_show, this);
        coverImage = contentView.findViewById(R.id.riv_live_bg);
        statusIcon = contentView.findViewById(R.id.tv_live_status);
        watchCountView = contentView.findViewById(R.id.tv_live_watch);
        titleView = contentView.findViewById(R.id.tv_live_title);
        watchIcon = contentView.findViewById(R.id.iv_live_watch);
    }

    // Maps a status string to a badge: ONLINE and CREATED share one badge, STARTED has its own,
    // and PAUSED, ENDED and ARCHIVED each get a separate one. Any other value, including null,
    // falls back to the STARTED badge, so a status of "UNKNOWN" shows the same icon as "STARTED".
    private void setLiveStatus(String status) {
        int resId;
        if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
            resId = com.lorvario.homedzj.R.drawable.common_iv_sign_live_advance;
        } else if (TextUtils.equals("STARTED", status)) {
            resId = com.lorvario.homedzj.R.drawable.common_iv_sign_live_living;
        } else if (TextUtils.equals("PAUSED", status)) {
            resId = com.lorvario.homedzj.R.drawable.common_iv_sign_live_paused;
        } else if (TextUtils.equals("ENDED", status)) {
            resId = com.lorvario.homedzj.R.drawable.common_iv_sign_live_finish;
        } else if (TextUtils.equals("ARCHIVED", status)) {
            resId = com.lorvario.homedzj.R.drawable.common_iv_sign_live_back;
        } else {
            // TextUtils.equals accepts null, so a missing status lands here instead of throwing.
            resId = com.lorvario.homedzj.R.drawable.common_iv_sign_live_living;
        }
        ImageLoader.loadImageFromResId(getContext(), resId, statusIcon);
    }

    // GONE removes both views from layout, so the remaining children can take their space.
    public void hideWatchInfo() {
        watchIcon.setVisibility(GONE);
        watchCountView.setVisibility(GONE);
    }

    /**
     * 赋值
     */
    @SuppressLint("DefaultLocale")
    public void setView(LiveListItem item) {
        // The last argument is a fallback drawable handed to the image loader along with the cover
        // URL.
        ImageLoader.loadImageSimple(getContext(), item.coverImgUrl, coverImage, R.drawable.common_ic_empty_sixteen_nine);
        TextViewUtils.setText(titleView, item.title);
        TextViewUtils.setText(watchCountView, item.fuzzyWatchTimes);
        setLiveStatus(item.status);
    }
}
