package com.zalmeza.android.fpjs_pro_internal

/** The box a state holder is backed by. */
internal class StateBox

/** State read through [getter] and written through [setter]. */
internal class StateHolder(val getter: StateBox, val setter: StateBox, val reporterReset: Boolean)
