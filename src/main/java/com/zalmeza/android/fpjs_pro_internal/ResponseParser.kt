/*
 * Decrypts a configuration response, reads it as UTF-8 JSON, and builds collection options plus a
 * parser mode. Every option is read from a nested product object. A key that is missing or has the
 * wrong type yields null and falls back to the matching default field, so a partial response still
 * gives a complete option set. Decryption or top-level JSON errors make the runCatching chain fail
 * before toOutcome converts it.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Locale
import org.json.JSONObject

internal class ResponseParser(
    private val decryptor: ByteCodec
) : ParsePort {

    override fun parse(encryptedBytes: ByteArray, defaults: CollectionOptions): Result<SensorResult> {
        return runCatching {
            decryptor.decode(encryptedBytes)
        }.mapCatching { rawJson ->
            val json = JSONObject(String(rawJson, Charsets.UTF_8))
            // A missing mode key makes getString throw inside runCatching, which becomes null and
            // so selects the inactive mode.
            val parserMode = runCatching {
                json.getString(ResponseKeys.instance.value())
            }.getOrNull()
            // The mode is lowercased with the root locale before comparing, so "X" and "x" behave
            // alike; a match is possible only if the key value is itself lowercase.
            val currentParserMode = if (parserMode?.lowercase(Locale.ROOT) == ParserModeKey.instance.value()) {
                ActiveParserMode.INSTANCE
            } else {
                // A new inactive object is built on each parse, while the active mode is a shared
                // singleton.
                InactiveParserMode()
            }
            // optJSONObject gives null when the product entry is missing or not an object, and
            // every read below then yields null through safe calls.
            val productSettings = json.optJSONObject(ProductKey.instance.value())
            val provider = runCatching {
                productSettings?.getString(TransportKey.instance.value())
            }.getOrNull()
            // The transport value, lowercased, chooses the app source: the two transport keys
            // select all or system apps and the probe key selects none; an unknown value or null
            // falls back to the default.
            val dataSource = when (provider?.lowercase(Locale.ROOT)) {
                HttpTransportKey.instance.value() -> AppsSourceAll
                WebSocketTransportKey.instance.value() -> AppsSourceSystem
                SignalProbeFifteen.instance.value() -> AppsSourceNone
                else -> null
            }
            // Only a real JSON boolean is accepted; a string such as "true" yields null.
            val collectDescriptionsEnabled = productSettings?.readBoolean(SignalProbeSeven.instance.value())
            // getLong accepts a number or a numeric string, so 500 and "500" both give 500; a
            // missing or non-numeric value throws and becomes null.
            val descriptionsMaxDelay = runCatching {
                productSettings?.getLong(SignalProbeThirteen.instance.value())
            }.getOrNull()
            // Unlike the long reads, an int read rejects strings: "12" yields null, while 12.9
            // truncates to 12.
            val maxDescriptions = productSettings?.readInt(SignalProbeNineteen.instance.value())
            val maxConnectionElements = productSettings?.readInt(SignalProbeTwo.instance.value())
            val collectGnssPositionEnabled = productSettings?.readBoolean(BooleanKeyB.instance.value())
            val gnssPositionMaxDelay = runCatching {
                productSettings?.getLong(LongKeyB.instance.value())
            }.getOrNull()
            val newGnssPositionLimit = productSettings?.readInt(IntKeyC.instance.value())
            val gnssPositionLimit = productSettings?.readInt(IntKeyD.instance.value())
            val collectGeoEnabled = productSettings?.readBoolean(BooleanKeyC.instance.value())
            val collectManualGeoEnabled = productSettings?.readBoolean(BooleanKeyD.instance.value())
            val geoMaxDelay = runCatching {
                productSettings?.getLong(LongKeyC.instance.value())
            }.getOrNull()
            val geoLimit = productSettings?.readInt(IntKeyE.instance.value())
            // Each field takes the parsed value when non-null and the default otherwise; with no
            // product object, every field equals its default.
            val parsedOptions = CollectionOptions(
                appsSource = dataSource ?: defaults.appsSource,
                enabledSeven = collectDescriptionsEnabled ?: defaults.enabledSeven,
                timeoutOne = descriptionsMaxDelay ?: defaults.timeoutOne,
                countNineteen = maxDescriptions ?: defaults.countNineteen,
                countTwo = maxConnectionElements ?: defaults.countTwo,
                enabledB = collectGnssPositionEnabled ?: defaults.enabledB,
                timeoutB = gnssPositionMaxDelay ?: defaults.timeoutB,
                countC = newGnssPositionLimit ?: defaults.countC,
                countD = gnssPositionLimit ?: defaults.countD,
                enabledC = collectGeoEnabled ?: defaults.enabledC,
                enabledD = collectManualGeoEnabled ?: defaults.enabledD,
                timeoutC = geoMaxDelay ?: defaults.timeoutC,
                countE = geoLimit ?: defaults.countE
            )
            SensorResult(
                parsedOptions,
                currentParserMode
            )
        }.toOutcome()
    }
}

/**
 * Missing keys and non-boolean values, including the string "true", give null.
 */
private fun JSONObject.readBoolean(key: String) = opt(key) as? Boolean

/**
 * Any JSON number is accepted and truncated toward zero, so 7.9 gives 7; a value outside the Int
 * range wraps through toInt.
 */
private fun JSONObject.readInt(key: String) = (opt(key) as? Number)?.toInt()
