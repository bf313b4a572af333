/*
 * Signal entry holding a List under TypeInfo's name, with the outcome fixed at OkOutcome.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListSignalResult extends SignalEntry {
    public ListSignalResult(List list) {
        super(TypeInfo.instance.value(), list, OkOutcome.instance);
    }
}
