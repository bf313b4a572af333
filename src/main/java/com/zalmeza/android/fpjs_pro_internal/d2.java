package com.zalmeza.android.fpjs_pro_internal;

/**
 * The value of a Success, or the given default for a Failure.
 */
public final class d2 {

    public static Object a(Result result, Object defaultValue) {
        return ResultUnwrapper.getOrDefault(result, defaultValue);
    }
}
