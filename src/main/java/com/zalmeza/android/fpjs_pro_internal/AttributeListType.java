/*
 * One shared AttributeListType instance, whose constructor passes 0 to ParameterKey.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class AttributeListType extends ParameterKey {

    public static final AttributeListType instance = new AttributeListType();

    public AttributeListType() {
        super(0);
    }
}
