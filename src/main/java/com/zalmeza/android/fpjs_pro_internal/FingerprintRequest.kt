/*
 * Describes one identification request and turns it into a body map, a full URL and headers for
 * the sender. toPayload writes fixed entries, then optional ones, then one top-level entry per
 * collected signal. Optional text values become small maps: the TypeKeys key is 0 with the text
 * under the SignalProbeTen key, or the TypeKeys key is -1 alone when the text is missing. buildUrl
 * appends SDK, API-key and caller-supplied query parameters to the base url. The header map is
 * built once, at construction.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri
import org.json.JSONObject

internal class FingerprintRequest(
    val url: String,
    val apiKey: String,
    val linkedId: String?,
    val tag: String?,
    val ipAddress: String?,
    val origin: String?,
    val signals: List<SignalEntry>,
    val extraData: Map<String, String>,
    val sdkVersion: String,
    val visitorId: String?,
    val isDebug: Boolean,
    val queryParams: List<Pair<String, String>>,
    val extraInfo: String
) : RequestPayload {

    /**
     * Evaluated once per instance, so every getHeaders call returns this same single-entry map.
     */
    val requestHeaders: Map<String, String> = mapOf(
        HeaderName.value() to HeaderValue.value()
    )

    /**
     * Each call builds a new HashMap, so later puts with an equal key replace earlier ones; a
     * signal whose key equals a PayloadKeys constant overwrites that entry.
     */
    override fun toPayload(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put(
                PayloadKeys.API_KEY,
                apiKey
            )
            // A null visitorId is sent as an empty string, so this key is always present.
            put(
                PayloadKeys.VISITOR_ID,
                visitorId.orEmpty()
            )
            // The origin block always has type 0; a null origin becomes an empty string beside the
            // SDK name.
            put(
                PayloadKeys.ORIGIN_INFO,
                mapOf(
                    SignalProbeTen.instance.value() to mapOf(
                        PayloadKeys.ORIGIN to origin.orEmpty(),
                        PayloadKeys.SDK to SdkNameHolder.value()
                    ),
                    TypeKeys.instance.value() to 0
                )
            )
            // Null and empty are handled alike: linkedId "" yields only the TypeKeys entry set to
            // -1, while "abc" yields type 0 plus "abc" under the SignalProbeTen key.
            if (linkedId.isNullOrEmpty()) {
                put(PayloadKeys.LINKED_ID, mapOf(TypeKeys.instance.value() to -1))
            } else {
                put(
                    PayloadKeys.LINKED_ID,
                    mapOf(
                        TypeKeys.instance.value() to 0,
                        SignalProbeTen.instance.value() to linkedId
                    )
                )
            }
            if (tag.isNullOrEmpty()) {
                put(PayloadKeys.TAG, mapOf(TypeKeys.instance.value() to -1))
            } else {
                put(
                    PayloadKeys.TAG,
                    mapOf(
                        TypeKeys.instance.value() to 0,
                        SignalProbeTen.instance.value() to tag
                    )
                )
            }
            if (ipAddress.isNullOrEmpty()) {
                put(PayloadKeys.IP_ADDRESS, mapOf(TypeKeys.instance.value() to -1))
            } else {
                put(
                    PayloadKeys.IP_ADDRESS,
                    mapOf(
                        TypeKeys.instance.value() to 0,
                        SignalProbeTen.instance.value() to ipAddress
                    )
                )
            }
            // A false flag omits the key entirely rather than sending 0.
            if (isDebug) {
                put(
                    PayloadKeys.DEBUG,
                    1
                )
            }
            // An empty extraInfo string and an empty extraData map are left out of the payload
            // instead of being sent empty.
            if (extraInfo.isNotEmpty()) {
                put(
                    PayloadKeys.EXTRA_INFO,
                    extraInfo
                )
            }
            if (extraData.isNotEmpty()) {
                put(
                    PayloadKeys.EXTRA_DATA,
                    extraData
                )
            }

            // Unlike the other nested values, each signal is wrapped in a JSONObject holding its
            // state code and raw value, keyed by the signal's own key.
            signals.forEach {
                put(
                    it.key,
                    JSONObject(
                        buildMap {
                            put(
                                TypeKeys.instance.value(),
                                it.state.code
                            )
                            put(
                                SignalProbeTen.instance.value(),
                                it.value
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Parameters are appended after any query already in url and are encoded by Uri.Builder. For
     * example, queryParams [("a","1"), ("b","2")] add the LinkedParam name twice, with the values
     * "a/1" and "b/2".
     */
    override fun buildUrl(): String {
        val uri = Uri.parse(url)
        return uri.buildUpon()
            .apply {
                // The value is the SDK name and sdkVersion joined by a slash.
                appendQueryParameter(
                    SdkRequestParam.value(),
                    "${SdkNameHolder.value()}/$sdkVersion"
                )
                appendQueryParameter(
                    ApiKeyValue.instance.value(),
                    apiKey
                )

                queryParams.forEach {
                    appendQueryParameter(
                        LinkedParam.instance.value(),
                        "${it.first}/${it.second}"
                    )
                }
            }
            .build()
            .toString()
    }

    override fun getHeaders(): Map<String, String> {
        return requestHeaders
    }

    override fun getRequestType(): RequestType {
        return RequestType.IDENTIFICATION
    }
}
