package com.zalmeza.android.fpjs_pro_internal

/** One mutable value. */
internal class StateBox {
    var value: Any? = null
}

/** State read through [getter] and written through [setter]. */
internal class StateHolder(val getter: StateBox, val setter: StateBox, val reporterReset: Boolean)
