package com.zalmeza.android.fpjs_pro_internal;

/**
 * Base of the sensor configurations; the int constructor ignores its argument.
 */
public abstract class SensorConfig {

    /**
     * Subclasses pass a marker; it is never stored.
     */
    public SensorConfig(int marker) {
    }
}
