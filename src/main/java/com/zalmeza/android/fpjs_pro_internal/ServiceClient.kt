/*
 * Performs one blocking HTTP exchange per request. It applies the connection timeouts from
 * settings and, when a codec is given, encodes the outgoing body and decodes the response bytes.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Sends one request over HTTP: an identification POSTs its JSON payload through the codec, any
 * other request is a GET. I/O errors and HTTP statuses from 400 up throw.
 */
internal class ServiceClient(private val settings: ConnectionSettings, private val codec: ByteCodec?) : ServiceHolder {
    fun send(request: RequestPayload): ResponsePayload {
        // The request type alone picks both the HTTP method and the class of the response
        // returned.
        val identification = request.getRequestType() == RequestType.IDENTIFICATION
        val connection = URL(request.buildUrl()).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = settings.connectTimeoutMs
            connection.readTimeout = settings.readTimeoutMs
            request.getHeaders().forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (identification) {
                val body = JSONObject(request.toPayload()).toString().toByteArray(Charsets.UTF_8)
                connection.requestMethod = "POST"
                connection.doOutput = true
                // With no codec, or when encode returns null, the raw UTF-8 JSON is written.
                connection.outputStream.use { it.write(codec?.encode(body) ?: body) }
            }
            // A 404, for example, throws IOException("HTTP 404") before any body is read.
            if (connection.responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) throw IOException("HTTP ${connection.responseCode}")
            val raw = connection.inputStream.use { it.readBytes() }
            val bytes = codec?.decode(raw) ?: raw
            return if (identification) IdentificationResponseDto(bytes) else ResponsePayload(bytes)
        } finally {
            // Runs whether send returns or throws.
            connection.disconnect()
        }
    }
}
