/*
 * Signal entry that stores the String passed as key, with its outcome, under SignalProbeTwelve's
 * key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringRequestV2b extends SignalEntry {

    public StringRequestV2b(
            final String key,
            final Outcome outcome
    ) {
        super(SignalProbeTwelve.instance.key(), key, outcome);
    }
}
