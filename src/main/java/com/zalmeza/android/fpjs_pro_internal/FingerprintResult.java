package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Result that carries only the request id. Errors, components and metadata are always empty.
 */
public final class FingerprintResult implements RequestPayload {
    public final String requestId;
    public final EmptyErrors errorInfo;
    public final Map metadata;

    public FingerprintResult(UrlBuilder requestId) {
        super();
        // The id is built once, here, and not rebuilt on each access.
        this.requestId = requestId.buildUrl();
        this.errorInfo = EmptyErrors.INSTANCE;
        this.metadata = MapsKt.emptyMap();
    }

    @Override
    public final RequestType getRequestType() {
        return errorInfo;
    }

    @Override
    public final Map toPayload() {
        return MapsKt.emptyMap();
    }

    @Override
    public final Map getHeaders() {
        return metadata;
    }

    @Override
    public final String buildUrl() {
        return requestId;
    }
}
