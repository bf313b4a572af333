/*
 * Shared Outcome singleton built with code -2 and a second argument of 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DisabledOutcome extends Outcome {
    public static final DisabledOutcome instance = new DisabledOutcome();

    public DisabledOutcome() {
        super(-2, 0);
    }
}
