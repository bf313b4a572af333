/*
 * Pairs parsed CollectionOptions with a ParseMode; SettingsLoader keeps only the sensorState part.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SensorResult {
    public final CollectionOptions sensorState;
    public final ParseMode sensorData;

    public SensorResult(CollectionOptions sensorState, ParseMode sensorData) {
        this.sensorState = sensorState;
        this.sensorData = sensorData;
    }
}
