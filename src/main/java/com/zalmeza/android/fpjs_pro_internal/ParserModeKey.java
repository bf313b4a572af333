package com.zalmeza.android.fpjs_pro_internal;

/**
 * Key singleton built with marker 0.
 */
public final class ParserModeKey extends ParameterKey {

    /**
     * Its key text is "parsermodekey"; renaming the class changes it.
     */
    public static final ParserModeKey instance = new ParserModeKey();

    public ParserModeKey() {
        super(0);
    }
}
