package com.zalmeza.android.fpjs_pro_internal;

/**
 * Unlike its sibling subtypes of ParseMode, this class has no shared instance, so each use creates
 * a new object.
 */
public final class InactiveParserMode extends ParseMode {
    /**
     * ParseMode ignores the 0, so instances carry no state.
     */
    public InactiveParserMode() {
        super(0);
    }
}
