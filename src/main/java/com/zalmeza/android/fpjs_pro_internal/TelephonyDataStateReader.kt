/*
 * Translates TelephonyManager.dataState into a DataConnectionState. A missing manager or an
 * unlisted state code throws, and getMobileDataState turns that into an unavailable result.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class TelephonyDataStateReader(val holder: TelephonyHolder) : () -> DataConnectionState {
    override fun invoke(): DataConnectionState = when (holder.telephonyManager!!.dataState) {
        TelephonyManager.DATA_UNKNOWN -> DataConnectionStateUnknown
        TelephonyManager.DATA_DISCONNECTED -> DataConnectionStateDisconnected
        TelephonyManager.DATA_CONNECTING -> DataConnectionStateConnecting
        TelephonyManager.DATA_CONNECTED -> DataConnectionStateConnected
        TelephonyManager.DATA_SUSPENDED -> DataConnectionStateSuspended
        TelephonyManager.DATA_DISCONNECTING -> DataConnectionStateDisconnecting
        TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> DataConnectionStateHandoverInProgress
        else -> throw Exception()
    }
}
