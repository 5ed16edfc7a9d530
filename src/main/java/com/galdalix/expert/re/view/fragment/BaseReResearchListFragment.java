package com.galdalix.expert.re.view.fragment;

import androidx.viewbinding.ViewBinding;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModelAbs;

/**
 * A page of research projects inside ReResearchFragment, of one tab type.
 */
public abstract class BaseReResearchListFragment<B extends ViewBinding, V extends BaseViewModelAbs<?>> extends BaseBindingFragment<B, V> {
    protected String type;

    /**
     * Loads the page afresh.
     */
    public abstract void onRefresh();

    /**
     * A sample was submitted to the project.
     */
    public abstract void onSampleSubmitted(String projectCode);

    public abstract void onSearchKeywordChanged(String searchKeyword);

    public abstract void setParentCallback(ReResearchFragment.ParentCallback callback);
}
