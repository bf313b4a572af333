/*
 * Returns the network country ISO code; throws without a telephony manager.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class NetworkCountryReader(val holder: TelephonyHolder) : () -> String {
    override fun invoke(): String = holder.telephonyManager!!.networkCountryIso
}
