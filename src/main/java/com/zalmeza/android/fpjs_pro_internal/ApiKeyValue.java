/*
 * Shared singleton ParameterKey subclass, built by passing zero to the superclass.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ApiKeyValue extends ParameterKey {

    public static final ApiKeyValue instance = new ApiKeyValue();

    public ApiKeyValue() {
        super(0);
    }
}
