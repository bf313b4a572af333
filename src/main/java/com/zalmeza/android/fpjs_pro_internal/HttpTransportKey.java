/*
 * Shared ParameterKey instance whose key() text is its lower-case class name, "httptransportkey".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class HttpTransportKey extends ParameterKey {

    public static final HttpTransportKey instance = new HttpTransportKey();

    public HttpTransportKey() {
        super(0);
    }
}
