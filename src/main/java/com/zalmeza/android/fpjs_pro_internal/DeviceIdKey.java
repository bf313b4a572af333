/*
 * Singleton ParameterKey subclass; its constructor passes zero to the superclass.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DeviceIdKey extends ParameterKey {

    public static final DeviceIdKey instance = new DeviceIdKey();

    public DeviceIdKey() {
        super(0);
    }
}
