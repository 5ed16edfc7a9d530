/*
 * A vlayout delegate adapter in which each item is a group of speakers (the bean's beans list)
 * drawn by one AMeetingMultSpeakersView, placed by a LinearLayoutHelper. The host should call
 * setItemSize before binding, because onBindView forces both the item root and the inner view to
 * that size and passes the beans, size and position on to the view. Clicks are turned into
 * SpeakerClickListener calls. Clicks on a blank area and on the item root go to onVideoClick.
 * Clicks on a speaker go to onVideoDoubleClick with that speaker's bean. Every forward checks
 * listener for null, so clicks before setListener are dropped.
 */
package com.galdalix.expert.ameeting.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.ameeting.AMeetingMultSpeakersVideoBean;
import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galdalix.expert.ameeting.R;
import com.galdalix.expert.ameeting.view.live.AMeetingMultSpeakersView;

import java.util.List;

public class MultSpeakersViewAdapter extends BaseDelegateAdapter<AMeetingMultSpeakersVideoBean> {
    /**
     * Callback to the host. Only onVideoDoubleClick carries the speaker bean that was hit.
     */
    public interface SpeakerClickListener {
        void onVideoClick(View view);

        void onVideoDoubleClick(View view, AMeetingSpeakerVideoBean videoBean);
    }

    private SpeakerClickListener listener;

    public MultSpeakersViewAdapter(Context context, List<AMeetingMultSpeakersVideoBean> data) {
        super(context, data);
    }

    class MultSpeakersViewHolder extends RecyclerView.ViewHolder {
        AMeetingMultSpeakersView videoView;

        MultSpeakersViewHolder(View v) {
            super(v);
            videoView = v.findViewById(R.id.view_mult_speakers);
        }
    }

    public void setListener(SpeakerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // One item per row in the vlayout list, with no extra margins or dividers configured.
        LinearLayoutHelper lh = new LinearLayoutHelper();
        return lh;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ameeting_mult_speakers_view;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View v) {
        return new MultSpeakersViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type, 4248, means every holder here is a MultSpeakersViewHolder, so the
        // cast in onBindView holds.
        return 4248;
    }

    /**
     * Both are 0 until setItemSize is called, so items bound earlier get a 0×0 size.
     */
    private int itemWidth, itemHeight;

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }



    /**
     * 点击事件
     *
     * @param v
     */
    private void notifyItemClick(View v) {
        if (listener != null) {
            listener.onVideoClick(v);
        }
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        AMeetingMultSpeakersVideoBean data = list.get(position);
        // A null group skips everything, including sizing and click wiring.
        if (data != null) {
            MultSpeakersViewHolder videoHolder = (MultSpeakersViewHolder) viewHolder;
            ViewGroup.LayoutParams params = videoHolder.itemView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            videoHolder.itemView.setLayoutParams(params);
            // This cast requires the inner view's layout params to be LinearLayout.LayoutParams,
            // as set by its parent in the item layout. Any other parent type throws
            // ClassCastException here.
            LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) videoHolder.videoView.getLayoutParams();
            videoParams.width = itemWidth;
            videoParams.height = itemHeight;
            videoHolder.videoView.setLayoutParams(videoParams);
            videoHolder.videoView.updateSpeakers(data.beans, itemWidth, itemHeight, position);
            // Despite the setter's name, this installs a MultItemClickListener. A blank click maps
            // to onVideoClick, and a speaker click maps to onVideoDoubleClick.
            videoHolder.videoView.setDoubleClickCallBack(new AMeetingMultSpeakersView.MultItemClickListener() {
                @Override
                public void onBlankClick(View view) {
                    if (listener != null) {
                        listener.onVideoClick(view);
                    }
                }

                @Override
                public void onSpeakerClick(View view, AMeetingSpeakerVideoBean speakerVideoBean) {
                    if (listener != null) {
                        listener.onVideoDoubleClick(view, speakerVideoBean);
                    }
                }
            });
            // A tap on the item root is treated the same as a blank-area tap.
            videoHolder.itemView.setOnClickListener(view -> {
                notifyItemClick(view);
            });
        }
    }
}
