package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The settings request: the built URL, with an empty body and no headers.
 */
public final class FingerprintResult implements RequestPayload {
    public final String url;
    public final SettingsRequestType requestType;
    public final Map headers;

    public FingerprintResult(UrlBuilder urlBuilder) {
        super();
        // The URL is built once, here, and not rebuilt on each access.
        this.url = urlBuilder.buildUrl();
        this.requestType = SettingsRequestType.INSTANCE;
        this.headers = MapsKt.emptyMap();
    }

    @Override
    public final RequestType getRequestType() {
        return requestType;
    }

    @Override
    public final Map toPayload() {
        return MapsKt.emptyMap();
    }

    @Override
    public final Map getHeaders() {
        return headers;
    }

    @Override
    public final String buildUrl() {
        return url;
    }
}
