package com.lorvario.homedzj.view.adapter.homeV3.holder;

import com.lorvario.homedzj.databinding.HomeDzjItemRecommendDefaultBinding;

/**
 * A feed row of a type the app does not show: a blank placeholder.
 */
public class FeedDefaultHolder extends HomeFeedBaseHolder<HomeDzjItemRecommendDefaultBinding> {

    public FeedDefaultHolder(HomeDzjItemRecommendDefaultBinding binding) {
        super(binding);
    }
}
