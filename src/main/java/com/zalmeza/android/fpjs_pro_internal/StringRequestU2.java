/*
 * Signal entry storing the given String and outcome under SignalProbeOne's key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringRequestU2 extends SignalEntry {

    public StringRequestU2(
            String key,
            Outcome outcome
    ) {
        super(SignalProbeOne.instance.key(), key, outcome);
    }
}
