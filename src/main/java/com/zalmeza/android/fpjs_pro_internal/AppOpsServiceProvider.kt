/*
 * Fetches the app-ops system service from the held context; the scope argument is ignored, and a
 * failed cast returns null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.AppOpsManager
import android.content.Context

internal class AppOpsServiceProvider(private val context: Context) : (ServiceScope) -> AppOpsManager? {
    override fun invoke(scope: ServiceScope): AppOpsManager? =
        context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
}
