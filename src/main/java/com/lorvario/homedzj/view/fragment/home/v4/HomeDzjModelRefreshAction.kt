package com.lorvario.homedzj.view.fragment.home.v4

// Action that refreshes the given model when invoked.
internal class HomeDzjModelRefreshAction(private val model: HomeDzjModel) : () -> Unit {

    /**
     * Every call refreshes the one model passed in at construction.
     */
    override fun invoke() {
        model.refresh()
    }
}
