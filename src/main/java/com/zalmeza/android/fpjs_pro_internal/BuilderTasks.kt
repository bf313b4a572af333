package com.zalmeza.android.fpjs_pro_internal

import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

internal sealed class AccessibilityError
internal object AccessibilityNotSupported : AccessibilityError()
internal object AccessibilityNoPermission : AccessibilityError()
internal object AccessibilityFailed : AccessibilityError()
internal object AccessibilityCallFailed : AccessibilityError()

internal sealed class OverlayLeakError
internal object OverlayLeakNotSupported : OverlayLeakError()
internal object OverlayLeakCallFailed : OverlayLeakError()

/** Whether accessibility is on (Settings.Secure). */
internal class AccessibilityEnabledTask(private val limits: Limits) : () -> CallResult<Boolean, AccessibilityError> {
    override fun invoke(): CallResult<Boolean, AccessibilityError> {
        // Without a resolver the setting is reported as unsupported instead of failing.
        val resolver = limits.contentResolver ?: return Failure(AccessibilityNotSupported)
        return try {
            // getInt without a default throws when the setting is absent, which maps to
            // AccessibilityNotSupported.
            Success(Settings.Secure.getInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED) == 1)
        } catch (e: Settings.SettingNotFoundException) {
            Failure(AccessibilityNotSupported)
        } catch (e: SecurityException) {
            Failure(AccessibilityNoPermission)
        } catch (e: Exception) {
            Failure(AccessibilityFailed)
        }
    }
}

/** Whether an accessibility service is enabled, which can read what other apps' windows show. */
internal class AccessibilityOverlayLeakTask(private val limits: Limits) : () -> CallResult<Boolean, OverlayLeakError> {
    override fun invoke(): CallResult<Boolean, OverlayLeakError> {
        val resolver = limits.contentResolver ?: return Failure(OverlayLeakNotSupported)
        // A null or blank list means no service is enabled. Failures of this read are not caught
        // here.
        return Success(!Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).isNullOrBlank())
    }
}

internal class AdbStatus(val name: String, val enabled: Boolean)

/** USB debugging and developer options, from Settings.Global. */
internal class ReadAdbStatusTask(private val holder: ContentResolverHolder) : () -> List<AdbStatus> {
    override fun invoke(): List<AdbStatus> =
        listOf(Settings.Global.ADB_ENABLED, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED).map {
            // An absent setting reads as 0 and so counts as disabled.
            AdbStatus(it, Settings.Global.getInt(holder.resolver, it, 0) == 1)
        }
}

/** The VM's default user agent, which names the VM, the Android release, the model and the build. */
internal class ReadPropertyTask(private val reader: PropertyReader) : () -> String? {
    /**
     * Null when the property is unset, empty or cannot be read.
     */
    override fun invoke(): String? = reader.read("http.agent")
}

/** The build's fingerprint. */
internal object SystemValueTask : () -> String {
    override fun invoke(): String = Build.FINGERPRINT
}

/** The kernel's build text. */
internal object ReadDeviceTextTask : () -> String {
    override fun invoke(): String = File("/proc/version").readText().trim()
}

/** One entry per processor block of /proc/cpuinfo. */
internal object ListEntriesTask : () -> List<String> {
    /**
     * Splits on lines that are blank or hold only whitespace, and drops blank blocks.
     */
    override fun invoke(): List<String> = File("/proc/cpuinfo").readText().split(Regex("\n\\s*\n")).filter { it.isNotBlank() }
}

/** How many profiles the user has. */
internal class ReadDeviceNumberTask(private val provider: UserManagerProvider) : () -> Int {
    /**
     * Throws when the user manager is null, so callers must expect a failure.
     */
    override fun invoke(): Int = provider.userManager!!.userProfiles.size
}

/** The kinds of location the app may read. */
internal sealed class Kind
internal object KindDefault : Kind()
internal object KindOther : Kind()

internal class ReadKindsTask(private val checker: PermissionChecker) : () -> List<Any> {
    override fun invoke(): List<Any> = LocationSourceCollector(checker)(Instance.INSTANCE)
}

/** The phone type, in TelephonyManager's order: none, GSM, CDMA, SIP. */
internal sealed class State
internal object StateNone : State()
internal object StateLow : State()
internal object StateMedium : State()
internal object StateHigh : State()

internal class ReadStateTask(private val holder: TelephonyHolder) : () -> State {
    /**
     * Any other phone type throws, so a type not listed here shows up as a failure rather than
     * being mapped silently.
     */
    override fun invoke(): State = when (holder.telephonyManager!!.phoneType) {
        TelephonyManager.PHONE_TYPE_NONE -> StateNone
        TelephonyManager.PHONE_TYPE_GSM -> StateLow
        TelephonyManager.PHONE_TYPE_CDMA -> StateMedium
        TelephonyManager.PHONE_TYPE_SIP -> StateHigh
        else -> throw Exception()
    }
}

/** The name of the registered network's operator. */
internal class ReadStateNameTask(private val holder: TelephonyHolder) : () -> String {
    /**
     * Throws when the telephony manager is null.
     */
    override fun invoke(): String = holder.telephonyManager!!.networkOperatorName
}

/** The active network's route count, whether it is a VPN, and whether it is metered. */
internal class FetchTask(private val holder: NetworkHolder) : () -> SensorFlags {
    override fun invoke(): SensorFlags {
        // Throws when the connectivity manager is null.
        val manager = holder.connectivityManager!!
        val network = manager.activeNetwork
        // The route count and the VPN flag are null when the network's properties or capabilities
        // cannot be had.
        return SensorFlags(
            manager.getLinkProperties(network)?.routes?.size,
            manager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN),
            manager.isActiveNetworkMetered
        )
    }
}
