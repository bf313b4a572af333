package com.zalmeza.android.fpjs_pro_internal;

import java.util.Locale;

/**
 * A named key; its text is its own class's simple name in lower case.
 */
public abstract class ParameterKey {

    public ParameterKey(int marker) {
    }

    public final String key() {
        // Locale.ROOT keeps the result the same on every device; under a Turkish locale "IntKeyD"
        // would become "ıntkeyd".
        return getClass().getSimpleName().toLowerCase(Locale.ROOT);
    }

    public final String value() {
        return key();
    }

    public final String getKey() {
        return key();
    }
}
