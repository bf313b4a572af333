/*
 * Signal entry whose String argument, named key, is stored as the value under
 * SignalProbeEighteen's key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringRequest extends SignalEntry {

    public StringRequest(
            String key,
            Outcome outcome
    ) {
        super(SignalProbeEighteen.instance.key(), key, outcome);
    }
}
