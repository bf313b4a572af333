package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this ParseMode subtype; the constructor passes 0 to ParseMode.
 */
public final class ActiveParserMode extends ParseMode {
    public static final ActiveParserMode INSTANCE = new ActiveParserMode();

    /**
     * The constructor is public, so instances besides INSTANCE can be built. Compare by type, not
     * by identity.
     */
    public ActiveParserMode() {
        super(0);
    }
}
