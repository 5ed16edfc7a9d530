/*
 * Binds a list of album videos into rows that show cover, duration, title, creation date and a
 * fuzzy watch count. getLayoutId and getViewHolder supply the row layout and its holder, and
 * onBindView fills the holder for each position. overrideItemSize lets a caller replace the size
 * that the base adapter reports.
 */
package com.lorvario.medicalscience.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.medicalScience.LvsAlbumModel;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.medicalscience.R;
import com.galbetra.android.lib.util.DateUtils;

import java.util.List;

public class LiveVideoRecommendedAdapter extends BaseRecyclerViewAdapter<LvsAlbumModel.AlbumVideosBean> {

    public final static int VIEW_TYPE = 101;

    /**
     * -1 表示使用默认的条目数量
     */
    public int overrideItemSize = -1;


    public LiveVideoRecommendedAdapter(Context context, @NonNull List<LvsAlbumModel.AlbumVideosBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_item_live_video_recommended;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new LiveVideoViewHolder(view);
    }

    @Override
    public int getItemSize() {
        // Example: with 10 videos and overrideItemSize 3 this returns 3. Once the field is set
        // back to -1 it returns super.getItemSize() again.
        return overrideItemSize != -1 ? overrideItemSize : super.getItemSize();
    }


    public void setOverrideItemSize(int overrideItemSize) {
        this.overrideItemSize = overrideItemSize;
        // Asks the RecyclerView to re-query counts and rebind all rows, so a new size shows at
        // once.
        notifyDataSetChanged();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        final LiveVideoViewHolder viewHolder = (LiveVideoViewHolder) holder;
        final LvsAlbumModel.AlbumVideosBean model = list.get(position);

        // A null entry returns before any view is written, so the recycled row keeps whatever the
        // previous binding put there.
        if (model == null) {
            return;
        }
        // 视频封面图
        ImageLoader.loadImageSafely(context, model.getCoverImgUrl(), viewHolder.coverImage);
        // 视频时长
        viewHolder.durationText.setText(DateUtils.formatDuration(model.getDuration()));
        // 标题
        TextViewUtils.setText(viewHolder.titleText,model.getVideoName());
        // 发布时间
        TextViewUtils.setText(viewHolder.authorText,DateUtils.formatDate(model.getCreatedTime()));
        // 观看次数
        TextViewUtils.setCountText(viewHolder.watchCountText, model.getFuzzyWatchTimes());

        // Only rootLayout is handed to the base adapter's click handling for this position, so the
        // row's root layout is what the user taps.
        setOnItemClick(position, new View[]{viewHolder.rootLayout});
    }

    /**
     * Looks up the row's views by id once, when the holder is created, so that binding does not
     * search the view tree again.
     */
    class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView coverImage;
        TextView durationText, titleText, authorText, watchCountText;
        FrameLayout videoContainer;
        LinearLayout rootLayout;

        LiveVideoViewHolder(View itemView) {
            super(itemView);
            coverImage = (RoundAngleImageView) itemView.findViewById(R.id.iv_video);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.fl_video);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            authorText = (TextView) itemView.findViewById(R.id.tv_author);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.item_view);
            watchCountText = (TextView) itemView.findViewById(R.id.watch_count);
        }
    }

}
