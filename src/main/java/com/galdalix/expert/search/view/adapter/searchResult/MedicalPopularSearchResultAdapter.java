/*
 * Lists medical popular-science search hits, one row per SearchNewsPopularScienceVo, through the
 * BaseSearchResultAdapter hooks. It shares the layout search_item_result_news, its view ids and
 * its data type with NewsSearchResultAdapter. It reports clicks as POPULAR_SCIENCE and has its own
 * title and view type. onBindView fills title, picture, content, source and creation time, then
 * registers the row with the inherited click and extras helpers. formatTime turns a date string
 * into a relative age label; onBindView shows createTime through DateUtils.formatDate with
 * DEFAULT_FORMAT.
 */
package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.search.SearchNewsPopularScienceVo;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.view.widget.RoundAngleImageView;
import com.galbetra.android.lib.util.DateUtils;
import com.galdalix.expert.search.R;

import java.util.Calendar;
import java.util.List;

/**
 * 医学科普搜索数据适配器
 */

public class MedicalPopularSearchResultAdapter extends BaseSearchResultAdapter<SearchNewsPopularScienceVo> {

    public MedicalPopularSearchResultAdapter(Context mContext, List<SearchNewsPopularScienceVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is a fixed value for every row, and a different constant from the one
        // NewsSearchResultAdapter returns, even though both use the same layout.
        return 0;
    }

    private String formatTime(String source) {
        // A null source yields an empty string before any parsing is attempted.
        if (source == null) {
            return "";
        }
        String result = "";
        Calendar now = Calendar.getInstance();
        Calendar target = com.galbetra.android.lib.util.DateUtils.parseDate(source);
        // The difference is absolute, so a date in the future is labelled by its distance just
        // like one in the past.
        long delta = Math.abs(now.getTimeInMillis() - target.getTimeInMillis());
        // Under one hour the label counts whole minutes, rounded down, with zero raised to one.
        // For example, a 30-second gap gives 1, and a gap of 59 minutes 59 seconds gives 59.
        if (delta < 60 * 60 * 1000) {
            //是否在一个小时内
            int minute = (int) (delta / (1000 * 60));
            if (minute == 0) {
                minute = 1;
            }
            result = minute + context.getString(R.string.search_minute_age);
        } else if (delta < 24 * 60 * 60 * 1000) {
            //是否在24小时内
            long hour = delta / (1000 * 60 * 60);
            // From one hour up to 24 hours it counts whole hours, rounded down; for example,
            // 5,400,000 ms (90 minutes) gives 1.
            result = hour + context.getString(R.string.search_hours_age);
        } else {
            // At 24 hours or more the label falls back to DateUtils.formatDisplayDate applied to
            // the raw string, not to the parsed calendar.
            result = com.galbetra.android.lib.util.DateUtils.formatDisplayDate(source);
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_news;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new MedicalPopularResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        if (position < dataList.size()) {
            SearchNewsPopularScienceVo search = dataList.get(position);
            // Positions past the list are ignored silently. Otherwise the entry's code and score
            // are reported under POPULAR_SCIENCE with the caller's relativePosition.
            reporter.reportSearchClick(search.code, "POPULAR_SCIENCE", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_medical_popular);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // Positions beyond dataList are skipped, leaving a recycled holder's old content in place.
        if (dataList.size() > position) {
            MedicalPopularResultHolder holder = (MedicalPopularResultHolder) noBindViewHolder;
            holder.contentView.setTag(position);
            SearchNewsPopularScienceVo search = dataList.get(position);
            holder.titleText.setText(HtmlUtils.toSpanned(search.title));
            ImageLoader.loadImageSafely(context, search.picture, holder.pictureImage);
            holder.contentText.setText(HtmlUtils.toSpanned(search.content));
            // Source and time go through TextViewUtils.setTextSafe, while title and content are
            // parsed with HtmlUtils.toSpanned.
            TextViewUtils.setTextSafe(holder.sourceText, search.source);
            TextViewUtils.setTextSafe(holder.timeText, DateUtils.formatDate(search.createTime, DateUtils.DEFAULT_FORMAT));

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }

    static class MedicalPopularResultHolder extends BaseSearchResultAdapter.SearchResultHolder {
        TextView titleText;
        RoundAngleImageView pictureImage;
        TextView sourceText;
        TextView timeText;
        TextView contentText;

        MedicalPopularResultHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_news_title);
            // The picture is a RoundAngleImageView found under the id home_view, the same id
            // NewsResultHolder uses in the shared layout.
            pictureImage = itemView.findViewById(R.id.home_view);
            sourceText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
