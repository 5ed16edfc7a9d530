/*
 * Shows each speaker's avatar as a circular image, one row per AMeetingSpeakerVideoBean. The base
 * adapter calls getLayoutId and getViewHolder to build rows, then onBindView to fill them.
 * onBindView reads the bean at the position and loads its avatar into the row's ImageView, with
 * the default user drawable as a placeholder.
 */
package com.galdalix.expert.ameeting.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ameeting.AMeetingSpeakerVideoBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.ameeting.R;

import java.util.List;

public class ImageIndicatorViewAdapter extends BaseRecyclerViewAdapter<AMeetingSpeakerVideoBean> {
    public ImageIndicatorViewAdapter(Context context, List<AMeetingSpeakerVideoBean> data) {
        super(context, data);
    }
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.iv);

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ameeting_image_indicator_item_view;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View v) {
        return new ImageViewHolder(v);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        AMeetingSpeakerVideoBean data = list.get(position);
        // A null bean is skipped without clearing the image, so a recycled row keeps the avatar it
        // showed last.
        if (data != null) {
            ImageViewHolder videoHolder = (ImageViewHolder) viewHolder;

            ImageLoader.loadCircleImageWithPlaceholder(context, data.getAvatar(), videoHolder.image, R.drawable.common_user_man);
        }
    }


}
