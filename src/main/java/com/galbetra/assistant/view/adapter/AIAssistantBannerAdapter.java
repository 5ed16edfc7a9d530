/*
 * Shows the first banner floor's slides as one Banner cell in a vlayout list. The adapter's list
 * holds floor configs, but only element 0 is read: getItemCount and onBindView both look at its
 * slides, so any further floors are ignored. onCreateViewHolder builds the Banner once with an
 * empty image adapter, and onBindView swaps in the current slides with setDatas, so new data only
 * needs a rebind.
 */
package com.galbetra.assistant.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.RouterUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.galbetra.assistant.model.AIAssistantBannerConfigModel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistant home's banner: the slides of the first banner floor, as wide as the list and
 * widthToHeight times less high. Hidden while there is no slide.
 */
public class AIAssistantBannerAdapter extends BaseDelegateAdapter<AIAssistantBannerConfigModel> {
    /**
     * Screen width over banner height: on a 1080-pixel-wide screen with 2.5 the banner is 432
     * pixels high.
     */
    private final float widthToHeight;

    public AIAssistantBannerAdapter(Context context, List<AIAssistantBannerConfigModel> list, float widthToHeight) {
        super(context, list);
        this.widthToHeight = widthToHeight;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One cell when floor 0 has at least one slide, none otherwise, so an empty or missing
        // floor takes no room in the list.
        return list.isEmpty() || list.get(0).list == null || list.get(0).list.isEmpty() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Banner<AIAssistantBannerConfigModel.Item, BannerImageAdapter<AIAssistantBannerConfigModel.Item>> banner = new Banner<>(context);
        int width = parent.getResources().getDisplayMetrics().widthPixels;
        // The height comes from the display width, not the parent's, so the ratio matches the
        // banner's shape only when the list spans the screen.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (width / widthToHeight)));
        banner.setAdapter(new BannerImageAdapter<AIAssistantBannerConfigModel.Item>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, AIAssistantBannerConfigModel.Item item, int position, int size) {
                ImageLoader.loadImageWithDefaultRes(context, item.imgUrl, holder.imageView);
                holder.imageView.setOnClickListener(v -> RouterUtil.routeTo(context, item.linkUrl));
            }
        });
        return new RecyclerView.ViewHolder(banner) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder made this Banner the holder's itemView.
        Banner<AIAssistantBannerConfigModel.Item, ?> banner = (Banner<AIAssistantBannerConfigModel.Item, ?>) holder.itemView;
        // A null slide list becomes an empty one, so setDatas is never given null and the banner
        // is hidden instead.
        List<AIAssistantBannerConfigModel.Item> slides = list.isEmpty() || list.get(0).list == null ? new ArrayList<>() : list.get(0).list;
        banner.setVisibility(slides.isEmpty() ? View.GONE : View.VISIBLE);
        banner.setDatas(slides);
    }
}
