/*
 * Declares each device reading as a lazily read signal tagged with a stability level, and records
 * it in one list as each property is initialized. Fingerprinter hashes signal values in that
 * list's order, so adding, removing or reordering a property changes every fingerprint. A value is
 * read on first access and then kept, and this includes a fallback from a failed read.
 */
package com.zalmeza.android.fingerprint.fingerprinting_signals

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.input.InputManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.zalmeza.android.fingerprint.info_providers.PackageInfo
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel.OPTIMAL
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel.STABLE
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel.UNIQUE
import java.io.File

/** The device signals, each read through Android's own APIs; a failed read gives [fallback]. */
class FingerprintingSignalsProvider internal constructor(private val context: Context) {
    /**
     * This must stay above the signal properties: initializers run top to bottom, and signal()
     * appends to this list while they run.
     */
    internal val signals = mutableListOf<FingerprintingSignal<*>>()

    /**
     * runCatching also catches the !! failures in the reads below, so a missing service gives the
     * fallback instead of an exception.
     */
    private fun <T> signal(level: StabilityLevel, fallback: T, read: () -> T) =
        FingerprintingSignal(level) { runCatching(read).getOrDefault(fallback) }.also { signals += it }

    /**
     * This is a getter, so the service is looked up again on each use.
     */
    private val activityManager get() = context.getSystemService(ActivityManager::class.java)!!

    val manufacturerNameSignal = signal(STABLE, "") { Build.MANUFACTURER }
    val modelNameSignal = signal(STABLE, "") { Build.MODEL }
    val totalRamSignal = signal(STABLE, 0L) {
        ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }.totalMem
    }
    val totalInternalStorageSpaceSignal = signal(STABLE, 0L) { StatFs(Environment.getDataDirectory().path).totalBytes }
    val procCpuInfoV2Signal = signal(STABLE, ProcCpuInfo(emptyMap(), emptyList())) {
        // Blocks split on blank lines, and each line with a colon splits at its first colon, so
        // "processor : 0" gives key "processor" and value "0".
        val blocks = File("/proc/cpuinfo").readText().split(Regex("\n\\s*\n")).map { block ->
            block.lines().filter { ':' in it }.associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
        }.filter { it.isNotEmpty() }
        // Blocks with a "processor" key become per-processor maps. The rest merge into one map,
        // and a later block's value wins on a repeated key.
        val (processors, common) = blocks.partition { "processor" in it }
        ProcCpuInfo(common.fold(emptyMap()) { all, props -> all + props }, processors)
    }
    val sensorsSignal = signal(STABLE, emptyList()) {
        context.getSystemService(SensorManager::class.java)!!.getSensorList(Sensor.TYPE_ALL).map { SensorData(it.name, it.vendor) }
    }
    val inputDevicesV2Signal = signal(OPTIMAL, emptyList()) {
        val inputManager = context.getSystemService(InputManager::class.java)!!
        // mapNotNull drops ids for which getInputDevice gives null.
        inputManager.inputDeviceIds.toList().mapNotNull { inputManager.getInputDevice(it) }.map { InputDeviceData(it.name, it.vendorId) }
    }
    val batteryHealthSignal = signal(UNIQUE, "") {
        // With a null receiver the call only returns the current battery intent. The health is
        // kept as its integer code in text.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
            .getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN).toString()
    }
    /** Full charge in µAh: the charge counter scaled up from the charge percentage. */
    val batteryFullCapacitySignal = signal(OPTIMAL, 0L) {
        val battery = context.getSystemService(BatteryManager::class.java)!!
        val percent = battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // A counter of 2,000,000 at 50 percent gives 4,000,000. A percentage of 0 or less gives 0
        // instead of dividing by zero.
        if (percent <= 0) 0L else battery.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) * 100 / percent
    }
    val cameraListSignal = signal(STABLE, emptyList()) {
        val cameraManager = context.getSystemService(CameraManager::class.java)!!
        cameraManager.cameraIdList.map { id ->
            val characteristics = cameraManager.getCameraCharacteristics(id)
            // A missing lens facing becomes -1 and a missing orientation becomes 0.
            CameraData(
                id,
                characteristics.get(CameraCharacteristics.LENS_FACING) ?: -1,
                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            )
        }
    }
    val glesVersionSignal = signal(STABLE, "") { activityManager.deviceConfigurationInfo.glEsVersion }
    /**
     * first() throws on an empty list, which yields the "" fallback.
     */
    val abiTypeSignal = signal(STABLE, "") { Build.SUPPORTED_ABIS.first() }
    val coresCountSignal = signal(STABLE, 0L) { Runtime.getRuntime().availableProcessors().toLong() }
    val applicationsListSignal = signal(UNIQUE, emptyList()) { installedPackages(false) }
    val systemApplicationsListSignal = signal(OPTIMAL, emptyList()) { installedPackages(true) }

    /**
     * With systemOnly true, only packages with FLAG_SYSTEM set pass. A package without
     * applicationInfo counts as flags 0 and is dropped.
     */
    private fun installedPackages(systemOnly: Boolean) = context.packageManager.getInstalledPackages(0)
        .filter { !systemOnly || (it.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0 }
        .map { PackageInfo(it.packageName) }
}
