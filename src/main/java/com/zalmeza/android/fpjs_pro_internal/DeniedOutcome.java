/*
 * Shared Outcome singleton built with code -3 and a second argument of 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DeniedOutcome extends Outcome {
    public static final DeniedOutcome instance = new DeniedOutcome();

    public DeniedOutcome() {
        super(-3, 0);
    }
}
