/*
 * Signal entry that stores a list under ListRequestKey's key text, always with the OkOutcome
 * outcome.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.ArrayList;

public final class ListRequest extends SignalEntry {

    public ListRequest(
            final ArrayList key
    ) {
        super(ListRequestKey.instance.key(), key, OkOutcome.INSTANCE);
    }
}
