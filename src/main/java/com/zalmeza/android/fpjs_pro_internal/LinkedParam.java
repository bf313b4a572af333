/*
 * Shared singleton ParameterKey subclass, constructed with zero as the superclass argument.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LinkedParam extends ParameterKey {

    public static final LinkedParam instance = new LinkedParam();

    public LinkedParam() {
        super(0);
    }
}
