/*
 * Shows short-video tags as rows in a RecyclerView: getViewHolder wraps each row inflated from the
 * layout given by getLayoutId, and onBindView writes the tag's name into the row's text view and
 * attaches the base adapter's item-click handling for that position.
 */
package com.lorvario.medicalscience.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.util.TextViewUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.lorvario.medicalscience.R;

import java.util.List;

public class MedicalScienceSearchVideoTagAdapter extends BaseRecyclerViewAdapter<VodUploadInfo.ShortVideoTagReqsDTO> {


    public MedicalScienceSearchVideoTagAdapter(Context context, @NonNull List<VodUploadInfo.ShortVideoTagReqsDTO> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_item_video_tag_search;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new VideoTagViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int pos) {
        VideoTagViewHolder videoTagViewHolder = (VideoTagViewHolder) holder;
        // The bounds check leaves the text as it was when pos is past the end of the list, but the
        // click handler is still attached for that position.
        if (list.size() > pos) {
            TextViewUtil.setText(videoTagViewHolder.tagText, list.get(pos).name);
        }
        setOnItemClick(pos, videoTagViewHolder.itemView);
    }

    static
    class VideoTagViewHolder extends RecyclerView.ViewHolder {

        TextView tagText;

        VideoTagViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding a recycled row only updates
            // its text.
            tagText = itemView.findViewById(R.id.videoTag);
        }
    }
}
