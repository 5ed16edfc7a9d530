/*
 * Holds the binding of the feed's title row and adds nothing to the base holder.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import com.lorvario.homedzj.databinding.HomeDzjItemHeadBinding;

/**
 * The feed's title row.
 */
public class FeedHeadHolder extends HomeFeedBaseHolder<HomeDzjItemHeadBinding> {

    public FeedHeadHolder(HomeDzjItemHeadBinding binding) {
        super(binding);
    }
}
