/*
 * Displays meeting speakers as a fixed, non-scrolling grid of equal tiles that can be reordered by
 * dragging. The three-argument constructor runs initView, which inflates the layout, gives the
 * RecyclerView a GridLayoutManager and a NinePalacesAdapter, and attaches an ItemTouchHelper. The
 * speakers list object is handed to the adapter at construction, and both updateSpeakers and drag
 * moves change that same object in place. updateSpeakers picks the column count and tile size,
 * while drags swap entries and pass the reordered list to the DragListener.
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingBean;
import com.galbetra.android.lib.util.LogUtils;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.adapter.NinePalacesAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NinePalacesView extends FrameLayout {

    private ViewRefs views;


    private NinePalacesAdapter adapter;
    private DragListener dragListener;


    public interface DragListener {
        void onOrderChanged(List<AMeetingBean.MainSpeaker> newOrders);
    }

    Context context;

    public NinePalacesView(@NonNull Context context) {
        this(context, null);
    }

    public NinePalacesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NinePalacesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private GridLayoutManager layoutManager;
    /**
     * Never reassigned: the adapter was constructed with this object, so contents change only
     * through clear, addAll and swaps.
     */
    List<AMeetingBean.MainSpeaker> speakers = new ArrayList<>();

    /**
     * Copies the given list, then picks the column count and divides the available width and
     * height by it to get each tile's size. With position 0 the column count follows the speaker
     * count: 1 speaker gives 1 column, 2 to 4 give 2, and 5 to 9 give 3. Any other position uses
     * 3. For example, position 0 with three speakers and a 900 by 600 area gives 2 columns of 450
     * by 300 tiles. Before initView has set views it returns without effect.
     */
    public void updateSpeakers(List<AMeetingBean.MainSpeaker> List, int viewWidth, int viewHeight, int position) {
        if (views == null) {
            return;
        }
        speakers.clear();
        speakers.addAll(List);

        // The cast requires the RecyclerView's parent in the inflated layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) views.recyclerView.getLayoutParams();

        // With position 0 and either zero or more than nine speakers, no branch matches, so the
        // previous span count and the undivided sizes are used.
        if (position == 0) {
            if (speakers.size() == 1) {
                layoutManager.setSpanCount(1);
                // Passing 0 as the rule subject removes CENTER_VERTICAL, so only the 2-to-4 case
                // centres the grid vertically.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            } else if (speakers.size() >= 2 && speakers.size() <= 4) {
                layoutManager.setSpanCount(2);
                viewWidth = viewWidth / 2;
                viewHeight = viewHeight / 2;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else if (speakers.size() >= 5 && speakers.size() <= 9) {
                layoutManager.setSpanCount(3);
                viewWidth = viewWidth / 3;
                viewHeight = viewHeight / 3;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            }
        } else {
            layoutManager.setSpanCount(3);
            viewWidth = viewWidth / 3;
            viewHeight = viewHeight / 3;

            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        }

        views.recyclerView.setLayoutParams(layoutParams);
        adapter.setItemSize(viewWidth, viewHeight);
        // A full rebind is used because both the list contents and every tile size may have
        // changed.
        adapter.notifyDataSetChanged();
    }


    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ameeting_view_nine_palaces, this);
        views = new ViewRefs(view);

        context = getContext();

        adapter = new NinePalacesAdapter(context, speakers);
        // Scrolling is disabled in both directions, so the grid shows only what fits. The starting
        // span count of 3 is replaced by updateSpeakers.
        layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        views.recyclerView.setLayoutManager(layoutManager);
        views.recyclerView.setAdapter(adapter);


        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                LogUtils.log("ManyChatViewAdapter:  getMovementFlags");
                // Dragging is allowed in all four directions and the swipe flags are 0, so items
                // can be reordered but never swiped away.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder to) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = to.getAdapterPosition();


                // Moves one entry by swapping neighbours step by step, which shifts the entries in
                // between by one. A move from 1 to 3 swaps (1,2) then (2,3): the item at 1 ends at
                // 3, and the old items at 2 and 3 end at 1 and 2.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(speakers, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(speakers, i, i - 1);
                    }
                }

                adapter.notifyItemMoved(fromPosition, toPosition);
                // notifyItemMoved animates the move, and the range change rebinds every tile from
                // the lower to the higher position, for example 3 tiles for a move from 1 to 3.
                adapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);

                if (dragListener != null) {
                    // The listener receives the internal list itself, not a copy. It is called on
                    // each step of a drag as the item crosses a neighbour, not only once at drop.
                    dragListener.onOrderChanged(speakers);
                }

                LogUtils.log("ManyChatViewAdapter:  onMove:  fromPosition: " + fromPosition + "  toPosition: " + toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        helper.attachToRecyclerView(views.recyclerView);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }


    /**
     * Holds the child views looked up once from the inflated layout.
     */
    class ViewRefs {

        RelativeLayout palaceLayout;
        RecyclerView recyclerView;

        ViewRefs(View view) {
            recyclerView = view.findViewById(R.id.item_rv);
            palaceLayout = view.findViewById(R.id.rl_nine_palaces);
        }
    }

}
