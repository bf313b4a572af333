package com.zalmeza.android.fpjs_pro_internal

/** Fixed payload keys; the text of each is its own name in lower case. */
internal object PayloadKeys {
    /**
     * Each value is its name in lower case, e.g. API_KEY is "api_key"; new keys should follow
     * this.
     */
    const val API_KEY = "api_key"
    const val VISITOR_ID = "visitor_id"
    const val ORIGIN_INFO = "origin_info"
    const val ORIGIN = "origin"
    const val SDK = "sdk"
    const val LINKED_ID = "linked_id"
    const val TAG = "tag"
    const val IP_ADDRESS = "ip_address"
    const val DEBUG = "debug"
    const val EXTRA_INFO = "extra_info"
    const val EXTRA_DATA = "extra_data"
}
