package com.zalmeza.android.fpjs_pro_internal;

/**
 * Turns a raw kotlin.Result value (the boxed failure or the plain value) into a package Result;
 * a package Result passes through as is.
 */
public final class ResultCompat {
    private ResultCompat() {
    }

    public static Result<?> fromResult(Object raw) {
        // Checked first, so a package Result is never wrapped a second time.
        if (raw instanceof Result) {
            return (Result<?>) raw;
        }
        // kotlin.Result boxes only a failure; anything else, null included, is a plain success
        // value.
        if (raw instanceof kotlin.Result.Failure) {
            return new Failure<>(((kotlin.Result.Failure) raw).exception);
        }
        return new Success<>(raw);
    }

    public static Result<?> convert(Object raw) {
        return fromResult(raw);
    }
}
