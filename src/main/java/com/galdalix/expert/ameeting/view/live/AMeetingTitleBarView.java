/*
 * Title bar for the live meeting screen. It inflates its layout into itself and forwards taps on
 * the back and menu buttons to an AMeetingLiveView.OnTitleBarClickListener once one is set.
 * Setters change the title text and the visibility of the whole bar.
 */
package com.galdalix.expert.ameeting.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdalix.expert.ameeting.R;

/**
 * @desc 视频会议直播topbar
 */
public class AMeetingTitleBarView extends LinearLayout {


    private TitleBarViews viewHolder;

    private AMeetingLiveView.OnTitleBarClickListener listener;

    private View rootView;

    /**
     * Stored by the constructor before initView runs. When it is null, initView inflates nothing
     * and viewHolder stays null, and the setters below depend on viewHolder.
     */
    Context context;

    public AMeetingTitleBarView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Both click handlers do nothing until setTitleViewClickListener has been called.
     */
    private void onBackClicked(View view) {
        if (listener != null) {
            listener.onBackClick();
        }
    }

    private void onMenuClicked(View view) {
        if (listener != null) {
            // onRightClick receives the tapped menu button view.
            listener.onRightClick(view);
        }
    }

    public void initView() {
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.ameeting_live_view_title, this);
        viewHolder = new TitleBarViews(rootView);
        viewHolder.backButton.setOnClickListener(this::onBackClicked);
        viewHolder.menuButton.setOnClickListener(this::onMenuClicked);

    }

    /**
     * Toggles the whole bar, not only the back button. INVISIBLE keeps the bar's layout space.
     */
    public void setBackVisible(boolean isVisible) {
        viewHolder.titleBar.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setLiveTitle(String title) {
        viewHolder.titleText.setText(title);
    }

    public void setTitleViewClickListener(AMeetingLiveView.OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    class TitleBarViews {
        ImageView backButton;
        TextView titleText;
        ImageView menuButton;
        LinearLayout titleBar;

        TitleBarViews(View view) {
            titleBar = view.findViewById(R.id.ll_title_bar);
            backButton = view.findViewById(R.id.ameeting_live_title_back);
            titleText = view.findViewById(R.id.ameeting_live_title);
            menuButton = view.findViewById(R.id.ameeting_live_title_menu);
        }
    }
}
