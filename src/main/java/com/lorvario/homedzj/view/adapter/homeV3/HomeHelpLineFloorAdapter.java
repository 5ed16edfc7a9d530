/*
 * Shows a single dashed horizontal divider floor. On bind it applies the config's dp margins to
 * the line view and, when a colour is given, sets a dashed line drawable as its background. The
 * view type is the caller's offset plus a fixed constant. The class also has static and instance
 * helpers for a selected/enabled colour list and a rounded background that callers can use
 * separately. The most recently bound holder is kept in a field.
 */
package com.lorvario.homedzj.view.adapter.homeV3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.lorvario.homedzj.databinding.HomeItemHelpLineBinding;
import com.lorvario.homedzj.model.HomeFloorHelpLineConfig;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtil;

import java.util.List;

public class HomeHelpLineFloorAdapter extends BaseBindingDelegateAdapter<HomeFloorHelpLineConfig, HomeItemHelpLineBinding> {


    /**
     * Overwritten on every bind.
     */
    private HomeHelpLineFloorAdapter.HelpLineViewHolder holder;
    /**
     * Added to this floor's constant to form the view type.
     */
    private int typeOffset;

    public HomeHelpLineFloorAdapter(Context context, List<HomeFloorHelpLineConfig> dataList, int typeOffset) {
        super(context, dataList);
        this.typeOffset = typeOffset;
    }

    /**
     * ColorStateList takes the first spec that matches, so selected+enabled must come before
     * enabled alone. A view that is not enabled matches neither spec.
     */
    private ColorStateList createStateColors(int colorSelected, int colorUnselected) {
        int[] colors = new int[]{colorSelected, colorUnselected};
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, // 选中状态
                new int[]{android.R.attr.state_enabled} // 未选中状态
        };
        return new ColorStateList(states, colors);
    }


    /**
     * A LINE shape draws only its stroke through the middle of the bounds. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, and the bind code catches that.
     */
    public static Drawable createStrokedBackground(String color, int width, float dashWidth, float dashGap, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.LINE);
        drawable.setCornerRadius(radius); // 设置圆角半径
        drawable.setStroke(width, Color.parseColor(color), dashWidth, dashGap); // 设置边框宽度和颜色
        return drawable;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // A null list gives no item; any other list gives one item, and an empty list leads
        // onBindView to hide the container.
        return dataList == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed 144 keeps this floor's type apart from other floors that use the same offset.
        return typeOffset + 144;
    }

    @Override
    protected BaseBindingViewHolder<HomeItemHelpLineBinding> onCreateBindingViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new HomeHelpLineFloorAdapter.HelpLineViewHolder(HomeItemHelpLineBinding.inflate(layoutInflater, parent, false));
    }

    /**
     * 设置圆角背景
     */
    public void applyCornerBackground(View view) {

        // Any exception while building or setting the drawable is swallowed, and the view keeps
        // its previous background.
        try {
            int radius = 8;
            float r = ScreenUtil.dpToPx(context, radius);

            // The radii come in pairs for the top-left, top-right, bottom-right and bottom-left
            // corners.
            float[] radius1 = new float[]{0, 0, 0, 0, r, r, r, r};

            GradientDrawable shapeDrawable = new GradientDrawable();

            float endRadio = 0.8f;
            int bannerGradientType = 0;
            shapeDrawable.setCornerRadii(radius1);
            shapeDrawable.setCornerRadius(r);
            shapeDrawable.setGradientType(bannerGradientType);
            shapeDrawable.setGradientCenter(0, endRadio);
            view.setBackground(shapeDrawable);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        this.holder = (HomeHelpLineFloorAdapter.HelpLineViewHolder) holder;
        // Only index 0 is bound, because getItemCount is at most 1.
        if (position < dataList.size()) {
            HomeFloorHelpLineConfig config = dataList.get(position);
            if (config != null) {
                // Expects RelativeLayout params on the line view. When there are none, params are
                // made with full width and a height of 1dp.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.holder.binding.view.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context,1));
                }
                // Without a margin config, the margins already on the params stay as they are.
                if (config.getBlankInstanceReqDto() != null) {
                    params.leftMargin = DensityUtil.dpToPx(context, config.getBlankInstanceReqDto().blankLeftMargin);
                    params.topMargin = DensityUtil.dpToPx(context, config.getBlankInstanceReqDto().blankTopMargin);
                    params.rightMargin = DensityUtil.dpToPx(context, config.getBlankInstanceReqDto().blankRightMargin);
                    params.bottomMargin = DensityUtil.dpToPx(context, config.getBlankInstanceReqDto().blankBottomMargin);
                }
                this.holder.binding.view.setLayoutParams(params);

                // With no color, or one that cannot be parsed, the view shows no line.
                Drawable borderDrawable = null;
                if(!StringUtils.isEmpty(config.getBackgroundColorValue())){
                    try {
                        // A stroke of 0.25dp with 4dp dashes and 4dp gaps; the radius of 0 leaves
                        // the corners square.
                        borderDrawable = createStrokedBackground(config.getBackgroundColorValue(), DensityUtil.dpToPx(context,0.25f), DensityUtil.dpToPx(context,4), DensityUtil.dpToPx(context,4), 0);
                    } catch (IllegalArgumentException e) {
                        borderDrawable = null;
                    }
                }
                this.holder.binding.view.setBackground(borderDrawable);


            }

            // The container is shown even when the config is null, and then the line keeps
            // whatever it had before.
            this.holder.binding.relativeLayout.setVisibility(View.VISIBLE);
        } else {
            this.holder.binding.relativeLayout.setVisibility(View.GONE);

        }

    }

    private static class HelpLineViewHolder extends BaseBindingViewHolder<HomeItemHelpLineBinding> {
        HelpLineViewHolder(@NonNull HomeItemHelpLineBinding binding) {
            super(binding);
        }
    }
}
