/*
 * Signal entry storing the given String and outcome under SignalProbeTwentyFour's key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringRequestV2 extends SignalEntry {

    public StringRequestV2(
            String key,
            Outcome outcome
    ) {
        super(SignalProbeTwentyFour.instance.key(), key, outcome);
    }
}
