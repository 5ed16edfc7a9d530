/*
 * Shows up to three images in a fixed row of three rounded slots; bindImages loads the first three
 * URLs of a list into them in order, and the layout is inflated into this view at construction.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeDzjItemManyViewHomeBinding;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 三张图 样式
 */
public class HomeManyView extends FrameLayout {

    private ManyViews views;

    public HomeManyView(@NonNull Context context) {
        this(context, null);
    }

    public HomeManyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeManyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public void bindImages(List<String> images) {
        // A null or empty list returns at once, leaving whatever the slots showed before
        // unchanged.
        if (views == null || ListUtil.isEmpty(images)) {
            return;
        }

        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(views.imageOne);
        imageViews.add(views.imageTwo);
        imageViews.add(views.imageThree);
        // Hiding all three slots first with INVISIBLE keeps their space and clears slots a shorter
        // list does not fill; with one image, only the first slot becomes visible.
        views.imageOne.setVisibility(INVISIBLE);
        views.imageTwo.setVisibility(INVISIBLE);
        views.imageThree.setVisibility(INVISIBLE);

        for (int index = 0; index < images.size(); index++) {
            if (index < imageViews.size()) {
                ImageLoader.loadImage(getContext(), images.get(index), imageViews.get(index));
                imageViews.get(index).setVisibility(VISIBLE);
            }
        }
    }

    public void initViews() {
        views = new ManyViews(this);
    }

   static class ManyViews {
        RoundAngleRatioImageView imageOne;

        RoundAngleRatioImageView imageTwo;

        RoundAngleRatioImageView imageThree;

        LinearLayout container;

        ManyViews(ViewGroup group) {
            // attachToRoot is true, so the image row becomes this view's child and only the slot
            // references are kept.
            HomeDzjItemManyViewHomeBinding binding = HomeDzjItemManyViewHomeBinding.inflate(LayoutInflater.from(group.getContext()), group, true);
            imageOne = binding.ivManyOne;
            imageTwo = binding.ivManyTwo;
            imageThree = binding.ivManyThree;
            container = binding.llManyView;
        }
    }
}
