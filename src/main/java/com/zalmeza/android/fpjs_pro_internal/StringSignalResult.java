/*
 * Signal entry holding a String under SignalType's name, with the outcome supplied by the caller.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringSignalResult extends SignalEntry {
    public StringSignalResult(String str, Outcome outcome) {
        super(SignalType.instance.value(), str, outcome);
    }
}
