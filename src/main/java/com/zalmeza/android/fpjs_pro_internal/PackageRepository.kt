package com.zalmeza.android.fpjs_pro_internal

import android.app.AppOpsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Reads installed packages through the package manager; every lookup may throw. */
internal class PackageRepository(val packageManager: PackageManager?) : MarkerInterface {
    /**
     * Flags 0 fetch only the base info. Throws NameNotFoundException when the package is not
     * installed.
     */
    fun statusFor(packageName: String): TimestampHolder =
        TimestampHolder(packageManager!!.getPackageInfo(packageName, 0).firstInstallTime)

    /** The package that installed [packageName], or null when it was not installed by one. */
    @Suppress("DEPRECATION")
    fun installerOf(packageName: String): String? = packageManager!!.getInstallerPackageName(packageName)
}

/** A package's activity and provider class names. */
internal class Metadata(val activityInfo: List<String>, val providerInfo: List<String>)

internal class ComponentsTask(private val repository: PackageRepository, private val packageName: String) : () -> Metadata {
    override fun invoke(): Metadata {
        // Without both flags, activities and providers come back null.
        val info = repository.packageManager!!.getPackageInfo(
            packageName,
            PackageManager.GET_ACTIVITIES or PackageManager.GET_PROVIDERS
        )
        // A null array, as for a package with none, becomes an empty list.
        return Metadata(
            activityInfo = info.activities?.map { it.name }.orEmpty(),
            providerInfo = info.providers?.map { it.name }.orEmpty()
        )
    }
}

internal class ResolvedIdentifier(val value: String?)

/** Resolves the installer of the package named by [identifier]. */
internal class ResolveIdentifierTask(
    private val resolver: PackageRepository,
    private val identifier: String,
) : () -> ResolvedIdentifier {
    override fun invoke() = ResolvedIdentifier(resolver.installerOf(identifier))
}

/** Chooses the installed apps worth listing. */
internal object AppFilter {
    /**
     * True only when FLAG_SYSTEM is clear; throws when applicationInfo is null.
     */
    fun isCandidate(info: PackageInfo): Boolean =
        (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0

    /** Whether the app-op of one of the app's requested permissions is allowed for it. */
    @Suppress("DEPRECATION")
    fun isAllowed(info: PackageInfo, appOps: AppOpsManager): Boolean =
        info.requestedPermissions.orEmpty().any { permission ->
            val op = AppOpsManager.permissionToOp(permission)
            // Permissions with no app-op are skipped; checkOpNoThrow returns a mode instead of
            // throwing.
            op != null && appOps.checkOpNoThrow(op, info.applicationInfo!!.uid, info.packageName) == AppOpsManager.MODE_ALLOWED
        }
}
