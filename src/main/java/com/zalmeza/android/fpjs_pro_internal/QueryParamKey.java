package com.zalmeza.android.fpjs_pro_internal;

/**
 * Key singleton built with marker 0.
 */
public final class QueryParamKey extends ParameterKey {

    /**
     * Its key text is "queryparamkey"; renaming the class changes it.
     */
    public static final QueryParamKey instance = new QueryParamKey();

    public QueryParamKey() {
        super(0);
    }
}
