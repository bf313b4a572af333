/*
 * Signal entry holding a String under StringType's name, with a given outcome.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringResult extends SignalEntry {
    public StringResult(String str, Outcome outcome) {
        super(StringType.instance.value(), str, outcome);
    }
}
