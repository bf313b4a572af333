/*
 * Returns the application context of the given context, or the given context itself when the
 * application context is null or reading it throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class AppContextProvider(
    context: Context,
) {
    val context: Context = runCatching { context.applicationContext!! }
        .toOutcome()
        .getOrDefault(context)
}
