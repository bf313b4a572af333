package com.zalmeza.android.fpjs_pro_internal;

/**
 * Key singleton built with marker 0.
 */
public final class PathPrefixKey extends ParameterKey {

    /**
     * Its key text is "pathprefixkey"; renaming the class changes it.
     */
    public static final PathPrefixKey instance = new PathPrefixKey();

    public PathPrefixKey() {
        super(0);
    }
}
