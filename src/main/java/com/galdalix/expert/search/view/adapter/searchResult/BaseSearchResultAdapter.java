package com.galdalix.expert.search.view.adapter.searchResult;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.galdalix.expert.search.R;

import java.util.List;

/**
 * One type's section of the search results. In the all-type search (corrected set) the first row
 * shows the type's title and the last row a "more" link (R.id.tv_more), which opens that type's
 * tab. Clicks report the clicked view's id and the row; each row shown is handed to the exposure
 * listener under its code and type.
 */
public abstract class BaseSearchResultAdapter<T> extends BaseLoadMoreDelegateAdapter<T> {
    protected List<T> dataList;
    protected final SearchReporter reporter = new SearchReporter();
    private boolean corrected;
    private OnItemExposureListener exposureListener;
    private RecyclerView recyclerView;

    /**
     * A row of the results was shown.
     */
    public interface OnItemExposureListener {
        void onItemExposed(String code, String types, int positionIndex, String positionName);
    }

    public BaseSearchResultAdapter(Context context, List<T> dataList) {
        super(context, dataList);
        this.dataList = list;
    }

    protected abstract int getLayoutId();

    protected abstract RecyclerView.ViewHolder getViewHolder(View contentView);

    /**
     * Hands the row's code, type and score to reporter.
     */
    protected abstract void reportItemClick(int position, int relativePosition);

    protected abstract String getTitle();

    public void attach(OnItemExposureListener listener, RecyclerView recyclerView) {
        this.exposureListener = listener;
        this.recyclerView = recyclerView;
    }

    /**
     * Set for the sections of the all-type search, which show a title and a "more" link.
     */
    public void setCorrected(boolean corrected) {
        this.corrected = corrected;
    }

    /**
     * Clicks on these views report the clicked view's id and the row.
     */
    protected void setItemClickListener(final int position, View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (v.getId() != R.id.tv_more) {
                    reportItemClick(position, position);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v.getId(), position);
                }
            });
        }
    }

    /**
     * The title above the first row and the "more" link below the last, and the row's exposure.
     */
    protected void bindItemExtras(RecyclerView.ViewHolder viewHolder, int position) {
        SearchResultHolder holder = (SearchResultHolder) viewHolder;
        if (holder.titleLayout != null) {
            holder.titleLayout.setVisibility(corrected && position == 0 ? View.VISIBLE : View.GONE);
        }
        if (holder.groupTitleText != null) {
            holder.groupTitleText.setText(getTitle());
        }
        if (holder.moreView != null) {
            holder.moreView.setVisibility(corrected && position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
        }
        if (holder.moreText != null) {
            holder.moreText.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(R.id.tv_more, position);
                }
            });
        }
        if (exposureListener != null) {
            int absolute = recyclerView == null ? position : recyclerView.getChildAdapterPosition(holder.itemView);
            reporter.exposing = true;
            reporter.exposedPosition = absolute < 0 ? position : absolute;
            try {
                reportItemClick(position, position);
            } finally {
                reporter.exposing = false;
            }
        }
    }

    /**
     * Reports a row: a click goes to the analytics, a row being shown to the exposure listener.
     */
    public class SearchReporter {
        private boolean exposing;
        private int exposedPosition;

        public void reportSearchClick(String code, String type, int relativePosition, String score) {
            if (exposing) {
                exposureListener.onItemExposed(code, type, exposedPosition, score);
            } else {
                AnalyseUtil.getInstance().trackContextView("105003", type, code, "SEARCH_RESULT", String.valueOf(relativePosition), "");
            }
        }
    }

    /**
     * A row; title, "more" and content views are looked up when its layout has them.
     */
    public static class SearchResultHolder extends RecyclerView.ViewHolder {
        public final View contentView;
        final View titleLayout;
        final TextView groupTitleText;
        final View moreView;
        final TextView moreText;

        public SearchResultHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            titleLayout = itemView.findViewById(R.id.v_title);
            groupTitleText = itemView.findViewById(R.id.tv_group_title);
            moreView = itemView.findViewById(R.id.v_more);
            moreText = itemView.findViewById(R.id.tv_more);
        }
    }
}
