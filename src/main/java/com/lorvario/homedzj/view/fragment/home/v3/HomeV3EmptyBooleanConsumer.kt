package com.lorvario.homedzj.view.fragment.home.v3

// Callback that ignores the flag it receives.
internal object HomeV3EmptyBooleanConsumer : (Boolean) -> Unit {
    /**
     * Does nothing; true and false are both dropped.
     */
    fun consume(value: Boolean) {
    }

    override fun invoke(value: Boolean) {
        consume(value)
    }
}
