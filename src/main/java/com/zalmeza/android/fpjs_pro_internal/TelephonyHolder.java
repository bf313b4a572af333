/*
 * Wraps a TelephonyManager in one final field so it can be handed on as a single value.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.telephony.TelephonyManager;

public final class TelephonyHolder {
    public final TelephonyManager telephonyManager;

    public TelephonyHolder(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }
}
