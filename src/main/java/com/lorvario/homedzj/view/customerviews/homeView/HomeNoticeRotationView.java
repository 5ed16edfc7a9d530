/*
 * A ViewFlipper that turns a list of notices into one HomeNoticeItemView each and rotates them
 * every 3000 ms with 1000 ms marquee in/out animations. The list is held by reference: setNotices,
 * removeNoticeAt and removeNotice change only the data. refreshNotices must be called afterward to
 * rebuild the children and start or stop flipping. Rotation runs only with more than one notice;
 * it resumes on attach and stops on detach. Taps report the notice and its position to
 * OnNoticeClickListener.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.lorvario.homedzj.R;
import com.lorvario.homedzj.model.NoticesModel;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeNoticeRotationView extends ViewFlipper {
    private int flipInterval = 3000;
    private int animDuration = 1000;
    private OnNoticeClickListener itemClickListener;
    /**
     * Starts as an empty list. setNotices swaps in the caller's list, and getNotices returns that
     * same instance, so outside changes appear at the next refreshNotices.
     */
    private List<NoticesModel.Notification> notices;
    private Context context;

    public HomeNoticeRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        if (this.notices == null) {
            this.notices = new ArrayList<>();
        }

        setFlipInterval(flipInterval);
    }

    private void onItemClick(int index, NoticesModel.Notification notification, View view) {
        if (itemClickListener != null) {
            itemClickListener.onNoticeClick(index, notification);
        }
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int index, NoticesModel.Notification notification);
    }

    /**
     * 移除指定位置的数据
     *
     * @param index
     */
    public void removeNoticeAt(int index) {
        // Negative indexes are ignored. Views keep showing the removed notice until refreshNotices
        // runs.
        if (index > -1) {
            notices.remove(index);
        }
    }

    /**
     * 移除数据
     *
     * @param notice
     */
    public void removeNotice(NoticesModel.Notification notice) {
        if (notice != null && !ListUtils.isEmpty(notices)) {
            notices.remove(notice);
        }
    }

    /**
     * 刷新滚动条数据，如果有数据说明刷新了视图，没数据说明不需要显示数据
     *
     * @return
     */
    public boolean refreshNotices() {
        // Returns false when the list is null or empty, and existing children are then left in
        // place.
        if (notices != null && notices.size() != 0) {
            removeAllViews();

            for (int i = 0; i < notices.size(); i++) {
                final HomeNoticeItemView item = new HomeNoticeItemView(getContext());
                // Captures the position at build time, so after removals refresh again before
                // relying on click indexes.
                final int index = i;
                final NoticesModel.Notification notification = notices.get(i);
                item.setTag(notification);
                item.setData(notification.afficheTitle, notification.afficheContent);
                item.setOnClickListener((view) -> onItemClick(index, notification, view));
                addView(item);
            }

            // A single notice is shown without rotation.
            if (notices.size() > 1) {
                startFlipping();
            } else {
                stopFlipping();
            }

            return true;
        }

        return false;
    }

    public List<NoticesModel.Notification> getNotices() {
        return notices;
    }

    public View getCurrentNoticeItemView() {
        return getCurrentView();
    }

    public void setNotices(List<NoticesModel.Notification> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnNoticeClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restarts the rotation that onDetachedFromWindow stopped, again only for more than one
        // notice.
        if (notices != null && notices.size() > 1) {
            startFlipping();
        }

        LogUtils.d("HomeNoticeRotationView onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlipping();
        LogUtils.d("HomeNoticeRotationView onDetachedFromWindow");
    }

    private void applyMarqueeAnimations() {
        // Reloaded on every startFlipping so both animations use animDuration. clearAnimation
        // first drops any animation still set on this view.
        clearAnimation();

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.common_anim_marquee_in);
        anim.setDuration(animDuration);
        setInAnimation(anim);
        anim = AnimationUtils.loadAnimation(context, R.anim.common_anim_marquee_out);
        anim.setDuration(animDuration);
        setOutAnimation(anim);
    }

    @Override
    public void startFlipping() {
        applyMarqueeAnimations();
        super.startFlipping();
    }
}
