package com.zalmeza.android.fpjs_pro_internal

/**
 * Creates a fresh state holder backed by a single [StateBox].
 */
internal object DefaultStateFactory : () -> StateHolder {
    /**
     * The same box is used as both getter and setter, so writes are visible through the getter.
     */
    override fun invoke(): StateHolder {
        val state = StateBox()
        return StateHolder(
            getter = state,
            setter = state,
            reporterReset = false,
        )
    }
}
