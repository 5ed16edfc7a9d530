/*
 * Inflates a top search bar that holds a clickable search area and a marquee of strings, and sends
 * clicks on either one to a single outside listener. The constructor chain builds the holder
 * through initViews, which binds both click sources to the dispatch methods. setData later stores
 * the listener and feeds the marquee. The listener is read at click time, so clicks that arrive
 * before setData are dropped, and each setData call replaces the earlier listener.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvario.homedzj.databinding.HomeDzjLayoutTopSearchBinding;
import com.lorvario.homedzj.view.customerviews.marqueeview.HomeMarqueeView;
import com.lorvario.homedzj.view.customerviews.marqueeview.MarqueeItemClickListener;
import com.galbetra.android.lib.util.ListUtil;

import java.util.List;

public class HomeDzjSearchView extends FrameLayout {

    /**
     * The callback gets the clicked view: the search layout itself for a search click, or the
     * item's TextView for a marquee click.
     */
    public interface SearchClickListener {
        void onClick(View view);
    }

    private SearchClickListener clickListener;
    private Context context;
    private SearchViewHolder holder;

    public HomeDzjSearchView(@NonNull Context context) {
        this(context, null);
    }

    public HomeDzjSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeDzjSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
    }

    /**
     * If context is null, holder stays null, and setData then only stores the listener.
     */
    public void initViews() {
        if (context == null) {
            return;
        }

        holder = new SearchViewHolder(this);

        holder.searchLayout.setOnClickListener(v -> dispatchClick(v));
        holder.marqueeView.setOnItemClickListener((position, textView,jumpModel) -> dispatchItemClick(position,textView,jumpModel));
    }

    //把点击转发给外部监听
    private void dispatchClick(View textView) {
        if (clickListener != null) {
            clickListener.onClick(textView);
        }
    }

    /**
     * Position and jump listener are not passed on, so the outside listener gets the same callback
     * as for a plain search click, with the item's TextView.
     */
    private void dispatchItemClick(int position, TextView textView, MarqueeItemClickListener jumpListener) {
        if (clickListener != null) {
            clickListener.onClick(textView);
        }
    }

    /**
     * The listener is stored before the early returns, so it takes effect even when data is null
     * or empty. An empty list leaves whatever the marquee showed before. For example, one string
     * is shown without flipping, while two or more start flipping.
     */
    public void setData(List<String> data, SearchClickListener clickListener) {
        this.clickListener = clickListener;

        if (holder == null) {
            return;
        }

        if (ListUtil.isEmpty(data)) {
            return;
        }
        holder.marqueeView.startWithList(data);
        if (data.size() > 1) {
            holder.marqueeView.startFlipping();
        } else {
            holder.marqueeView.stopFlipping();
        }
    }

    static class SearchViewHolder {

        LinearLayout searchLayout;
        HomeMarqueeView marqueeView;

        SearchViewHolder(ViewGroup rootView) {
            // Inflating with attachToRoot true adds the layout directly as a child of this
            // FrameLayout.
            HomeDzjLayoutTopSearchBinding binding = HomeDzjLayoutTopSearchBinding.inflate(LayoutInflater.from(rootView.getContext()), rootView, true);

            marqueeView = binding.marqueeView;
            searchLayout = binding.llSearch;
        }
    }
}
