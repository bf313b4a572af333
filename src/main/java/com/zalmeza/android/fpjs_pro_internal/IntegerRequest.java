/*
 * Signal entry that stores an Integer value and its outcome under the key text from
 * IntegerRequestKey.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntegerRequest extends SignalEntry {

    public IntegerRequest(
            Integer value,
            Outcome outcome
    ) {
        super(IntegerRequestKey.instance.key(), value, outcome);
    }
}
