/*
 * Immutable holder of three nullable values, a count and two flags, each stored exactly as passed
 * to the constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SensorFlags {
    public final Integer count;
    public final Boolean enabledA;
    public final Boolean enabledB;

    public SensorFlags(Integer routeCount, Boolean routeEnabledA, Boolean routeEnabledB) {
        this.count = routeCount;
        this.enabledA = routeEnabledA;
        this.enabledB = routeEnabledB;
    }
}
