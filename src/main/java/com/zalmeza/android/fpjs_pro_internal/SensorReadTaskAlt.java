/*
 * Same shape as SensorReadTask but gated by enabledB and sized by countC, timeoutB and countD, so
 * the two reads can be switched on and sized separately from one CollectionOptions. When enabledB
 * is false, call returns an empty list.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;

import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class SensorReadTaskAlt implements Callable {

    public final SensorReader sensorContext;
    public final Sensor sensor;

    public SensorReadTaskAlt(SensorReader sensorContext, Sensor sensor) {
        this.sensorContext = sensorContext;
        this.sensor = sensor;
    }

    @Override
    public final Object call() {
        final SensorReader reader = sensorContext;
        final CollectionOptions options = reader.settings;
        if (options.enabledB) {
            return reader.collectSensorEvents(sensor, options.countC, options.timeoutB, options.countD);
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
