package com.lorvario.homedzj.view.fragment.home.v4

// Callback that ignores the flag it receives.
internal object HomeV4EmptyBooleanConsumer : (Boolean) -> Unit {
    /**
     * Does nothing; true and false are both dropped.
     */
    fun consume(value: Boolean) {
    }

    override fun invoke(value: Boolean) {
        consume(value)
    }
}
