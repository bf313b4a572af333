package com.zalmeza.android.fpjs_pro_internal;

/**
 * Marker interface of a service client. ConfigFetchTask casts it to ServiceClient.
 */
public interface ServiceHolder {}
