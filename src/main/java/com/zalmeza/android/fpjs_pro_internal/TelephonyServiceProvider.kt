/*
 * Fetches the telephony system service from the held context; the scope is ignored, and a failed
 * cast returns null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyServiceProvider(private val context: Context) : (ServiceScope) -> TelephonyManager? {
    override fun invoke(scope: ServiceScope): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
