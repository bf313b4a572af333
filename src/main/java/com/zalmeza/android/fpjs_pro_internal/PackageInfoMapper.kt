/*
 * Builds one session record per package, in input order, holding its name, component metadata and
 * status. Metadata comes from a ComponentsTask run through runWithTimeout with a limit of 1000. If
 * that result fails, empty activity and provider lists stand in.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.info_providers.PackageInfo

internal class PackageInfoMapper(
    private val packages: List<PackageInfo>,
    private val provider: SignalCollector
) : () -> List<SessionRecord> {
    override fun invoke(): List<SessionRecord> {
        // The list is presized to the package count because exactly one record is added per
        // package.
        val packagesToSend = ArrayList<SessionRecord>(packages.size)
        packages.forEach { packageInfo ->
            val packageName = packageInfo.packageName
            val repository = this.provider.packageRepository as PackageRepository
            val metadata = runWithTimeout(1000L, ComponentsTask(repository, packageInfo.packageName))
                .getOrDefault(Metadata(activityInfo = emptyList(), providerInfo = emptyList()))
            // The status lookup runs outside the timeout, directly on the same repository.
            val packageState = repository.statusFor(packageInfo.packageName)
            packagesToSend.add(SessionRecord(packageName, metadata, packageState))
        }
        return packagesToSend
    }
}
