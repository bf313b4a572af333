/*
 * Pairs a SensorManager with its own CollectionOptions; ComponentFactory uses these options as the
 * last fallback when there is neither an override nor a default.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

public final class SensorProvider {
    public final SensorManager sensorManager;
    public final CollectionOptions sensorSettings;

    public SensorProvider(SensorManager sensorManager, CollectionOptions sensorSettings) {
        this.sensorManager = sensorManager;
        this.sensorSettings = sensorSettings;
    }
}
