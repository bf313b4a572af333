package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

/**
 * Entry keyed by MapRequestKey that carries a map and its outcome.
 */
public final class MapRequest extends SignalEntry {

    public MapRequest(
            final Map key,
            final Outcome outcome
    ) {
        super(MapRequestKey.instance.key(), key, outcome);
    }
}
