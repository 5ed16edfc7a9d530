/*
 * Wraps the circle dot view with left and right arrows and a total-people label. Arrow taps move
 * currentPosition by one, clamped to the dot range, and report it to the page-change listener;
 * they do not move the dots themselves. setCurrentItem moves the dots, and setIndicatorCircleCount
 * sets how many are drawn, capped at 11. initViews runs from the constructor, so holder is set
 * before any public call.
 */
package com.galdalix.expert.ameeting.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdalix.expert.ameeting.R;

public class AMeetingIndicatorView extends FrameLayout {

    private IndicatorViews holder;
    /**
     * The index reported to the listener; stays within 0 to circleCount - 1, or 0 when there are
     * no dots.
     */
    int currentPosition = 0;
    int circleCount = 0;


    public AMeetingIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public interface OnPageChangeListener2 {
        void onPageChanged(int position);
    }

    OnPageChangeListener2 pageChangeListener;

    class IndicatorViews {
        TextView tvCount;
        ImageView arrowLeft;
        AMeetingIndicatorCircleView circleView;
        ImageView arrowRight;
        LinearLayout indicatorLayout;

        IndicatorViews(View view) {
            tvCount = view.findViewById(R.id.tv_count);
            arrowLeft = view.findViewById(R.id.iv_arrow_left);
            circleView = view.findViewById(R.id.circleView);
            arrowRight = view.findViewById(R.id.iv_arrow_right);
            indicatorLayout = view.findViewById(R.id.ll_indicator);
        }
    }


    private void onLeftClick(View view) {
        // At 0 the index stays 0, but the listener is still called with 0.
        currentPosition--;
        if (currentPosition <= 0) {
            currentPosition = 0;
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPosition);
        }
    }

    private void onRightClick(View view) {
        currentPosition++;
        // For example, with 3 dots at index 2 a right tap gives 3, which is clamped back to 2;
        // with no dots it gives 0.
        if (currentPosition >= circleCount) {
            if (circleCount <= 0) {
                currentPosition = 0;
            } else {
                currentPosition = circleCount - 1;
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPosition);
        }
    }

    private static void onIndicatorClick(View view) {
    }

    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_view_indicator, this);
        holder = new IndicatorViews(view);
        holder.arrowLeft.setOnClickListener(this::onLeftClick);
        holder.arrowRight.setOnClickListener(this::onRightClick);
        holder.indicatorLayout.setOnClickListener(AMeetingIndicatorView::onIndicatorClick);
    }

    public void setCurrentItem(int position) {
        if (holder == null) {
            return;
        }
        // Positions at or above the dot count are ignored, so every call before
        // setIndicatorCircleCount is dropped.
        if (position >= circleCount) {
            return;
        }
        currentPosition = position;
        holder.circleView.moveTo(position);
    }

    public void setIndicatorCircleCount(int count) {
        if (holder == null) {
            return;
        }
        // The raw count is compared before the cap, so passing 15 twice stores 11 and then passes
        // this check again.
        if (count == circleCount) {
            return;
        }
        circleCount = count;
        // 11 is the number of dot positions AMeetingIndicatorCircleView can draw.
        if (count > 11) {
            circleCount = 11;
        }
        // For example, at index 5 a drop to 3 dots moves the index to 2, and a drop to 0 moves it
        // to 0.
        if (currentPosition >= circleCount) {
            currentPosition = Math.max(circleCount - 1, 0);
        }
        holder.circleView.setCount(circleCount);
    }

    public void setPageChangeEvent(OnPageChangeListener2 listener) {
        this.pageChangeListener = listener;
    }

    public void setPersonNum(int count) {
        if (holder == null) {
            return;
        }
        holder.tvCount.setText(String.format(getContext().getString(R.string.ameeting_total_people_num), count));
    }
}
