/*
 * A RecyclerView adapter that shows a list of banner items as 16:9 image cells, each sized from
 * the container width divided by the span count. The displayMode string picks how a cell is bound.
 * "random" uses the full width and fades the image in. "head", "last" and "defaultSelect" first
 * subtract a 5dp gap and do not animate. Any other mode sets no size or image. Each bind also sets
 * a click handler that passes the clicked view's id and the position to the listener given to
 * setOnItemClickListener.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.HomeMedBrainTeamListBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.homedzj.R;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.List;

public class HomeSmallBannerAdapter extends RecyclerView.Adapter<HomeSmallBannerAdapter.BannerViewHolder> {

    private final Context                                             context;
    private final int                                                 containerWidth;
    private final List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> items;
    /**
     * Public and read on every bind in "random" mode: false fades from 0.3 to full opacity, true
     * fades from full to transparent.
     */
    public        boolean                                             reverseAnimation = false;
    private       String                                              displayMode;
    private       int                                                 spacing;
    /**
     * Used as the divisor for each cell's width, so it is expected to be positive.
     */
    private       int                                                 spanCount;

    private BaseDelegateAdapter.OnItemClickListener itemClickListener;


    public HomeSmallBannerAdapter(Context context, int containerWidth, List<HomeMedBrainTeamListBean.HomeMedBrainTeamListInnerBean> items, String displayMode, int mSpacing, int spanCount) {
        this.context = context;
        this.containerWidth = containerWidth;
        this.items = items;
        this.displayMode = displayMode;
        this.spacing = mSpacing;
        this.spanCount = spanCount;
    }


    /**
     * Passes the id of the clicked item root and the position; does nothing until a listener is
     * set.
     */
    private void dispatchItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view.getId(), position);
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;
        TextView indexText;

        BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.iv_banner_pic);
            indexText = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Runs a one-second alpha fade on the view and marks the view VISIBLE when it ends.
     * AnimationSet does not keep its end state by default, so after a reverse fade the view shows
     * at full opacity again.
     */
    private void animateIn(View view) {

        // True makes the child animations share this set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = null;
        if (!reverseAnimation) {
            alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        } else {
            alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        }

        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);

        view.setAnimation(animationSet);
        animationSet.start();
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // The 5dp gap in pixels, used only by the head, last and defaultSelect branch.
        float mSpacing = DensityUtil.dp2px(context, 5.0F);//5dp的间隔


        ViewGroup.LayoutParams layoutParams = holder.bannerImage.getLayoutParams();

        if (items.size() > 0) {
            if ("random".equals(displayMode)) {

                holder.indexText.setText("" + position);

                // Full width split evenly, for example 1080 px over 3 spans gives a width of 360
                // and a height of 360*9/16 = 202.5, cast to 202.
                layoutParams.width = (int) (containerWidth * 1.0 / spanCount);
                layoutParams.height = (int) (layoutParams.width * 9 / 16.0);

                holder.bannerImage.setLayoutParams(layoutParams);
                holder.bannerImage.setVisibility(View.VISIBLE);
                // A null item sets no image, so the cell keeps whatever the recycled holder last
                // showed.
                if (items.get(position) != null) {

                    // A null URL shows the empty placeholder drawable, and any other URL goes to
                    // ImageLoader.
                    if (items.get(position).imageUrl == null) {
                        holder.bannerImage.setImageResource(R.drawable.common_ic_empty_four_three);
                    } else {
                        ImageLoader.loadImage(context, items.get(position).imageUrl, holder.bannerImage, 4);
                    }
                    animateIn(holder.bannerImage);


                }

            } else if ("head".equals(displayMode) || "last".equals(displayMode) || "defaultSelect".equals(displayMode)) {

                holder.indexText.setText("" + position);
                // The gap is taken off before splitting, for example (1080 - 15) / 3 = 355 wide
                // and 355*9/16 = 199.6875, cast to 199 high.
                layoutParams.width = (int) ((containerWidth - mSpacing) * 1.0 / spanCount);
                layoutParams.height = (int) (layoutParams.width * 9 / 16.0);

                holder.bannerImage.setLayoutParams(layoutParams);
                holder.bannerImage.setVisibility(View.VISIBLE);
                if (items.get(position) != null) {

                    if (items.get(position).imageUrl == null) {
                        holder.bannerImage.setImageResource(R.drawable.common_ic_empty_four_three);
                    } else {
                        ImageLoader.loadImage(context, items.get(position).imageUrl, holder.bannerImage, 4);
                    }
                }

            }

            // The lambda keeps the position from this bind, so the list must be rebound if items
            // move.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));


        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_dzj_item_home_small_banner, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so a caller that changes it must notify the adapter.
        return items.size();
    }

    public void setOnItemClickListener(BaseDelegateAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
