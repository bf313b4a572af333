package com.zalmeza.android.fpjs_pro_internal;

/**
 * Holds a key, a path and the listener for it.
 */
public abstract class nb {

    public final String key;

    public final String path;

    public final Listener listener;

    /**
     * All three are stored as given. None is checked for null.
     */
    public nb(String key, String path, Listener listener) {
        this.key = key;
        this.path = path;
        this.listener = listener;
    }
}
