/*
 * Binds a list of AMeetingSpeakerVideoBean into AMeetingSpeakerVideoView cells inflated from
 * ameeting_item_view, each sized to the width and height last given to setItemSize. The video
 * view's single-click callback and clicks on the row root both go to
 * ItemClickListener.onVideoClick. The double-click callback goes to onVideoDoubleClick with the
 * speaker's bean. The list is kept by reference, so the owner must notify the adapter after
 * changing it.
 */
package com.galdalix.expert.ameeting.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingSpeakerVideoView;

import java.util.List;

/**
 * 多人同框视频控件
 *
 */
public class MultSpeakersViewItemAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed, not copied. getItemCount dereferences it, so it must not be null.
     */
    List<AMeetingSpeakerVideoBean> items;
    Context context;

    public MultSpeakersViewItemAdapter(Context context, List<AMeetingSpeakerVideoBean> items) {
        this.context = context;
        this.items = items;
    }

    class SpeakerViewHolder extends RecyclerView.ViewHolder {
        AMeetingSpeakerVideoView videoView;
        SpeakerViewHolder(View v) {
            super(v);
            videoView = v.findViewById(R.id.item_speaker_video);

        }
    }

    public interface ItemClickListener {
        void onVideoClick(View view);

        void onVideoDoubleClick(View view, AMeetingSpeakerVideoBean videoBean);
    }

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Zero until setItemSize is called. The size is applied on every bind, so a new size takes
     * effect only on rows bound afterwards.
     */
    int itemWidth = 0;
    int itemHeight = 0;

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type, 17, so every holder is a SpeakerViewHolder and the cast
        // below holds.
        return 17;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpeakerViewHolder videoHolder = (SpeakerViewHolder) holder;
        ViewGroup.LayoutParams videoParams = videoHolder.videoView.getLayoutParams();
        videoParams.width = itemWidth;
        videoParams.height = itemHeight;
        videoHolder.videoView.setLayoutParams(videoParams);
        // There is no null check here: bindSpeaker receives whatever the list holds at this
        // position.
        videoHolder.videoView.bindSpeaker(items.get(position));
        videoHolder.videoView.setDoubleClickCallBack(new AMeetingSpeakerVideoView.SpeakerClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (listener != null) {
                    listener.onVideoClick(view);
                }
            }

            @Override
            public void onDoubleClick(View view, AMeetingSpeakerVideoBean speakerVideoBean) {
                if (listener != null) {
                    listener.onVideoDoubleClick(view, speakerVideoBean);
                }
            }
        });
        videoHolder.itemView.setOnClickListener(view -> {
            // Clicks outside the video view's own handling arrive here and count as single clicks.
            if (listener != null) {
                listener.onVideoClick(view);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the layout params from its XML,
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ameeting_item_view, parent, false);

        return new SpeakerViewHolder(view);
    }
}
