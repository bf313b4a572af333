/*
 * Shared singleton SensorConfig subclass, constructed by passing zero to the SensorConfig
 * constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DefaultSensorConfig extends SensorConfig {

    public static final DefaultSensorConfig INSTANCE = new DefaultSensorConfig();

    public DefaultSensorConfig() {
        super(0);
    }
}
