/*
 * Shorter names for Instance, SignalChecks and IdentityFunction, used across this package.
 */
package com.zalmeza.android.fpjs_pro_internal

internal typealias ServiceScope = Instance
internal typealias SignalBindings = SignalChecks
internal typealias DefaultCombiner = IdentityFunction
