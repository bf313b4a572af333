package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri

internal class UrlBuilder(
    private val urlFormat: String,
    private val apiKey: String,
    private val sdkVersion: String,
    private val range: IntRange
) {
    fun buildUrl() : String {
        // If the host index task fails, the first value of the range is used.
        val hostIndex = runGuarded(HostIndexTask(range, apiKey)).getOrDefault(range.first)
        // The format takes the host index first and the API key second, e.g. index 2 and key
        // "abc".
        val formattedUrl = String.format(urlFormat, hostIndex, apiKey)
        val uri = Uri.parse(formattedUrl).buildUpon()
        // Adds one query parameter of the form SDK name slash SDK version.
        uri.appendQueryParameter(QueryParamKey.instance.value(), "${SdkNameHolder.instance.value()}/$sdkVersion")
        return uri.build().toString()
    }
}
