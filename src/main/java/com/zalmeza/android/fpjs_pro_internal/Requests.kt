package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

/** What ServiceClient sends: the JSON body, the URL, the headers and the kind of request. */
internal interface RequestPayload {
    fun toPayload(): Map<String, Any>
    fun buildUrl(): String
    fun getHeaders(): Map<String, String>
    fun getRequestType(): RequestType
}

internal sealed class RequestType {
    /**
     * ServiceClient POSTs only this type; every other type is sent as a GET.
     */
    object IDENTIFICATION : RequestType()
}

/** The settings request's type. */
internal object SettingsRequestType : RequestType()

internal typealias ResponsePayload = BytePayload

internal open class BytePayload(val bytes: ByteArray?)

internal class IdentificationResponseDto(bytes: ByteArray?) : BytePayload(bytes) {
    /** The device id of the reply, or null when the reply holds none. */
    val data: String? = runCatching {
        // Null bytes, bad JSON or a missing device id field all give null rather than a throw.
        JSONObject(String(bytes!!, Charsets.UTF_8)).getString(DeviceIdKey.instance.value())
    }.getOrNull()
}

/**
 * Defaults to wall-clock milliseconds at construction.
 */
internal class ExtractionTime(val timestamp: Long = System.currentTimeMillis())

internal class IdentificationResult(val requestId: String?, val debug: Boolean, val extractionTime: ExtractionTime)
