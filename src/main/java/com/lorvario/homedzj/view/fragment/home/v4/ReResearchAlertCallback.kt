package com.lorvario.homedzj.view.fragment.home.v4

import com.common.base.model.ReResearchListBean
import com.common.base.view.widget.alert.AlertCallback

// Alert callback that hands the chosen research entry back to the fragment.
class ReResearchAlertCallback internal constructor(
    private val fragment: HomeFragmentK,
    private val bean: ReResearchListBean
) : AlertCallback() {

    /**
     * The alert's arguments are ignored, and the bean captured at construction is always passed
     * on.
     */
    override fun callback(vararg obj: Any?) {
        fragment.handleReResearch(bean)
    }
}
