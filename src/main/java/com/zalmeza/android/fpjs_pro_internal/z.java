package com.zalmeza.android.fpjs_pro_internal;

/**
 * Unlike its sibling subtypes of a0, this class has no shared instance, so each use creates a new
 * object.
 */
public final class z extends a0 {
    public z() {
        super(0);
    }
}
