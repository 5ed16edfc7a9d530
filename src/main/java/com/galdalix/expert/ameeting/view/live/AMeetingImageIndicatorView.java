/*
 * Shows speaker avatars in a single horizontal RecyclerView row, with a total-people label and
 * left and right arrows. The arrows share one position index: each tap moves it by one within the
 * bounds of the current speaker list and smooth-scrolls the list to that item. setData swaps in a
 * new list and count, and creates the adapter on its first call. initViews runs from the
 * constructor, so the child views exist before setData is called.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.adapter.ImageIndicatorViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文直播头像指示器
 */
public class AMeetingImageIndicatorView extends FrameLayout {
    /**
     * Holds the child views, looked up once from the inflated layout.
     */
    class ImageIndicatorViews {
        TextView tvCount;
        ImageView arrowLeft;
        RecyclerView recyclerView;
        ImageView arrowRight;
        LinearLayout indicatorLayout;

        ImageIndicatorViews(View view) {
            tvCount = view.findViewById(R.id.tv_count);
            arrowLeft = view.findViewById(R.id.iv_arrow_left);
            recyclerView = view.findViewById(R.id.rv);
            arrowRight = view.findViewById(R.id.iv_arrow_right);
            indicatorLayout = view.findViewById(R.id.ll_indicator);
        }
    }

    private ImageIndicatorViews views;
    /**
     * The index the arrows last scrolled to; it starts at 0 and only the arrow handlers change it,
     * so setData leaves it as it was.
     */
    private int position;
    private int itemCount;
    private ImageIndicatorViewAdapter adapter;
    /**
     * Starts empty, so the right arrow does nothing before setData; onNextClick takes its upper
     * bound from this list's size.
     */
    List<AMeetingSpeakerVideoBean> speakers = new ArrayList<>();

    public AMeetingImageIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingImageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingImageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 按钮控制，具体依赖RecyclerView的滚动
     */

    private void onPrevClick(View view) {
        // When position is already 0, a left tap does nothing; for example, position 2 becomes 1
        // and the list scrolls to item 1.
        if (position > 0) {
            position --;
            views.recyclerView.smoothScrollToPosition(position);
        }
    }

    private void onNextClick(View view) {
        // With 5 speakers, position stops at 4; with an empty list the bound is -1, so nothing
        // moves.
        if (position < speakers.size() - 1) {
            position ++;
            views.recyclerView.smoothScrollToPosition(position);
        }
    }

    private static void onIndicatorClick(View view) {
    }

    /**
     * 外部控制更新方式
     * @param speakerList 数据
     * @param count 总数
     */
    public void setData(List<AMeetingSpeakerVideoBean> speakerList, int count) {
        this.speakers = speakerList;
        // The label shows count, not speakerList.size(), so the total can differ from the number
        // of avatars shown.
        views.tvCount.setText(String.format(getContext().getString(R.string.ameeting_total_people_num), count));
        // The adapter and the 3 dp spacing decoration are created only on the first call, so
        // spacing does not add up over repeated calls. Each call copies the given list into the
        // adapter's own list.
        if (adapter == null) {
            adapter = new ImageIndicatorViewAdapter(getContext(), new ArrayList<>());
            views.recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dp2px(getContext(), 3)));
            views.recyclerView.setAdapter(adapter);
        }
        adapter.updateList(0, 0, speakers);
    }

    /**
     * 初始化
     */
    public void initViews() {
        // Inflating with this as root attaches the layout to this FrameLayout, so the returned
        // view is this one and lookups find its children.
        View  view = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_view_image_indicator, this);
        views = new ImageIndicatorViews(view);
        // A horizontal manager lays the avatars out in one row, which smoothScrollToPosition then
        // moves along.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        views.recyclerView.setLayoutManager(llm);
        views.arrowLeft.setOnClickListener(this::onPrevClick);
        views.arrowRight.setOnClickListener(this::onNextClick);
        // The handler has an empty body, so taps on this row are taken by the listener and do
        // nothing else.
        views.indicatorLayout.setOnClickListener(AMeetingImageIndicatorView::onIndicatorClick);
    }
}
