/*
 * Signal entry that stores a Map value and its outcome under MapRequestKey's key text.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

public final class MapRequest extends SignalEntry {

    public MapRequest(
            final Map value,
            final Outcome outcome
    ) {
        super(MapRequestKey.instance.key(), value, outcome);
    }
}
