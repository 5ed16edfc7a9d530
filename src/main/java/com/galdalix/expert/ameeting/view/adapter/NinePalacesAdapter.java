/*
 * Shows MainSpeaker entries as labelled cells, one per speaker. Each cell's container is resized
 * to the width and height set by setItemSize, and its caption is the speaker's name followed by
 * the doctor_show_de_video string. Views are inflated from ameeting_item_nine_palaces in
 * onCreateViewHolder and filled in onBindViewHolder.
 */
package com.galdalix.expert.ameeting.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingBean;
import com.galdalix.expert.ameeting.R;

import java.util.List;

public class NinePalacesAdapter extends RecyclerView.Adapter {
    List<AMeetingBean.MainSpeaker> items;
    Context context;

    public NinePalacesAdapter(Context context, List<AMeetingBean.MainSpeaker> items) {
        this.context = context;
        this.items = items;
    }

    class PalaceViewHolder extends RecyclerView.ViewHolder {
        ImageView videoView;
        TextView nameText;
        RelativeLayout container;

        PalaceViewHolder(View v) {
            super(v);
            videoView = v.findViewById(R.id.iv_nine_video);
            nameText = v.findViewById(R.id.tv_nine_name);
            container = v.findViewById(R.id.rl_item_nine_video);
        }
    }

    /**
     * Both are 0 until setItemSize is called, so cells bound earlier collapse to 0×0.
     */
    int itemWidth = 0;
    int itemHeight = 0;

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
    }

    @Override
    public int getItemViewType(int position) {
            // A constant view type, 19, keeps every holder a PalaceViewHolder, so the cast in
            // onBindViewHolder holds.
            return 19;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PalaceViewHolder videoHolder = (PalaceViewHolder) holder;
        // The inner container is resized rather than the item root, so the root's own layout
        // params decide how cells are spaced.
        ViewGroup.LayoutParams videoParams = videoHolder.container.getLayoutParams();
        videoParams.width = itemWidth;
        videoParams.height = itemHeight;
        videoHolder.container.setLayoutParams(videoParams);
        AMeetingBean.MainSpeaker player = items.get(position);
        // A null speaker still gets sized, but its caption keeps the text from the row's previous
        // binding.
        if (player != null) {
            // For example, a name of "A" gives "A" followed by the resource text. A null name is
            // concatenated as the literal "null".
            videoHolder.nameText.setText(player.getName() + context.getString(R.string.doctor_show_de_video));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ameeting_item_nine_palaces, parent, false);
        return new PalaceViewHolder(view);
    }
}
