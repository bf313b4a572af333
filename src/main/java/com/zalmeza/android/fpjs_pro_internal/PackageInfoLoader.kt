/*
 * Loads PackageInfo with permissions for each package name in one chunk. A failed lookup maps to
 * null, so the output keeps one entry per input, in order.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager
import com.zalmeza.android.fingerprint.info_providers.PackageInfo

internal class PackageInfoLoader(
    val packages: List<PackageInfo>,
    val collector: InstalledAppsCollector,
) : () -> List<android.content.pm.PackageInfo?> {
    override fun invoke(): List<android.content.pm.PackageInfo?> {
        return packages.map { packageInfo ->
            runCatching {
                collector.packageManager!!.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS)!!
            }.toSafeResult().getOrDefault(null)
        }
    }
}
