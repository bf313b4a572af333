package com.zalmeza.android.fpjs_pro_internal;

import kotlin.jvm.functions.Function1;

/**
 * Runs a scoped provider; what it returns becomes a Success and what it throws a Failure.
 */
public final class ServiceLookup {

    public static Result run(Function1 provider) {
        // The provider gets the Instance singleton as its argument.
        return Async.run(() -> provider.invoke(Instance.INSTANCE));
    }
}
