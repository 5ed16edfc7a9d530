/*
 * Renders a news item as a title, a row of up to three images and a bottom strip with tag image,
 * source name, visit count and delete icon. bindData stores the item in a field first, because
 * bindImages and bindBottom read that field and return early while it is null. The delete icon's
 * listener is set once at construction. When clicked, it hands the stored item's id, resourceType
 * and position to a listener supplied through setListener.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import com.lorvario.homedzj.util.TagSpanUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.common.base.model.HomeDataBean;
import com.common.base.model.HomeOperatorListener;
import com.common.base.util.TextViewUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeDzjItemBottomHomeBinding;
import com.lorvario.homedzj.databinding.HomeDzjItemManyNewsViewHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 文章三图样式
 */
public class HomeManyNewsView extends FrameLayout {


    private ManyNewsViews views;
    private HomeDataBean data;
    private HomeOperatorListener listener;


    public HomeManyNewsView(@NonNull Context context) {
        this(context, null);
    }

    public HomeManyNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeManyNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void onDeleteClick(View view) {
        // Clicks before a listener is set or before any item is bound are ignored; the id is sent
        // in its string form.
        if (listener != null && data != null) {
            String id = String.valueOf(data.id);
            listener.delete(id, data.resourceType, data.position);
        }
    }

    public void bindData(HomeDataBean data) {
        // A null item leaves the earlier content and stored item untouched.
        if (views == null || data == null) {
            return;
        }
        this.data = data;

        // 标题
        TextViewUtil.setText(views.title, data.title);

        bindImages();

        bindBottom();

    }

    public void initViews() {
        views = new ManyNewsViews(this);
        setupListeners();
    }

    public void setupListeners() {
        views.deleteIcon.setOnClickListener(this::onDeleteClick);
    }

    public void bindBottom() {
        if (views == null || data == null) {
            return;
        }


        // The whole strip shows when any of the four flags is set; for example, with only
        // isShowDelete set, the strip shows the delete icon while source name and visit count stay
        // hidden.
        views.deleteBottom.setVisibility(data.isShowBottomSign || data.isShowCompany || data.isShowLookCount || data.isShowDelete ? VISIBLE : GONE);
        views.sourceName.setVisibility(data.isShowCompany ? VISIBLE : GONE);
        views.lookCount.setVisibility(data.isShowLookCount ? VISIBLE : GONE);
        views.deleteIcon.setVisibility(data.isShowDelete ? VISIBLE : GONE);

        TextViewUtil.setText(views.lookCount, data.fuzzyVisitCount);
        TextViewUtil.setText(views.sourceName, data.sourceName);
        // isShowBottomSign only affects the strip's visibility above; the sign image is set from
        // data.tag by TagSpanUtil.
        TagSpanUtil.setTagImage(getContext(), views.bottomSign, data.tag);
    }

    public void bindImages() {
        if (views == null || data == null) {
            return;
        }

        // An empty image list hides the whole image row.
        if (ListUtil.isEmpty(data.imgs)) {
            views.container.setVisibility(GONE);
            return;
        }
        views.container.setVisibility(VISIBLE);
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(views.imageOne);
        imageViews.add(views.imageTwo);
        imageViews.add(views.imageThree);
        // All three slots are reset to INVISIBLE, which keeps their layout space, so slots filled
        // by an earlier item with more images do not keep showing.
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(INVISIBLE);
        }

        // Only the first three URLs are used; with two images, slots one and two load and show
        // while the third stays invisible, and a fourth URL would be skipped.
        for (int index = 0; index < data.imgs.size(); index++) {
            if (index < imageViews.size()) {
                ImageLoader.loadImage(getContext(), data.imgs.get(index), imageViews.get(index));
                imageViews.get(index).setVisibility(VISIBLE);
            }
        }
    }

    public void setListener(HomeOperatorListener listener) {
        this.listener = listener;
    }

   /**
    * Child view references for the title, the three image slots and the bottom strip, taken once
    * from the item and bottom bindings.
    */
   static class ManyNewsViews {

        TextView title;

        RoundAngleRatioImageView imageOne;

        RoundAngleRatioImageView imageTwo;

        RoundAngleRatioImageView imageThree;

        LinearLayout container;

        ImageView bottomSign;

        TextView sourceName;

        TextView lookCount;

        LinearLayoutCompat deleteBottom;

        ImageView deleteIcon;

        ManyNewsViews(ViewGroup group) {
            HomeDzjItemManyNewsViewHomeBinding binding = HomeDzjItemManyNewsViewHomeBinding.inflate(LayoutInflater.from(group.getContext()), group, true);
            title = binding.tvNewsTitle;
            imageOne = binding.ivManyOne;
            container = binding.llManyView;
            imageThree = binding.ivManyThree;
            imageTwo = binding.ivManyTwo;
            HomeDzjItemBottomHomeBinding bottomLayout = binding.bottomLayout;
            bottomSign = bottomLayout.ivBottomSign;
            sourceName = bottomLayout.tvSourceName;
            lookCount = bottomLayout.tvLookCount;
            deleteIcon = bottomLayout.ivDelete;
            deleteBottom = bottomLayout.csDeleteBottom;
        }
    }
}
