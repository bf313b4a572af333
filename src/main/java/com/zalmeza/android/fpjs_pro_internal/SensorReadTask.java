/*
 * Callable that reads events from one sensor through its SensorReader, using that reader's
 * settings. When enabledSeven is set, it passes countNineteen, timeoutOne and countTwo to
 * collectSensorEvents. Otherwise it returns an empty list without touching the sensor. The
 * settings are read when call runs, not at construction.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;

import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class SensorReadTask implements Callable {

    public final SensorReader sensorContext;
    public final Sensor sensor;

    public SensorReadTask(SensorReader sensorContext, Sensor sensor) {
        this.sensorContext = sensorContext;
        this.sensor = sensor;
    }

    @Override
    public final Object call() {
        final SensorReader reader = sensorContext;
        final CollectionOptions options = reader.settings;
        if (options.enabledSeven) {
            return reader.collectSensorEvents(sensor, options.countNineteen, options.timeoutOne, options.countTwo);
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
