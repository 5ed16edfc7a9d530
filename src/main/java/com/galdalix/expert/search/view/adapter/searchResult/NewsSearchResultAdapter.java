/*
 * Lists news search hits, one row per SearchNewsPopularScienceVo, through the
 * BaseSearchResultAdapter hooks. It uses the same layout, view ids and data type as
 * MedicalPopularSearchResultAdapter. onBindView copies title, picture, content, source and
 * createTime from dataList into a NewsResultHolder. It then registers the row with the inherited
 * click and extras helpers. Clicks are reported as NEWS, and formatTime builds a relative age
 * label from a date string.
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
 * 新闻搜索数据适配器
 */

public class NewsSearchResultAdapter extends BaseSearchResultAdapter<SearchNewsPopularScienceVo> {

    public NewsSearchResultAdapter(Context mContext, List<SearchNewsPopularScienceVo> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // This is one view type for every row; it differs from the popular-science adapter's value
        // even though both share a layout.
        return 1;
    }

    private String formatTime(String source) {
        String result = "";
        Calendar now = Calendar.getInstance();
        Calendar target = DateUtils.parseDate(source);
        // The gap is taken in absolute milliseconds, so past and future dates are treated alike.
        long delta = Math.abs(now.getTimeInMillis() - target.getTimeInMillis());
        // Within an hour the label counts whole minutes, rounded down and never below one; for
        // example, 150,000 ms gives 2.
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
            // Between one and 24 hours it counts whole hours, rounded down; for example, 23 hours
            // 59 minutes gives 23.
            result = hour + context.getString(R.string.search_hours_age);
        } else {
            // A gap of a day or more shows formatDisplayDate of the original string instead of a
            // count.
            result = DateUtils.formatDisplayDate(source);
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_news;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View contentView) {
        return new NewsResultHolder(contentView);
    }

    @Override
    protected void reportItemClick(int position, int relativePosition) {
        // Positions past the list report nothing. Otherwise the entry's code and score go out
        // under NEWS with the caller's relativePosition.
        if (position < dataList.size()) {
            SearchNewsPopularScienceVo search = dataList.get(position);
            reporter.reportSearchClick(search.code, "NEWS", relativePosition, search.score);
        }
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_news);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder noBindViewHolder, int position) {
        // A position past the list binds nothing, leaving a recycled holder's previous content
        // visible.
        if (dataList.size() > position) {
            NewsResultHolder holder = (NewsResultHolder) noBindViewHolder;
            // The tag is reset on each bind, so a recycled content view always carries the
            // position it now shows.
            holder.contentView.setTag(position);
            SearchNewsPopularScienceVo news = dataList.get(position);
            holder.titleText.setText(HtmlUtils.toSpanned(news.title));
            ImageLoader.loadImageSafely(context, news.picture, holder.pictureImage);
            holder.contentText.setText(HtmlUtils.toSpanned(news.content));
            TextViewUtils.setTextSafe(holder.sourceText, news.source);
            // createTime is formatted by DateUtils.formatDate with DEFAULT_FORMAT, and both source
            // and time are set through setTextSafe.
            TextViewUtils.setTextSafe(holder.timeText, DateUtils.formatDate(news.createTime, DateUtils.DEFAULT_FORMAT));

            setItemClickListener(position, holder.itemView, holder.contentView);
            bindItemExtras(holder, position);
        }
    }



    static class NewsResultHolder extends SearchResultHolder {
        TextView titleText;
        RoundAngleImageView pictureImage;
        TextView sourceText;
        TextView timeText;
        TextView contentText;

        NewsResultHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_news_title);
            pictureImage = itemView.findViewById(R.id.home_view);
            sourceText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
