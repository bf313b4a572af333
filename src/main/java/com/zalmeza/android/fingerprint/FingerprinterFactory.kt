/*
 * Builds a Fingerprinter and its own signals provider on the application context, or on the given
 * context when that is null.
 */
package com.zalmeza.android.fingerprint

import android.content.Context
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider

object FingerprinterFactory {
    @JvmStatic
    fun create(context: Context): Fingerprinter {
        val appContext = context.applicationContext ?: context
        return Fingerprinter(appContext, FingerprintingSignalsProvider(appContext))
    }
}
