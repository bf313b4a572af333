package com.zalmeza.android.fpjs_pro_internal

/** Parses a settings reply; SettingsLoader reaches it as a Holder. */
internal interface ParsePort : Holder {
    fun parse(encryptedBytes: ByteArray, defaults: CollectionOptions): Result<SensorResult>
}

/** Picks the settings host for an API key, always the same one within the range. */
internal class HostIndexTask(private val range: IntRange, private val apiKey: String) : () -> Int {
    /**
     * floorMod keeps a negative hash in range: hash -7 over 3 hosts gives 2, where % gives -1. An
     * empty range throws ArithmeticException.
     */
    override fun invoke() = range.first + Math.floorMod(apiKey.hashCode(), range.count())
}
