package com.zalmeza.android.fpjs_pro_internal;

/**
 * Immutable pair of a service holder and a URL builder.
 */
public final class SettingsPair {
    public final ServiceHolder first;
    public final UrlBuilder second;

    public SettingsPair(ServiceHolder first, UrlBuilder second) {
        this.first = first;
        this.second = second;
    }
}
