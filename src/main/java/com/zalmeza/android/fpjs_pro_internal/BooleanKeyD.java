/*
 * A ParameterKey subtype whose shared instance passes 0 to the superclass.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BooleanKeyD extends ParameterKey {

    public static final BooleanKeyD instance = new BooleanKeyD();

    public BooleanKeyD() {
        super(0);
    }
}
