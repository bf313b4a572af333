/*
 * Exception that wraps a TimeoutException as its cause and carries a list of partial values;
 * getMessage always returns an empty string.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;
import java.util.concurrent.TimeoutException;

public final class TimeoutFailure extends Exception {
    public final List partialValues;


    public TimeoutFailure(List list, TimeoutException cause) {
        super(cause);
        this.partialValues = list;
    }

    @Override
    public final String getMessage() {
        return "";
    }
}
