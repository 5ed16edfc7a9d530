/*
 * Binds teaching videos into rows showing cover, duration, title and owner account name, and
 * registers each row's root layout for item clicks through the base adapter. getLayoutId and
 * getViewHolder supply the row layout and holder, and onBindView fills the holder per position.
 * overrideItemSize replaces the size the base adapter reports until it is set back to -1.
 */
package com.lorvario.medicalscience.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.OwnerDetailBean;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.medicalscience.R;
import com.galbetra.android.lib.util.DateUtils;

import java.util.List;

public class VideoAlbumDurationAdapter extends BaseRecyclerViewAdapter<MedicalTeachVideo> {

    /**
     * -1 表示使用默认的条目数量
     */
    public int overrideItemSize = -1;


    public VideoAlbumDurationAdapter(Context context, @NonNull List<MedicalTeachVideo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_adapter_duration_album_video;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new AlbumVideoViewHolder(view);
    }

    @Override
    public int getItemSize() {
        // Example: with 8 videos and overrideItemSize 2 this returns 2. With -1 it defers to
        // super.getItemSize().
        return overrideItemSize != -1 ? overrideItemSize : super.getItemSize();
    }


    public void setOverrideItemSize(int overrideItemSize) {
        this.overrideItemSize = overrideItemSize;
        // Forces the RecyclerView to re-read the size and rebind, so the change appears
        // immediately.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        final AlbumVideoViewHolder viewHolder = (AlbumVideoViewHolder) holder;
        final MedicalTeachVideo model = list.get(position);

        // A null entry returns early, and the recycled row keeps the views of its last binding.
        if (model == null) {
            return;
        }
        // 视频封面图
        ImageLoader.loadImageSafely(context, model.img, viewHolder.coverImage);
        // 视频时长
        viewHolder.durationText.setText(DateUtils.formatDuration(model.duration));
        // 标题
        TextViewUtils.setText(viewHolder.titleText,model.name);
        // 作者
        OwnerDetailBean ownerDetail = model.ownerDetail;
        // The author is written only when the owner has a non-empty account name. Otherwise
        // authorText is cleared.
        if (ownerDetail != null && !StringUtils.isEmpty(ownerDetail.getAccountName())){
            TextViewUtils.setText(viewHolder.authorText, model.ownerDetail.getAccountName());
        } else {
            // The explicit clear matters because holders are recycled. Without it, a row whose
            // owner has no account name would show the author from the row it was last bound to.
            viewHolder.authorText.setText("");
        }
        // The root layout is the only view handed to the base adapter's click handling for this
        // position.
        setOnItemClick(position, new View[]{viewHolder.rootLayout});
    }

    /**
     * Finds the row views by id once at creation so that onBindView only writes into them.
     */
    class AlbumVideoViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView coverImage;
        TextView durationText, titleText, authorText;
        FrameLayout videoContainer;
        LinearLayout rootLayout;

        AlbumVideoViewHolder(View itemView) {
            super(itemView);
            coverImage = (RoundAngleImageView) itemView.findViewById(R.id.iv_video);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.fl_video);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            authorText = (TextView) itemView.findViewById(R.id.tv_author);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.item_view);
        }
    }

}
