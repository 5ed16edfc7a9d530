package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.util.ImageLoader;

/**
 * The picture of a live or a video in a card, at a width-to-height ratio: a status badge (live,
 * not started, ended), the watch count, the length and a play mark.
 */
public class LiveView extends FrameLayout {
    private final ImageView image;
    private final TextView status;
    private final TextView info;
    private final TextView play;
    private final TextView albumCount;
    private float scale;

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        status = label(Gravity.TOP | Gravity.START);
        info = label(Gravity.BOTTOM | Gravity.END);
        play = label(Gravity.CENTER);
        play.setText("\u25B6");
        play.setTextSize(24);
        play.setVisibility(GONE);
        albumCount = label(Gravity.TOP | Gravity.END);
    }

    private TextView label(int gravity) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(11);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return text;
    }

    public void setImgUrl(String url) {
        ImageLoader.loadImageSafely(getContext(), url, image);
    }

    /**
     * Width divided by height; 0 keeps the height the layout gives.
     */
    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scale > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * STARTED and PAUSED show as live (red), ENDED as replay (grey), others as upcoming (teal).
     */
    public void setLiveStatus(String liveStatus) {
        if (TextUtils.isEmpty(liveStatus)) {
            status.setVisibility(GONE);
            return;
        }
        boolean live = "STARTED".equals(liveStatus) || "PAUSED".equals(liveStatus);
        boolean ended = "ENDED".equals(liveStatus);
        status.setText(live ? "LIVE" : ended ? "REPLAY" : "UPCOMING");
        status.setBackgroundColor(Color.parseColor(live ? "#E64340" : ended ? "#8C8C8C" : "#00A3AB"));
        status.setVisibility(VISIBLE);
    }

    public void setLiveStatusVisible(int visibility) {
        status.setVisibility(visibility);
    }

    public void setWatchInfo(String liveStatus, String fuzzyWatchTimes) {
        info.setText(fuzzyWatchTimes);
        info.setBackgroundColor(Color.parseColor("#66000000"));
        info.setVisibility(TextUtils.isEmpty(fuzzyWatchTimes) ? GONE : VISIBLE);
    }

    public void setDuration(String duration) {
        info.setText(duration);
        info.setBackgroundColor(Color.parseColor("#66000000"));
        info.setVisibility(TextUtils.isEmpty(duration) ? GONE : VISIBLE);
    }

    public void setPlayIconVisible(int visibility) {
        play.setVisibility(visibility);
    }

    /**
     * An album's number of videos; a negative count (not an album) hides it.
     */
    public void setAlbumCount(int count) {
        albumCount.setText(count + " videos");
        albumCount.setBackgroundColor(Color.parseColor("#66000000"));
        albumCount.setVisibility(count < 0 ? GONE : VISIBLE);
    }

    /**
     * A recommended video has no live status, so the badge stays hidden.
     */
    public void setVideoRecommend(boolean videoRecommend) {
        if (videoRecommend) {
            status.setVisibility(GONE);
        }
    }
}
