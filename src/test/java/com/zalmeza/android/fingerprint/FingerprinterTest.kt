/*
 * Checks the fingerprinting library under Robolectric: the signals must reflect what the shadow
 * device shows, and a fingerprint must change only when a signal of its stability level changes.
 * It also checks the device ids when no Google services provider is present and when a fake
 * provider is registered.
 */
package com.zalmeza.android.fingerprint

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import com.zalmeza.android.fingerprint.info_providers.PackageInfo
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class FingerprinterTest {
    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Adds a package to the shadow package manager, which the applications list signal then
     * reports.
     */
    private fun install(name: String) = shadowOf(context.packageManager)
        .installPackage(android.content.pm.PackageInfo().apply { packageName = name })

    private fun fingerprint(level: StabilityLevel): String {
        var result = ""
        // result is read as soon as getFingerprint returns, so the test needs the callback to have
        // run by then. Otherwise it returns "".
        FingerprinterFactory.create(context).getFingerprint(Fingerprinter.Version.V_5, level) { result = it }
        return result
    }

    @Test
    fun signalsGiveWhatTheDeviceShows() {
        ShadowBuild.setModel("Test Model")
        install("org.example.app")
        val signals = FingerprinterFactory.create(context).fingerprintingSignalsProvider
        assertEquals("Test Model", signals.modelNameSignal.value)
        assertTrue(PackageInfo("org.example.app") in signals.applicationsListSignal.value)
    }

    @Test
    fun fingerprintChangesOnlyWithTheSignalsOfItsLevel() {
        val stable = fingerprint(StabilityLevel.STABLE)
        val unique = fingerprint(StabilityLevel.UNIQUE)
        // Two runs on an unchanged device must give equal fingerprints at each level.
        assertEquals(stable, fingerprint(StabilityLevel.STABLE))
        assertEquals(unique, fingerprint(StabilityLevel.UNIQUE))
        install("org.example.other")
        // A new package changes the UNIQUE fingerprint but not the STABLE one. The model name then
        // changes STABLE.
        assertEquals(stable, fingerprint(StabilityLevel.STABLE))
        assertNotEquals(unique, fingerprint(StabilityLevel.UNIQUE))
        ShadowBuild.setModel("Other Model")
        assertNotEquals(stable, fingerprint(StabilityLevel.STABLE))
    }

    @Test
    fun deviceIdGivesTheIdsTheDeviceHas() {
        var ids: DeviceIdResult? = null
        val fingerprinter = FingerprinterFactory.create(context)
        fingerprinter.getDeviceId(Fingerprinter.Version.V_5) { ids = it }
        // With no Gservices provider registered, gsfId is null. The test also expects no MediaDrm
        // id.
        assertNull(ids!!.gsfId)
        assertNull(ids!!.mediaDrmId)
        // Registers the fake provider under the Gservices authority that the library queries.
        Robolectric.buildContentProvider(GservicesProvider::class.java).create("com.google.android.gsf.gservices")
        fingerprinter.getDeviceId(Fingerprinter.Version.V_5) { ids = it }
        // The provider's decimal "1234567890" is expected back in base 16, which is "499602d2".
        assertEquals(1234567890L.toString(16), ids!!.gsfId)
    }

    class GservicesProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("key", "value")).apply { addRow(arrayOf(args!![0], "1234567890")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, args: Array<String>?) = 0
    }
}
