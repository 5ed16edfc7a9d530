/*
 * Renders one configurable blank spacer row in a vlayout list. On bind, the first
 * HomeFloorHelpLineConfig sets the spacer's height in dp, its optional left and right margins, and
 * an optional background colour string. The view type is offset by a caller-given base, and the
 * row is hidden when no config exists at the bound position. applyRoundedBackground can give a
 * view a background with only its bottom corners rounded.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.util.StringUtils;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.homedzj.databinding.HomeDzjItemBlankBinding;
import com.lorvario.homedzj.model.HomeFloorHelpLineConfig;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;

import java.util.List;

/**
 * @Description：空白分割线
 */
public class HomeBlankFloorAdapter extends BaseBindingDelegateAdapter<HomeFloorHelpLineConfig, HomeDzjItemBlankBinding> {
    /**
     * Points to the holder from the latest bind. It is overwritten on every onBindView call.
     */
    private BlankFloorViewHolder currentHolder;

    /**
     * Set by the caller. For example, a base of 3 gives a view type of 259.
     */
    private int baseViewType;

    public HomeBlankFloorAdapter(Context context, List<HomeFloorHelpLineConfig> list, int baseViewType) {
        super(context, list);
        this.baseViewType = baseViewType;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A non-null list gives one row even when it is empty; onBindView then hides that row.
        return dataList == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return baseViewType + 256;
    }

    @Override
    protected BaseBindingViewHolder<HomeDzjItemBlankBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new BlankFloorViewHolder(HomeDzjItemBlankBinding.inflate(layoutInflater, viewGroup, false));
    }

    public void applyRoundedBackground(View view) {
        try {
            float radius = ScreenUtil.dp2px(context, 8.0f);
            // GradientDrawable takes x/y radius pairs for the top-left, top-right, bottom-right
            // and bottom-left corners. With the first four entries at 0, only the bottom corners
            // are rounded, at 8dp.
            float[] radii = {0, 0, 0, 0, radius, radius, radius, radius};
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(radius);
            // setCornerRadii replaces the uniform radius set on the line above.
            shape.setCornerRadii(radii);
            shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            shape.setGradientCenter(0, 0.8f);
            // Any exception leaves the view's background unchanged.
            view.setBackground(shape);
        } catch (Exception e) {

        }
    }


    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {

        currentHolder = (BlankFloorViewHolder) holder;
        // With a single row, position is 0, so an empty list takes the else branch and hides the
        // row.
        if (position < dataList.size()) {
            HomeFloorHelpLineConfig config = dataList.get(position);
            if (config != null) {
                // The cast requires the spacer view's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) currentHolder.binding.view.getLayoutParams();
                if (params != null) {
                    // Example: a blank height of 10 at density 3 gives 30px.
                    params.height = DensityUtil.dip2px(context, config.getBlankHigh());
                } else {
                    // When there are no existing params, a match-parent params object with the
                    // blank height is created and set on relativeLayout. The margins below then
                    // write into that object.
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, config.getBlankHigh()));
                    currentHolder.binding.relativeLayout.setLayoutParams(params);
                }
                if (config.getBlankInstanceReqDto() != null) {
                    params.leftMargin = DensityUtil.dip2px(context, config.getBlankInstanceReqDto().blankLeftMargin);
                    params.rightMargin = DensityUtil.dip2px(context, config.getBlankInstanceReqDto().blankRightMargin);
                }
                // Empty colour strings are skipped. Color.parseColor accepts forms such as #RRGGBB
                // and #AARRGGBB.
                if (!StringUtils.isEmpty(config.getBackgroundColorValue())) {
                    try {
                        currentHolder.binding.view.setBackgroundColor(Color.parseColor(config.getBackgroundColorValue()));
                    } catch (IllegalArgumentException e) {
                        // An unparseable value leaves the previous background in place.
                    }
                }
            }
            // The row is shown whenever an element exists at this position, even if that element
            // is null.
            currentHolder.binding.relativeLayout.setVisibility(View.VISIBLE);
        } else {
            currentHolder.binding.relativeLayout.setVisibility(View.GONE);
        }
    }

    private static class BlankFloorViewHolder extends BaseBindingViewHolder<HomeDzjItemBlankBinding> {

        BlankFloorViewHolder(@NonNull HomeDzjItemBlankBinding binding) {
            super(binding);
        }


    }
}
