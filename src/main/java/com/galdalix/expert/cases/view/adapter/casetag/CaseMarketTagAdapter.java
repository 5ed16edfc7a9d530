/*
 * Builds one channel-picking list from four helpers, in this order: a tip row for my channels at
 * position 0, my channels at 1 to n, a tip row for other channels at n+1, then the other channels.
 * Row types and in-section indexes are both derived from the current size of myChannels. Clicking
 * the tip toggles edit mode, which marks every one of my channels as editing and rebinds the tip
 * and my-channel rows. In edit mode, an editable channel of mine moves to the front of the other
 * channels, and any clicked other channel is appended to mine; each move sets a change flag that
 * callers can read. Outside edit mode, clicking one of my channels forwards its adapter position
 * to the item select listener.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.common.base.model.cases.CaseChannel;
import com.common.base.view.base.recyclerview.BaseMoreItemAdapter;

import java.util.List;

public class CaseMarketTagAdapter extends BaseMoreItemAdapter {
    public static final int TYPE_MY_CHANNEL_TIP = 1;
    public static final int TYPE_MY_CHANNEL = 2;

    public static final int TYPE_OTHER_CHANNEL_TIP = 3;
    public static final int TYPE_OTHER_CHANNEL = 4;

    /**
     * Duration in milliseconds for the fly animation built by createTranslateAnimation.
     */
    private int animationDuration = 5000;
    private boolean editing;
    private ResultCallback<Integer> itemSelectListener;
    private List<CaseChannel> otherChannels;
    private List<CaseChannel> myChannels;
    private RecyclerView recyclerView;
    /**
     * This flag and myChannelChanged are set to true by a move and go back to false only through
     * their setters.
     */
    private boolean otherChannelChanged;
    private boolean myChannelChanged;
    private MyChannelTipAdapter myChannelTipAdapter;

    public CaseMarketTagAdapter(RecyclerView recyclerView, Context mContext, @NonNull List<CaseChannel> myChannels, List<CaseChannel> otherChannels) {
        super(mContext, myChannels);
        // The same list objects are handed to the channel helpers in setupHelpers, so removing or
        // adding items here changes what those helpers bind.
        this.myChannels = myChannels;
        this.otherChannels = otherChannels;
        this.recyclerView = recyclerView;

        // This must run after the list fields are assigned, because the helpers are created with
        // myChannels and otherChannels.
        setupHelpers();
    }

    // The tip adapter has already toggled its state when this is called.
    private void toggleEditMode() {
        applyEditMode(myChannelTipAdapter.isEditing());
    }

    private void moveMyChannelToOther(int position, View view) {
        // One is subtracted to skip the tip row, so adapter position 3 maps to index 2. A stale
        // position such as -1 gives index -2, and the method returns without changing anything.
        int index = position - 1;
        if (index >= myChannels.size() || index < 0) {
            return;
        }

        CaseChannel myChannel = myChannels.get(index);
        // Both flags are cleared so the channel does not carry a selected or editing look into the
        // other section.
        myChannel.isSelected = false;
        myChannel.isEditing = false;

        myChannels.remove(index);
        otherChannels.add(0, myChannel);
        notifyDataSetChanged();

        myChannelChanged = true;
    }

    private void dispatchSelected(Integer position) {
        if (itemSelectListener != null) {
            itemSelectListener.call(position);
        }
    }

    private void moveOtherChannelToMy(int position, View view) {
        // Other channels follow both tip rows and all of my channels.
        int index = position - myChannels.size() - 2;
        // With three of my channels, adapter position 5 is the first other channel, because 5 - 3
        // - 2 = 0. Any index outside the other list is ignored.
        if (index >= otherChannels.size() || index < 0) {
            return;
        }

        CaseChannel otherChannel = otherChannels.get(index);
        // The channel takes the current edit state, so it matches the rest of my channels when it
        // joins them. It is appended at the end, while a channel moved the other way is inserted
        // at the front.
        otherChannel.isEditing = editing;

        otherChannels.remove(index);
        myChannels.add(otherChannel);
        notifyDataSetChanged();

        otherChannelChanged = true;
    }

    /**
     * Places a bitmap copy of the view over the RecyclerView's parent and slides it by the gap
     * between the target point and the view's left and top. The copy is removed when the slide
     * ends.
     */
    private void animateItemFly(View view, int moveToX, int moveToY) {
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        final ImageView child = copyViewToOverlay(parent, view);
        TranslateAnimation an = createTranslateAnimation(moveToX - view.getLeft(), moveToY - view.getTop());

        child.startAnimation(an);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fillAfter holds the copy at its end point, so it stays visible until it is
                // removed here.
                parent.removeView(child);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private ImageView copyViewToOverlay(ViewGroup parent, View view) {
        // Discarding the old cache before enabling it makes the snapshot show the view's current
        // content. The bitmap is copied so that it stays valid after the cache is turned off
        // below.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);

        // 复制view到新的ImageView；
        ImageView child = new ImageView(view.getContext());
        Bitmap childBitmap = Bitmap.createBitmap(view.getDrawingCache());
        child.setImageBitmap(childBitmap);
        view.setDrawingCacheEnabled(false);

        // 复制view的边界；
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int[] rvPosition = new int[2];
        recyclerView.getLocationOnScreen(rvPosition);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                childBitmap.getWidth(), childBitmap.getHeight());
        // The left margin is the view's x position on screen. The top margin is the view's screen
        // y minus the RecyclerView's screen y, so a view at 500 inside a list at 200 gets 300.
        layoutParams.setMargins(position[0], position[1] - rvPosition[1], 0, 0);
        parent.addView(child, layoutParams);

        return child;
    }

    private void setupHelpers() {
        myChannelTipAdapter = new MyChannelTipAdapter();
        MyChannelAdapter myChannelAdapter = new MyChannelAdapter(myChannels);

        OtherChannelTipAdapter otherChannelTipAdapter = new OtherChannelTipAdapter();
        OtherChannelAdapter otherChannelAdapter = new OtherChannelAdapter(otherChannels);

        // Helpers are registered in the same order as the row sections that
        // getMoreItemHelperViewType defines.
        addMoreItemHelper(myChannelTipAdapter);
        addMoreItemHelper(myChannelAdapter);
        addMoreItemHelper(otherChannelTipAdapter);
        addMoreItemHelper(otherChannelAdapter);

        myChannelTipAdapter.setTipClickListener(() -> {
            toggleEditMode();
        });

        myChannelAdapter.setActionListener((position, view) -> {
            moveMyChannelToOther(position, view);
        });

        myChannelAdapter.setSelectListener((position) -> {
            dispatchSelected(position);
        });

        otherChannelAdapter.setActionListener((position, view) -> {
            moveOtherChannelToMy(position, view);
        });
    }

    private void applyEditMode(boolean editing) {
        this.editing = editing;

        for (CaseChannel myChannel : myChannels) {
            myChannel.isEditing = editing;
        }

        // The range covers the tip row plus every one of my channels. With four channels,
        // positions 0 to 4 rebind, which updates the tip label and the icons.
        notifyItemRangeChanged(0, myChannels.size() + 1);
    }

    private TranslateAnimation createTranslateAnimation(float xValue, float yValue) {

        // The animation starts at the view's own position and ends offset by the given pixel
        // amounts.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, xValue, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, yValue);
        mTranslateAnimation.setDuration(animationDuration);
        mTranslateAnimation.setFillAfter(true);
        return mTranslateAnimation;

    }

    public void setOtherChannelChanged(boolean otherChannelChanged) {
        this.otherChannelChanged = otherChannelChanged;
    }

    public void setMyChannelChanged(boolean myChannelChanged) {
        this.myChannelChanged = myChannelChanged;
    }

    /**
     * The tip's state is set first so that its label and the channel flags agree after the rebind
     * that applyEditMode triggers.
     */
    public void setEditMode(boolean editing) {
        myChannelTipAdapter.setEditing(editing);
        applyEditMode(editing);
    }

    public void setItemSelectListener(ResultCallback<Integer> selectListener) {
        this.itemSelectListener = selectListener;
    }

    @Override
    protected int getMoreItemHelperViewType(int position) {
        // With two of my channels, position 0 is the tip, 1 and 2 are my channels, 3 is the
        // other-channel tip, and 4 onward are other channels.
        if (position == 0) {
            return TYPE_MY_CHANNEL_TIP;
        } else if (position > 0 && position < (myChannels.size() + 1)) {
            return TYPE_MY_CHANNEL;
        } else if (position == (myChannels.size() + 1)) {
            return TYPE_OTHER_CHANNEL_TIP;
        } else {
            return TYPE_OTHER_CHANNEL;
        }
    }

    @Override
    protected int getRealPosition(int viewType, int position) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_TIP:
                return 0;
            case TYPE_MY_CHANNEL:
                return position - 1;
            case TYPE_OTHER_CHANNEL_TIP:
                return myChannels.size() + 1;
            case TYPE_OTHER_CHANNEL:
                return position - myChannels.size() - 2;
            default:
                return position;
        }
    }

    public List<CaseChannel> getMyChannels() {
        return myChannels;
    }

    public boolean isOtherChannelChanged() {
        return otherChannelChanged;
    }

    public boolean isMyChannelChanged() {
        return myChannelChanged;
    }

    public boolean isEditing() {
        return editing;
    }
}
