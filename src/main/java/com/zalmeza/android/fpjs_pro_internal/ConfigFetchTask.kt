/*
 * Downloads a configuration, parses it, and writes the received bytes to a file, but only when
 * parsing succeeds and reports the active parser mode. Every step runs inside a Result chain. Any
 * exception, a null response or a failed parse stops the chain without writing, and nothing is
 * reported to the caller.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ConfigFetchTask(private val loader: SettingsLoader) : () -> Unit {
    override fun invoke() {
        runCatching {
            val (rawService, urlBuilder) = loader.settingsPair.let { it.service to it.urlBuilder }
            val request = FingerprintResult(urlBuilder)
            val service = rawService as ServiceClient
            // A failed send becomes a payload with null bytes, and the next step turns that into a
            // failure.
            runCatching { service.send(request) }
                .getOrDefault(ResponsePayload(null))
                .bytes
        }.mapCatching { responseBytes: ByteArray? ->
            responseBytes ?: throw Exception()
        }.mapCatching { bytes: ByteArray ->
            val result = (loader.parser as ResponseParser).parse(
                encryptedBytes = bytes,
                defaults = loader.defaultSettings
            )
            // The encrypted bytes are paired with the parsed result, so the file keeps exactly
            // what was received rather than a re-encoding.
            result.map { sensorResult -> sensorResult to bytes }.getOrThrow()
        }.mapCatching { (sensorResult, bytes) ->
            // Only a configuration for the active parser mode is stored
            if (sensorResult.sensorData !is ActiveParserMode) {
                throw Exception("")
            }
            sensorResult to bytes
        }.onSuccess { (_, bytes) ->
            (loader.contentStorage as FileStorage).writeFile(bytes, loader.fileNameKey.value())
        }
    }
}
