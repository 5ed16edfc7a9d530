/*
 * Binds feedback entries to rows that show the feedback text, a formatted creation date, an inner
 * list of replies and up to four square thumbnails. Each bind builds a new reply list with a fresh
 * FeedbackReplyAdapter and rebuilds the image row from scratch, so a recycled row keeps nothing
 * from its earlier item. Thumbnail size is worked out once from the screen width and kept in
 * fields for every later row. A tap on a thumbnail goes through dispatchImageClick to the listener
 * set with setOnImageListener, carrying the row position and the image's index within that row.
 */
package com.galdalix.expert.peoplecenter.setting.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackReply;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.ScrollingEnableRecyclerview;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galdalix.expert.peoplecenter.R;

import java.util.List;

public class FeedbackAdapter extends BaseRecyclerViewAdapter<MyCenterFeedback> {
    /**
     * Screen width in pixels, read on the first bind whose attachments are non-null; zero means it
     * has not been read yet.
     */
    private int screenWidth;
    /**
     * Side length in pixels of each square thumbnail, derived from screenWidth; zero means it has
     * not been computed yet.
     */
    private int imageSize;
    /**
     * Optional receiver for thumbnail taps; while it is null, taps do nothing.
     */
    private OnImageClickListener onImageClickListener;

    public FeedbackAdapter(Context context, List<MyCenterFeedback> list) {
        super(context, list);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new FeedbackViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_item_feedback;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
        // A position past the end of the list, or a null entry, leaves the recycled holder showing
        // whatever it showed before.
        if (list.size() > position) {
            MyCenterFeedback myCenterFeedback = list.get(position);
            if (myCenterFeedback != null) {
                feedbackViewHolder.content.setText(myCenterFeedback.getContent());
                TextViewUtils.setText(feedbackViewHolder.date, DateUtils.convertDateFormat(myCenterFeedback.getCreatedTime(), DateUtils.SOURCE_PATTERN, DateUtils.DISPLAY_PATTERN));
                setFeedbackReplies(feedbackViewHolder, myCenterFeedback.getReply());
                // The position is passed on so that each thumbnail's click handler can report
                // which row it belongs to.
                setImageList(feedbackViewHolder, myCenterFeedback.getAttachments(), position);
                setOnItemClick(position, feedbackViewHolder.itemView);
            }
        }
    }

    /**
     * 设置回复列表
     */
    private void setFeedbackReplies(FeedbackViewHolder feedbackViewHolder, List<MyCenterFeedbackReply> replyList) {
        // Null and empty reply lists both hide the inner list. Otherwise a new adapter and layout
        // manager are attached on every bind, replacing any left from an earlier item.
        if (replyList == null || replyList.size() == 0) {
            feedbackViewHolder.replyList.setVisibility(View.GONE);
        } else {
            feedbackViewHolder.replyList.setVisibility(View.VISIBLE);
            FeedbackReplyAdapter feedbackReplyAdapter = new FeedbackReplyAdapter(context, replyList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            linearLayoutManager.setAutoMeasureEnabled(true);
            feedbackViewHolder.replyList.setLayoutManager(linearLayoutManager);
            feedbackViewHolder.replyList.setAdapter(feedbackReplyAdapter);
        }
    }

    private void setImageList(FeedbackViewHolder feedbackViewHolder, List<String> attachments, int position) {
        // A null list clears images left from a recycled item. An empty list gets the same result
        // below, because removeAllViews runs and the loop then adds nothing.
        if (attachments == null) {
            feedbackViewHolder.imageGroup.removeAllViews();
            return;
        }
        // 最多显示4张图片
        int size = 4;
        // Computed only once. For example, with a 1080 px screen and 70 dp taken as 210 px, each
        // thumbnail is (1080 - 210) / 4 = 217 px after integer division.
        if (screenWidth == 0 || imageSize == 0) {
            screenWidth = ScreenUtil.getScreenWidth(context);
            imageSize = (screenWidth - DensityUtil.dp2px(context, 70.0F)) / 4;
        }
        // Clears the thumbnails left by the item this holder showed before.
        feedbackViewHolder.imageGroup.removeAllViews();
        int index = 0;
        for (String url : attachments) {
            View view = LayoutInflater.from(context).inflate(R.layout.people_center_layout_feedback_image, null);
            ImageView imageView = view.findViewById(R.id.iv);
            // The cast holds only if iv sits inside a LinearLayout in the inflated image layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            imageView.setLayoutParams(layoutParams);
            ImageLoader.loadImageWithEmptyPlaceholder(context, url, imageView);
            // Copied into an effectively final local so the lambda captures this image's index,
            // not the counter's later value.
            int finalIndex = index;
            imageView.setOnClickListener(x -> {
                dispatchImageClick(position, finalIndex, x);
            });
            feedbackViewHolder.imageGroup.addView(view);
            index++;
            // Stops after the fourth image, so further attachments are not shown and the indexes
            // sent to the listener run from 0 to 3.
            if (index == size) {
                break;
            }
        }
    }

    /**
     * The tapped view is accepted but not forwarded; only the row position and the image index
     * reach the listener.
     */
    private void dispatchImageClick(int pos, int index, View view) {
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick(pos, index);
        }
    }

    public void setOnImageListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * pos is the row's adapter position at bind time, and index is the zero-based place of the
     * image among those shown.
     */
    public interface OnImageClickListener {
        void onImageClick(int pos, int index);
    }

    static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView date;
        ScrollingEnableRecyclerview replyList;
        LinearLayout imageGroup;

        FeedbackViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_feedback_content);
            date = itemView.findViewById(R.id.tv_feedback_date);
            replyList = itemView.findViewById(R.id.serv);
            imageGroup = itemView.findViewById(R.id.ll_image_group);
        }
    }
}
