/*
 * Defines the functions applied to fingerprinting library values: Boolean checks that tell whether
 * a value holds nothing, and mappers that turn a value into a map of its fields. Several checks
 * reuse one shared object, and ListCombiner lifts an element mapper over a whole list signal, so a
 * list of sensors, input devices or cameras becomes a list of field maps.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.fingerprinting_signals.CameraData
import com.zalmeza.android.fingerprint.fingerprinting_signals.InputDeviceData
import com.zalmeza.android.fingerprint.fingerprinting_signals.ProcCpuInfo
import com.zalmeza.android.fingerprint.fingerprinting_signals.SensorData

/** "No value" checks of the library signals: an empty string or list, or a zero number. */
internal val ManufacturerNameMapper: (String) -> Boolean = EmptyStringCheck.instance
internal val ModelNameMapper: (String) -> Boolean = EmptyStringCheck2
internal val BatteryHealthMapper: (String) -> Boolean = BlankStringFilter
internal val GlesVersionMapper: (String) -> Boolean = EmptyStringFilter
internal val AbiTypeMapper: (String) -> Boolean = StringIsEmptyCheck.instance
/**
 * Uses the same LongIsZeroCheck object as BatteryFullCapacityMapper.
 */
internal val TotalRamMapper: (Number) -> Boolean = LongIsZeroCheck.instance
/**
 * Uses the same ZeroLongCheck object as CoresCountMapper.
 */
internal val TotalInternalStorageSpaceMapper: (Number) -> Boolean = ZeroLongCheck.instance
internal val BatteryFullCapacityMapper: (Number) -> Boolean = LongIsZeroCheck.instance
internal val CoresCountMapper: (Number) -> Boolean = ZeroLongCheck.instance

internal object ProcCpuInfoMapper : (ProcCpuInfo) -> Boolean {
    /**
     * True only when both collections are empty; a single common property makes the info count as
     * having a value.
     */
    override fun invoke(info: ProcCpuInfo) = info.commonProps.isEmpty() && info.perProcessorProps.isEmpty()
}

internal object ListValueMapper : (List<*>) -> Boolean {
    override fun invoke(list: List<*>) = list.isEmpty()
}

/** Maps each element of a list signal with its own mapper. */
internal class ListCombiner<T>(private val each: (T) -> Any?) : (List<T>) -> List<Any?> {
    /**
     * Keeps order and size: three sensors give three maps in the same order, and an empty list
     * gives an empty list.
     */
    override fun invoke(list: List<T>) = list.map(each)
}

/** The element mappers: each value becomes a map of its fields, as the payload's JSON takes it. */
internal object ProcCpuInfoCombiner : (ProcCpuInfo) -> Any? {
    /**
     * mapOf keeps insertion order, so the common properties come before the per-processor ones.
     */
    override fun invoke(info: ProcCpuInfo) =
        mapOf(ProcCpuInfoCommonKey.key to info.commonProps, ProcCpuInfoProcessorsKey.key to info.perProcessorProps)
}

internal object SensorMapper : (SensorData) -> Any? {
    override fun invoke(sensor: SensorData) = mapOf(SensorNameKey.key to sensor.name, SensorVendorKey.key to sensor.vendor)
}

internal object InputDeviceMapper : (InputDeviceData) -> Any? {
    /**
     * The vendor key holds the device's vendorId.
     */
    override fun invoke(device: InputDeviceData) =
        mapOf(InputDeviceNameKey.key to device.name, InputDeviceVendorKey.key to device.vendorId)
}

internal object CameraMapper : (CameraData) -> Any? {
    override fun invoke(camera: CameraData) = mapOf(
        CameraIdKey.key to camera.cameraId,
        CameraFacingKey.key to camera.facing,
        CameraOrientationKey.key to camera.orientation
    )
}
