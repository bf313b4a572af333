/*
 * SensorEventListener that appends the first three values of each event to a shared list and
 * counts down a shared latch once per event. A caller can wait on the latch until the expected
 * number of events has arrived and then read the list. Accuracy changes are ignored.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

public final class SensorEventCollector implements SensorEventListener {

    public final CountDownLatch latch;
    public final LinkedList readings;

    public SensorEventCollector(CountDownLatch latch, LinkedList readings) {
        this.latch = latch;
        this.readings = readings;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        final float[] values = event != null ? event.values : null;
        if (values != null) {
            // Only indices 0, 1 and 2 are kept as one three-element list; any further values are
            // dropped.
            this.readings.add(CollectionsKt.listOf(Float.valueOf(values[0]), Float.valueOf(values[1]), Float.valueOf(values[2])));
        }
        // Counted after the reading is added, so a released waiter sees it; events without values
        // still count.
        latch.countDown();
    }
}
