package com.zalmeza.android.fpjs_pro_internal;

import java.util.Locale;

/**
 * One collected signal: its key, its value and the status of the reading.
 */
public class SignalEntry {

    public final String key;

    public final Object value;

    public final Outcome state;

    /**
     * The key is given here and need not match the class name.
     */
    public SignalEntry(String key, Object value, Outcome state) {
        this.key = key;
        this.value = value;
        this.state = state;
    }

    /**
     * The key is the subclass's own simple name in lower case.
     */
    protected SignalEntry(Object value, Outcome state) {
        // getClass() is the runtime subclass, so each subclass gets its own key; a class Foo gives
        // "foo".
        this.key = getClass().getSimpleName().toLowerCase(Locale.ROOT);
        this.value = value;
        this.state = state;
    }
}
