/*
 * Signal entry holding an ArrayList under SignalListType's name, with an outcome the caller
 * chooses.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.ArrayList;

public final class SignalListResult extends SignalEntry {
    public SignalListResult(ArrayList arrayList, Outcome outcome) {
        super(SignalListType.instance.value(), arrayList, outcome);
    }
}
