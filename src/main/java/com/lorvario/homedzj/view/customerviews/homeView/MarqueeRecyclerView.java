/*
 * A ViewFlipper that shows one horizontally auto-scrolling list per dashboard entry and flips
 * between them on a timer. setData stores the entries and the loop flag, then waits for the next
 * global layout before addPages builds one page per non-null entry. Each page is an
 * AutoScrollRecyclerView fed by KanBanItemAdapter and tagged with its entry index. Flipping, with
 * in and out animations, runs only for more than one entry; it starts on attach and from addPages
 * and stops on detach. showNext restarts scrolling on the page that comes into view.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.common.base.model.HomeDashBoardBean;
import com.common.base.view.widget.AutoScrollRecyclerView;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.KanBanItemAdapter;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MarqueeRecyclerView extends ViewFlipper {

    private List<HomeDashBoardBean> dataList;
    private Context context;
    private boolean hasAnimDuration = false;
    /**
     * Flip interval in milliseconds; the mvInterval XML attribute overrides it.
     */
    private int interval = 2000;
    /**
     * Used only when XML sets mvAnimDuration; otherwise the durations in the animation resources
     * stay.
     */
    private int animDuration = 500;
    /**
     * Read when pages are created, so a change takes effect only when addPages rebuilds the pages.
     */
    private boolean loop;


    public MarqueeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * position is the entry index, stored as the page tag that getPosition reads back.
     */
    private AutoScrollRecyclerView createPage(List<HomeDashBoardBean.FragmentsBean> fragmentsBeans, int position) {
        AutoScrollRecyclerView recyclerView = new AutoScrollRecyclerView(context, null);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        KanBanItemAdapter adapter = new KanBanItemAdapter(context, fragmentsBeans, loop);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoop(loop);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // 获得表项视图的范围
                View item = view.getLayoutManager().getChildAt(view.getLayoutManager().getChildCount() - 1);
                int itemRight = item.getRight();
                // 获得容器视图的范围
                int containerRight = view.getWidth() - view.getPaddingRight();
                // 获得最后一个项视图在列表控件中的位置
                int lastPosition = view.getLayoutManager().getPosition(item);
                // For example, with width 1080, no padding and the final item's right edge at
                // 1080, the end counts as reached and scrolling stops.
                if (itemRight <= containerRight && lastPosition == view.getLayoutManager().getItemCount() - 1) {
                    // 已经完全滚动到达末尾
                    if (!recyclerView.isLoop()) {
                        layoutManager.scrollToPosition(0);
                    }
                    recyclerView.stop();
                }
            }
        });
        recyclerView.setTag(position);
        return recyclerView;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // initAttributes runs from the constructor, so the list is non-null until setData replaces
        // it, possibly with null.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        hasAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        typedArray.recycle();
        // The interval applies right away, but the animations are not loaded until startFlipping.
        setFlipInterval(interval);
    }

    private void applyAnimations() {
        clearAnimation();

        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        // The one duration applies to both the in and out animations, and only when the XML
        // attribute is present.
        if (hasAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (hasAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }


    public boolean isEmpty() {
        return ListUtil.isEmpty(dataList);
    }

    /**
     * Returns false and keeps the existing pages when the list is null or empty; otherwise it
     * clears all pages and rebuilds them. Null entries get no page, so tags can skip numbers:
     * entries A, null, B give pages tagged 0 and 2.
     */
    public boolean addPages() {
        boolean hasData = false;
        if (dataList != null && dataList.size() != 0) {
            removeAllViews();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                HomeDashBoardBean bean = dataList.get(i);
                if (bean != null) {
                    AutoScrollRecyclerView recyclerView = createPage(bean.getFragments(), i);
                    if (!recyclerView.isRunning()) {
                        recyclerView.start();
                    }
                    addView(recyclerView);
                }
            }
            // The check uses the list size, null entries included.
            if (size > 1) {
                this.startFlipping();
            } else {
                this.stopFlipping();
            }
            hasData = true;
        }
        return hasData;
    }


    public void setData(List<HomeDashBoardBean> rotatedData, boolean loop) {
        this.dataList = rotatedData;
        this.loop = loop;
        // Pages are built on the next global layout rather than during this call. The listener
        // removes itself so it runs once per setData; two setData calls before a layout queue two
        // listeners, and each rebuilds from the latest list.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                addPages();
            }
        });
    }

    public int getPosition() {
        View view = getCurrentView();
        // Needs the current child to be a page from createPage, whose tag is an Integer.
        int position = (int) view.getTag();
        return position;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach, flipping resumes only for more than one entry, matching addPages.
        if (dataList != null && dataList.size() > 1) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFlipping();
    }

    @Override
    public void showNext() {
        super.showNext();
        // Exceptions, such as one from a child that is not an AutoScrollRecyclerView, are
        // swallowed so flipping continues.
        try {
            AutoScrollRecyclerView recyclerView = (AutoScrollRecyclerView) getCurrentView();
            if (!recyclerView.isRunning()) {
                recyclerView.start();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void startFlipping() {
        // Single-entry or empty data never flips, even when this is called directly.
        if (dataList != null && dataList.size() > 1) {
            applyAnimations();
            super.startFlipping();
        }
    }
}
