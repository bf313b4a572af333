/*
 * Shared Outcome singleton built with code -1 and a second argument of 0; SignalChecks uses it for
 * missing values.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class UnavailableOutcome extends Outcome {
    public static final UnavailableOutcome instance = new UnavailableOutcome();

    public UnavailableOutcome() {
        super(-1, 0);
    }
}
