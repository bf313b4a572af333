/*
 * Signal entry holding an ArrayList under the name AttributeListType supplies, with a
 * caller-chosen outcome.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.ArrayList;

public final class AttributeListResult extends SignalEntry {
    public AttributeListResult(ArrayList arrayList, Outcome outcome) {
        super(AttributeListType.instance.value(), arrayList, outcome);
    }
}
