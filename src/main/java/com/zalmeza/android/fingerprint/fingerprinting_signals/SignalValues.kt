package com.zalmeza.android.fingerprint.fingerprinting_signals

/**
 * Equality uses only name and vendor, so two sensors that match in both compare equal.
 */
data class SensorData(val name: String, val vendor: String)

data class InputDeviceData(val name: String, val vendorId: Int)

/** A camera by id, with its lens facing and sensor orientation as the camera service gives them. */
data class CameraData(val cameraId: String, val facing: Int, val orientation: Int)

/** /proc/cpuinfo: the lines outside any processor block, and one map per processor block. */
data class ProcCpuInfo(val commonProps: Map<String, String>, val perProcessorProps: List<Map<String, String>>)
