/*
 * Shows a single image-and-text navigation floor: a title, an optional "more" link and an
 * extension view filled from the whole config. Binding applies the dp margins, the title and the
 * link visibility. It then serialises the config with Gson and rebinds the extension view only
 * when that JSON differs from what the holder last received. A tap on "more" passes both the
 * native and the H5 links to DeepLinkUtil.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeDzjItemPlatformHospitalServiceBinding;
import com.lorvario.homedzj.model.HomeFloorMarginConfig;
import com.lorvario.homedzj.model.HomeImgAndTextNavConfig;
import com.galbetra.android.lib.util.DensityUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 图文导航
 */
public class HomeImgAndTextNavAdapter extends BaseBindingDelegateAdapter<HomeImgAndTextNavConfig, HomeDzjItemPlatformHospitalServiceBinding> {
    /**
     * Added to this floor's constant to form the view type.
     */
    private final int typeOffset;

    public HomeImgAndTextNavAdapter(Context context, List<HomeImgAndTextNavConfig> dataList, int typeOffset) {
        super(context, dataList);
        this.typeOffset = typeOffset;
    }


    /**
     * Both links are passed in, and DeepLinkUtil decides which one to open.
     */
    private void openJumpLink(HomeImgAndTextNavConfig config, View view) {
        DeepLinkUtil.handleDeepLinkOrUrl(context, config.nativeJumpLink, config.h5JumpLink);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A null list gives no item; any other list gives exactly one item, which onBindView
        // guards with a size check.
        return dataList == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed 96 keeps this floor's type apart from other floors that use the same offset.
        return typeOffset + 96;
    }


    @Override
    protected BaseBindingViewHolder<HomeDzjItemPlatformHospitalServiceBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new NavViewHolder(HomeDzjItemPlatformHospitalServiceBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        BaseBindingViewHolder bindingViewHolder = (NavViewHolder) holder;
        // An empty list, or a position past its end, leaves the holder as it was.
        if (dataList.size() > 0 && position < dataList.size()) {
            HomeImgAndTextNavConfig config = dataList.get(position);
            if (config != null) {
                HomeFloorMarginConfig margin = config.blankInstanceReqDto;
                if (margin != null) {
                    // Expects RecyclerView.LayoutParams on the container, and creates full-width,
                    // wrap-content params when there are none.
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) ((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).relativeLayout.getLayoutParams();
                    if (params == null) {
                        params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.leftMargin = DensityUtil.dpToPx(context, margin.blankLeftMargin);
                    params.topMargin = DensityUtil.dpToPx(context, margin.blankTopMargin);
                    params.rightMargin = DensityUtil.dpToPx(context, margin.blankRightMargin);
                    params.bottomMargin = DensityUtil.dpToPx(context, margin.blankBottomMargin);
                    ((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).relativeLayout.setLayoutParams(params);
                }
                TextViewUtils.setText(((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).title, config.title);
                // The "more" link is hidden only when both links are empty; either one alone is
                // enough to show it and attach the click.
                if (StringUtils.isEmpty(config.h5JumpLink) && StringUtils.isEmpty(config.nativeJumpLink)) {
                    ((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).more.setVisibility(View.GONE);
                } else {
                    ((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).more.setVisibility(View.VISIBLE);
                    ((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).more.setOnClickListener(view -> {
                        openJumpLink(config, view);
                    });
                }
                // Serialising the config gives a value comparison of its whole content. Binding
                // identical data again, for example after scrolling away and back, produces equal
                // JSON and skips the extension rebind.
                String json = new Gson().toJson(dataList.get(position));
                if (!StringUtils.isEmpty(json) && !json.equals(((NavViewHolder) holder).last)) {
                    ((HomeDzjItemPlatformHospitalServiceBinding) bindingViewHolder.binding).homeExtensionView.bindData(dataList.get(position), 0);
                    ((NavViewHolder) holder).last = json;
                }
            }

        }

    }

    /**
     * A newly created holder starts with no stored JSON, so its first bind with data always fills
     * the extension view.
     */
    private static class NavViewHolder extends BaseBindingViewHolder<HomeDzjItemPlatformHospitalServiceBinding> {
        /**
         * JSON of the config last passed to homeExtensionView. Each holder keeps its own copy so
         * setData is skipped only when the same content is bound again to that holder.
         */
        private String last;
        NavViewHolder(@NonNull HomeDzjItemPlatformHospitalServiceBinding binding) {
            super(binding);
        }
    }
}
