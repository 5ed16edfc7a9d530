/*
 * Feeds a vlayout linear section with related resources of several kinds, spaced 12 dp apart.
 * Every item uses the same row layout as the recommended live videos. onBindView reads each item's
 * resourceType string and passes the matching nested payload to one of five bind helpers. Each
 * helper first sets the visibility of the live-status badge, the gradient, the play icon and the
 * duration, then fills cover, title, converted time and count. When the list is empty, the adapter
 * still reports one row and leaves it unbound.
 */
package com.lorvario.medicalscience.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.R;
import com.common.base.model.medicalScience.LvRelatedResItemModel;
import com.common.base.util.TextViewUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.common.base.view.widget.RoundAngleImageView;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class LvRelatedResItemDetailAdapter extends BaseLoadMoreDelegateAdapter<LvRelatedResItemModel> {


    public LvRelatedResItemDetailAdapter(Context context, @NonNull List<LvRelatedResItemModel> list) {
        super(context, list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // DensityUtil converts 12 dp to pixels for the current display, so the gaps between rows
        // scale with screen density.
        helper.setDividerHeight(DensityUtil.dp2px(context,12.0F));
        return helper;
    }

    @Override
    protected int getLayoutId() {
        // The layout reference is fully qualified because the plain R imported here is
        // com.common.base.R, which the live-status drawables come from.
        return com.lorvario.medicalscience.R.layout.medical_science_item_live_video_recommended;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new RelatedResViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A list that ListUtils reports as empty yields 1 rather than 0, so one row is still
        // created. Example: an empty list gives 1, and a list of 4 gives 4.
        return ListUtils.isEmpty(list) ?1 :list.size();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {

        final RelatedResViewHolder viewHolder = (RelatedResViewHolder) holder;
        // Guard for the single row that getItemCount reports on an empty list. Without it,
        // list.get(0) would throw on an empty list.
        if (ListUtils.isEmpty(list)){
            return;
        }
        final LvRelatedResItemModel model = list.get(position);
        if (model == null) {
            return;
        }

        // The constant is on the left, so a null resourceType simply falls through every branch.
        // An unknown or null type binds no data, yet the click is still registered below.
        if ("NEWS".equals(model.resourceType)) {

            // NEWS and POPULAR_SCIENCE share one payload type and one binder, as do VIDEO and
            // ARCHIVED_VIDEO. Each branch reads the model field that has the same name as the
            // type.
            bindNewsPopularScience(viewHolder, model.NEWS);

        } else if ("POPULAR_SCIENCE".equals(model.resourceType)) {

            bindNewsPopularScience(viewHolder, model.POPULAR_SCIENCE);

        } else if ("VIDEO".equals(model.resourceType)) {

            bindVideo(viewHolder, model.VIDEO);

        } else if ("ARCHIVED_VIDEO".equals(model.resourceType)) {

            bindVideo(viewHolder, model.ARCHIVED_VIDEO);
        } else if ("LIVE_VIDEO".equals(model.resourceType)) {

            bindLiveVideo(viewHolder, model.LIVE_VIDEO);
        }else if ("ARTICLE".equals(model.resourceType)){

            bindArticle(viewHolder,model.ARTICLE);
        }else if ("CASE".equals(model.resourceType)){

            bindCase(viewHolder,model.CASE);
        }

        setOnItemClick(position, viewHolder.rootLayout);
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 17, so the RecyclerView treats all rows as
        // interchangeable for recycling whatever their resourceType. That is why each binder sets
        // all four overlay visibilities itself.
        return 17;
    }




    /**
     * [选项]NEWS 和 POPULAR_SCIENCE 绑定数据
     */
    private void bindNewsPopularScience(RelatedResViewHolder holder, LvRelatedResItemModel.NewsPopularScience data) {

        // A null payload, such as a NEWS item whose NEWS field is null, returns before any view is
        // touched and leaves the recycled row's earlier content in place.
        if (holder == null || data == null) {
            return;
        }

        // 固定
        holder.liveStatusIcon.setVisibility(View.GONE);
        // Plain resources hide every video overlay, so a row that previously held a video shows no
        // stale play icon or duration.
        holder.gradientIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
        holder.durationText.setVisibility(View.GONE);
        // 封面图
        ImageLoader.loadImageSafely(context, data.img, holder.coverImage);
        // 标题
        TextViewUtils.setText(holder.titleText, data.title);
        // 发布时间
        TextViewUtils.setText(holder.timeText, DateUtils.convertFormat(data.createdTime, DateUtils.INPUT_PATTERN, DateUtils.OUTPUT_PATTERN));
        // 观看次数
        TextViewUtils.setCountText(holder.watchCountText, data.fuzzyViewCount);
    }


    /**
     * [选项]ARCHIVED_VIDEO和 VIDEO 绑定数据
     */
    private void bindVideo(RelatedResViewHolder holder, LvRelatedResItemModel.Video video) {

        if (holder == null || video == null) {
            return;
        }
        // Videos show the gradient, the play icon and the duration over the cover but hide the
        // live badge. The duration text is filled further down from video.duration.
        holder.liveStatusIcon.setVisibility(View.GONE);
        holder.gradientIcon.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.durationText.setVisibility(View.VISIBLE);
        // 视频封面图
        ImageLoader.loadImageSafely(context, video.img, holder.coverImage);
        // 视频时长
        holder.durationText.setText(DateUtils.formatDuration(video.duration));
        // 标题
        TextViewUtils.setText(holder.titleText, video.title);
        // 发布时间
        TextViewUtils.setText(holder.timeText, DateUtils.convertFormat(video.createdTime, DateUtils.INPUT_PATTERN, DateUtils.OUTPUT_PATTERN));
        // 观看次数
        TextViewUtils.setCountText(holder.watchCountText, video.fuzzyWatchTimes);
    }

    /**
     * [选项]LIVE_VIDEO 绑定数据
     */
    private void bindLiveVideo(RelatedResViewHolder holder, LvRelatedResItemModel.LiveVideo liveVideo){

        if (holder == null || liveVideo == null) {
            return;
        }
        // 固定
        holder.liveStatusIcon.setVisibility(View.VISIBLE);
        // The live badge was made visible just above, and gradient, play icon and duration are
        // hidden. The status chain below then picks the badge image or hides the badge again.
        holder.gradientIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
        holder.durationText.setVisibility(View.GONE);

        // 视频封面图
        ImageLoader.loadImageSafely(context, liveVideo.img, holder.coverImage);
        // 标题
        TextViewUtils.setText(holder.titleText,liveVideo.title);
        // 时间
        TextViewUtils.setText(holder.timeText,DateUtils.convertFormat(liveVideo.startTime,DateUtils.INPUT_PATTERN,DateUtils.OUTPUT_PATTERN));
        //浏览量
        TextViewUtils.setCountText(holder.watchCountText, liveVideo.fuzzyWatchTimes);

        // 直播状态 //直播预告、直播中、直播暂停中、直播结束、回看中
        if(TextUtils.equals("ONLINE", liveVideo.status) || TextUtils.equals("CREATED", liveVideo.status)){
            // ONLINE and CREATED both map to the advance badge. TextUtils.equals is null-safe, so
            // a null status matches none of the constants.
            holder.liveStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_iv_sign_live_advance));
        }else if(TextUtils.equals("STARTED", liveVideo.status) || TextUtils.equals("PAUSED", liveVideo.status)){
            // STARTED and PAUSED share the living badge.
            holder.liveStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_iv_sign_live_living));
        }else if(TextUtils.equals("ENDED", liveVideo.status)){
            holder.liveStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_iv_sign_live_finish));
        }else if(TextUtils.equals("ARCHIVED", liveVideo.status)){
            holder.liveStatusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.common_iv_sign_live_back));
        } else {
            // Any other status, null included, hides the badge, so an image left from a previous
            // binding is not shown.
            holder.liveStatusIcon.setVisibility(View.GONE);
        }


    }

    /**
     * ARTICLE
     */
    private void bindArticle(RelatedResViewHolder holder,LvRelatedResItemModel.Article article){
        if (holder == null || article == null) {
            return;
        }
        // 固定
        holder.liveStatusIcon.setVisibility(View.GONE);
        // Articles use the same hidden overlays as news, and their count comes from
        // fuzzyViewCount.
        holder.gradientIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
        holder.durationText.setVisibility(View.GONE);
        // 封面图
        ImageLoader.loadImageSafely(context, article.img, holder.coverImage);
        // 标题
        TextViewUtils.setText(holder.titleText,article.title);
        // 时间
        TextViewUtils.setText(holder.timeText,DateUtils.convertFormat(article.createdTime,DateUtils.INPUT_PATTERN,DateUtils.OUTPUT_PATTERN));
        //浏览量
        TextViewUtils.setCountText(holder.watchCountText, article.fuzzyViewCount);

    }

    /**
     * CASE
     */
    private void bindCase(RelatedResViewHolder holder,LvRelatedResItemModel.Case casee){
        if (holder == null || casee == null) {
            return;
        }
        // 固定
        holder.liveStatusIcon.setVisibility(View.GONE);
        // Same fixed visibilities as articles. Unlike the other binders, the title below is taken
        // from the case's diagnoseDisease field.
        holder.gradientIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
        holder.durationText.setVisibility(View.GONE);
        // 封面图
        ImageLoader.loadImageSafely(context, casee.img, holder.coverImage);
        // 标题
        TextViewUtils.setText(holder.titleText,casee.diagnoseDisease);
        // 时间
        TextViewUtils.setText(holder.timeText,DateUtils.convertFormat(casee.createdTime,DateUtils.INPUT_PATTERN,DateUtils.OUTPUT_PATTERN));
        //浏览量
        TextViewUtils.setCountText(holder.watchCountText, casee.fuzzyViewCount);

    }






    /**
     * Caches the row views using the medical science module's ids, which are qualified because the
     * short R here is the common base one. The three ImageViews are the overlays that the binders
     * toggle.
     */
    class RelatedResViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView coverImage;
        TextView durationText, titleText, timeText, watchCountText;
        FrameLayout videoContainer;
        LinearLayout rootLayout;
        ImageView liveStatusIcon;
        ImageView gradientIcon;
        ImageView playIcon;

        RelatedResViewHolder(View itemView) {
            super(itemView);
            coverImage = (RoundAngleImageView) itemView.findViewById(com.lorvario.medicalscience.R.id.iv);
            durationText = (TextView) itemView.findViewById(com.lorvario.medicalscience.R.id.tv_duration);
            videoContainer = (FrameLayout) itemView.findViewById(com.lorvario.medicalscience.R.id.fl_video);
            titleText = (TextView) itemView.findViewById(com.lorvario.medicalscience.R.id.tv_title);
            timeText = (TextView) itemView.findViewById(com.lorvario.medicalscience.R.id.tv_time);
            rootLayout = (LinearLayout) itemView.findViewById(com.lorvario.medicalscience.R.id.item_view);
            watchCountText = (TextView) itemView.findViewById(com.lorvario.medicalscience.R.id.watch_count);
            liveStatusIcon = (ImageView) itemView.findViewById(com.lorvario.medicalscience.R.id.iv_live_status);
            gradientIcon = (ImageView) itemView.findViewById(com.lorvario.medicalscience.R.id.iv_video_gradient);
            playIcon = (ImageView) itemView.findViewById(com.lorvario.medicalscience.R.id.iv_video_play);
        }
    }
}
