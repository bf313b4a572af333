package com.zalmeza.android.fpjs_pro

/**
 * What the identification client needs: the API key, the identification server's URL, whether
 * the reply format is extended, and integration name/version pairs sent with each request.
 */
class Configuration @JvmOverloads constructor(
    val apiKey: String,
    val endpointUrl: String,
    val extendedResponseFormat: Boolean = false,
    val integrationInfo: List<Pair<String, String>> = emptyList(),
)
