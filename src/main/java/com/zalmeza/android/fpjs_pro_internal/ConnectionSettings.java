package com.zalmeza.android.fpjs_pro_internal;

/**
 * Connection settings of the service clients: the connect and read time limits, in milliseconds.
 */
public final class ConnectionSettings {

    /**
     * 10000 ms is 10 seconds, for both connecting and reading.
     */
    public final int connectTimeoutMs = 10000;

    public final int readTimeoutMs = 10000;
}
