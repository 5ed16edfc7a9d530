/*
 * A horizontal, page-snapping carousel that shrinks each item according to its distance from the
 * centre. initView installs a horizontal LinearLayoutManager, a PagerSnapHelper and one scroll
 * listener. The listener's onScrolled rescales every visible child, and onScrollStateChanged
 * notifies the OnScrollFinishListener once scrolling stops with the snapped item exactly in place.
 * minScale records the smallest scale applied so far, for use by resetScale. postScrollToCenter
 * smoothly centres the snap view after pending layout work.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GalleryRecyclerView extends RecyclerView {

    private LinearLayoutManager      layoutManager;

    private SnapHelper               snapHelper;

    private OnScrollFinishListener   scrollFinishListener;

    /**
     * Starts at 1 and only ever decreases, tracking the lowest scale given to any item.
     */
    private float minScale = 1f;

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }



    /**
     * 初始化
     */
    private void initView() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        //直接粘贴到父视图中，也就是把集合到中间的Item，滑动的时候分页显示
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollFinishListener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView == null) {
                        return;
                    }
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                    // A zero distance on both axes means the snap has settled. If the helper still
                    // has to move the item, the callback waits for the idle state that follows
                    // that move.
                    if (distance != null && distance[0] == 0 && distance[1] == 0) {
                        scrollFinishListener.onScrollFinished();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int centerX = getWidth() / 2;
                // 遍历当前可见的子view
                for (int i = 0; i < getChildCount(); i++) {
                    View cardView = getChildAt(i);
                    // This is the child's horizontal centre in pixels; getX includes any
                    // translation.
                    int pos = (int) (cardView.getX() + cardView.getWidth() / 2);
                    // 每个Item的中心点到RecylerView的中心点距离
                    int     number   = Math.abs(centerX - pos);
                    // 最大移动距离为一页
                    float   moveMax = getWidth();
                    // 百分比
                    float   percent  = number * 1f / moveMax;
                    // For example, a width of 1000 gives centreX 500. A child centred at 800 then
                    // gives number 300, percent 0.3 and a scale of 0.15.
                    float   scale    = percent / 2;
                    applyScale(cardView, scale);
                }
            }
        });

    }

    /**
     * 中心定位
     */
    private void scrollToCenter() {
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            return;
        }

        // 移动到中间
        //  中心点  到 RecyclerView的中心点 的距离
        int centerDis = (int) (view.getX() + view.getWidth() / 2) - getWidth() / 2;
        //  传进去的值  是平移的距离
        smoothScrollBy(centerDis, 0);
    }

    private void applyScale(View cardView, float scaleFactor) {
        // 缩放范围 0.65 -- 1
        float zoom = 0.65f + (1 - Math.abs(scaleFactor)) * (1f - 0.65f);
        if (minScale > zoom) {
            minScale = zoom;
        }
        cardView.setScaleX(zoom);
        cardView.setScaleY(zoom);
    }



    /**
     * This applies minScale, which stays at 1 until some scroll has scaled an item.
     */
    public void resetScale(View view){
        view.setScaleX(minScale);
        view.setScaleY(minScale);
    }


    public void postScrollToCenter(){
        // Posting runs the centring after pending layout, so findSnapView sees the laid-out
        // children.
        post(()->scrollToCenter());
    }

    public void setOnScrollFinishListener(OnScrollFinishListener scrollFinishListener) {
        this.scrollFinishListener = scrollFinishListener;
    }

    public interface OnScrollFinishListener {

        void onScrollFinished();
    }

}
