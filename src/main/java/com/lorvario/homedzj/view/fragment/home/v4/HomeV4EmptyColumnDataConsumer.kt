package com.lorvario.homedzj.view.fragment.home.v4

import com.lorvario.homedzj.model.HomeAllColumnData

// Callback that ignores the column data it receives.
internal object HomeV4EmptyColumnDataConsumer : (HomeAllColumnData?) -> Unit {
    /**
     * Does nothing with its argument, and null is accepted like any other value.
     */
    fun consume(homeAllColumnData: HomeAllColumnData?) {
    }

    override fun invoke(homeAllColumnData: HomeAllColumnData?) {
        consume(homeAllColumnData)
    }
}
