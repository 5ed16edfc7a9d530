/*
 * Lays out up to nine speakers as a fixed, non-scrolling grid and forwards taps to a single
 * MultItemClickListener. updateSpeakers copies the beans into the list the item adapter shares,
 * picks the column count and cell size from the speaker count and the portrait flag, then has the
 * adapter redraw. Double-clicks on a video report that speaker. Single taps on a video, on the
 * recycler or on the surrounding layout all report a blank click with this view.
 */
package com.galdalix.expert.ameeting.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.adapter.MultSpeakersViewItemAdapter;
import com.galdalix.expert.ameeting.view.widget.MultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 多个与会者以网格列表方式展现
 */
public class AMeetingMultSpeakersView extends FrameLayout {

    private MultItemViews views;
    private GridLayoutManager gridLayoutManager;
    private MultSpeakersViewItemAdapter itemAdapter;
    /**
     * Shared with itemAdapter, so it is refilled in place rather than replaced.
     */
    List<AMeetingSpeakerVideoBean> speakers = new ArrayList<>();
    Context context;
    private MultItemClickListener clickListener;

    public AMeetingMultSpeakersView(@NonNull Context context) {
        this(context, null);
    }


    private void onRecyclerClick(View itemView, View v) {
        if (clickListener != null) {
            clickListener.onBlankClick(itemView);
        }
    }

    /**
     * A portrait value of 0 sizes the grid by speaker count; any other value always uses three
     * columns. For example, four speakers in 1080 by 608 give two columns of 540 by 304 cells,
     * centred vertically. With portrait 0, counts of 0 or above 9 match no branch, so the previous
     * column count and centring rule stay and cells take the full width and height.
     */
    public void updateSpeakers(List<AMeetingSpeakerVideoBean> speakerVideoBeanList, int width, int height, int portrait) {
        if (views == null) {
            return;
        }
        speakers.clear();
        speakers.addAll(speakerVideoBeanList);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) views.itemRecyclerView.getLayoutParams();
        if (portrait == 0) {
            if (speakers.size() == 1) {
                gridLayoutManager.setSpanCount(1);
                // addRule with 0 removes the vertical centring rule that the two-column case adds.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            } else if (speakers.size() >= 2 && speakers.size() <= 4) {
                gridLayoutManager.setSpanCount(2);
                width = width / 2;
                height = height / 2;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else if (speakers.size() >= 5 && speakers.size() <= 9) {
                gridLayoutManager.setSpanCount(3);
                width = width / 3;
                height = height / 3;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            }
        } else {
            gridLayoutManager.setSpanCount(3);
            width = width / 3;
            height = height / 3;
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        }
        views.itemRecyclerView.setLayoutParams(layoutParams);
        itemAdapter.setItemSize(width, height);
        itemAdapter.notifyDataSetChanged();

    }




    public void initView() {
        // Inflating with this as root attaches the layout and returns this view, so the itemView
        // handed to the listener is this view.
        View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.ameeting_view_mult_item, this);
        views = new MultItemViews(itemView);
        context = this.getContext();

        itemAdapter = new MultSpeakersViewItemAdapter(context, speakers);
        itemAdapter.setListener(new MultSpeakersViewItemAdapter.ItemClickListener() {
            @Override
            public void onVideoDoubleClick(View videoView, AMeetingSpeakerVideoBean bean) {
                if (clickListener != null) {
                    clickListener.onSpeakerClick(videoView, bean);
                }
            }

            @Override
            public void onVideoClick(View videoView) {
                if (clickListener != null) {
                    clickListener.onBlankClick(itemView);
                }
            }
        });

        // Scrolling is turned off both ways, so the grid stays fixed and cells must fit the size
        // given in updateSpeakers.
        gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        views.itemRecyclerView.setLayoutManager(gridLayoutManager);
        views.itemRecyclerView.addItemDecoration(new MultItemDecoration(getContext()));
        views.itemRecyclerView.setAdapter(itemAdapter);
        // Taps on the surrounding layout and on the recycler itself report the same blank click as
        // a single tap on a video.
        views.itemParentLayout.setOnClickListener(v -> onContainerClick(itemView, v));
        views.itemRecyclerView.setOnClickListener(v -> onRecyclerClick(itemView, v));
    }

    private void onContainerClick(View itemView, View v) {
        if (clickListener != null) {
            clickListener.onBlankClick(itemView);
        }
    }

    public AMeetingMultSpeakersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingMultSpeakersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setDoubleClickCallBack(MultItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface MultItemClickListener {
        void onSpeakerClick(View videoView, AMeetingSpeakerVideoBean bean);

        void onBlankClick(View itemView);
    }


    class MultItemViews {
        RecyclerView itemRecyclerView;
        RelativeLayout itemParentLayout;

        MultItemViews(View view) {
            itemRecyclerView = view.findViewById(R.id.item_rv);
            itemParentLayout = view.findViewById(R.id.rl_item_chat_parent);
        }
    }

}
