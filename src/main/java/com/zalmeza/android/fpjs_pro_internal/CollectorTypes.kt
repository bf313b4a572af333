package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

internal typealias AppsInfoFactory = TimeoutFetchAction
internal typealias DeviceInfoFactory = SourceValueGetter
internal typealias AppsChunkReader = PackageInfoMapper
internal typealias AppsResult = AttributeListResult
internal typealias CacheState = MapRequest
internal typealias DataStateResult = IntegerRequest
internal typealias FineLocation = KindDefault
internal typealias CoarseLocation = KindOther

/** Reads system properties. */
internal class PropertyReader {
    /** The property's value; null when it is unset, empty or cannot be read. */
    fun read(name: String): String? =
        runCatching { System.getProperty(name) }.getOrNull()?.takeIf { it.isNotEmpty() }
}

/** Fills the signal logger's slot; no member of it is read. */
internal class SignalLogger

/** Gives the accessibility readers their content resolver, for Settings.Secure values. */
internal class Limits(val contentResolver: ContentResolver?)

/** The receiver of the entries reading. */
internal class EntriesProvider

/** A listener that reads the accelerometer and the gyroscope. */
internal interface ListenerImpl : Listener {
    fun readSensors(): SignalPartition
}

/** Checks the permissions granted to this process. */
internal class PermissionChecker(private val context: Context) {
    /**
     * Checks this process's pid and uid. A denied permission and an unknown name both give false.
     */
    fun hasPermission(name: String): Boolean =
        context.checkPermission(name, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
}

/** Asks the fingerprinter for its device ids and hands the answer to the callback. */
internal class DeviceIdRequest(private val component: SignalCollector) : (LocationCallback) -> Unit {
    override fun invoke(callback: LocationCallback) {
        // getDeviceId calls the listener before it returns, so the latch in executeBlocking is
        // released at once.
        component.fingerprinter.getDeviceId(version = component.version, listener = { callback.onResult(it) })
    }
}

/** The mobile data connection's state, as TelephonyManager gives it. */
internal sealed class DataConnectionState

internal object DataConnectionStateUnknown : DataConnectionState()

internal object DataConnectionStateDisconnected : DataConnectionState()

internal object DataConnectionStateConnecting : DataConnectionState()

internal object DataConnectionStateConnected : DataConnectionState()

internal object DataConnectionStateSuspended : DataConnectionState()

internal object DataConnectionStateDisconnecting : DataConnectionState()

internal object DataConnectionStateHandoverInProgress : DataConnectionState()
