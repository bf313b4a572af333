/*
 * Signal entry storing the given String and outcome under SignalProbeSix's key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringRequestW2 extends SignalEntry {

    public StringRequestW2(
            String key,
            Outcome outcome
    ) {
        super(SignalProbeSix.instance.key(), key, outcome);
    }
}
