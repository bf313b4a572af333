package com.zalmeza.android.fingerprint

/** The device's ids; each is null when the device has none. */
class DeviceIdResult(val gsfId: String?, val mediaDrmId: String?)
