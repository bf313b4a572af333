package com.zalmeza.android.fpjs_pro_internal

/**
 * One identification pass: the stored settings, the signals, the request, then the failure
 * counter. Gives the device id, or null when none came back.
 */
internal class CounterHolder(
    val requestBuilder: FingerprintRequestBuilder,
    val componentFactory: ComponentFactory,
    val settingsLoader: SettingsLoader,
    val connectionSettings: ConnectionSettings,
    val counterStore: CacheStore,
) : () -> String? {
    override fun invoke(): String? {
        // Settings load first so that the context built on the next lines sees them.
        componentFactory.sensorOverride = settingsLoader.loadSettings()
        val result = Async.run {
            // A missing requestId throws, which counts as a failed attempt below.
            requestBuilder.fingerprint(componentFactory.createContext(), emptyMap(), "").requestId!!
        }
        // Runs after every attempt, whether it succeeded or failed, with the time of the attempt.
        IncrementCounterAction(this, System.currentTimeMillis(), result)()
        return result.getOrNull()
    }
}
