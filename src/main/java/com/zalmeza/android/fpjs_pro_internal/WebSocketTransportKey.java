/*
 * A single shared ParameterKey subtype instance, kept in instance and built with marker 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class WebSocketTransportKey extends ParameterKey {

    public static final WebSocketTransportKey instance = new WebSocketTransportKey();

    public WebSocketTransportKey() {
        super(0);
    }
}
