package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.ThreadPoolExecutor

internal typealias ActiveParserMode = y
internal typealias InactiveParserMode = z
internal typealias ServiceScope = Instance
internal typealias SignalBindings = SignalChecks
internal typealias DefaultCombiner = IdentityFunction

/** The shared pool of zc. */
internal object ExecutorHolder {
    val executor: ThreadPoolExecutor get() = zc.a
}
