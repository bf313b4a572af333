/*
 * Groups a ServiceHolder with the UrlBuilder, and SettingsLoader receives the two together.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SettingsPair {
    public final ServiceHolder service;
    public final UrlBuilder urlBuilder;

    public SettingsPair(ServiceHolder service, UrlBuilder urlBuilder) {
        this.service = service;
        this.urlBuilder = urlBuilder;
    }
}
