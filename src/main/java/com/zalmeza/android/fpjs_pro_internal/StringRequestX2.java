/*
 * Signal entry storing the given String and outcome under SignalProbeTwentyTwo's key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringRequestX2 extends SignalEntry {

    public StringRequestX2(
            String key,
            Outcome outcome
    ) {
        super(SignalProbeTwentyTwo.instance.key(), key, outcome);
    }
}
