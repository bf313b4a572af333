/*
 * Turns the package list chosen by appsSource into the source directory paths of the installed
 * apps that pass AppFilter. The list is split into chunks, each loaded by a PackageInfoLoader on a
 * parallel task. Failed lookups, rejected apps and apps without a source directory are then
 * dropped. Any exception yields an empty list.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.AppOpsManager
import android.content.pm.PackageManager
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider

internal class InstalledAppsCollector(
    val signalsProvider: FingerprintingSignalsProvider?,
    val packageManager: PackageManager?,
    val appOpsManager: AppOpsManager?,
) {

    fun collect(options: CollectionOptions): List<String> = runCatching {
        // A missing dependency throws here, so the outer runCatching returns an empty list.
        if (packageManager == null || appOpsManager == null || signalsProvider == null) throw Exception()

        val packages = when (options.appsSource) {
            AppsSourceAll -> {
                signalsProvider.applicationsListSignal.value
            }

            AppsSourceNone -> {
                emptyList()
            }

            AppsSourceSystem -> {
                signalsProvider.systemApplicationsListSignal.value
            }
        }

        val processors = try {
            Ok(Runtime.getRuntime().availableProcessors())
        } catch (e: Throwable) {
            Err(e)
        }
        val maxThreads = processors.getOrDefault(1)
        if (maxThreads < 1) throw IllegalArgumentException("")

        // Split the list into one chunk per available processor and load the chunks in parallel
        val snapshot = packages.toList()
        val loadedPackages = if (snapshot.isEmpty()) {
            emptyList()
        } else {
            // 10 packages on 4 processors give chunkSize 3 and 4 chunks: 0–3, 3–6, 6–9, 9–10. The
            // check above keeps the divisor positive.
            val chunkSize = (snapshot.size + maxThreads - 1) / maxThreads
            val tasks = (0 until (snapshot.size + chunkSize - 1) / chunkSize).map {
                snapshot.subList(it * chunkSize, minOf((it + 1) * chunkSize, snapshot.size))
            }.map { PackageInfoLoader(it, this) }
            runInParallel(*tasks.toTypedArray()).map {
                when (it) {
                    is Ok -> it.value
                    is Err -> throw it.error
                }
            }.flatten()
        }

        // Nulls are lookups that could not be completed. A failing !! inside mapNotNull drops apps
        // without applicationInfo or sourceDir.
        loadedPackages
            .filterNotNull()
            .filter { packageInfo ->
                AppFilter.isCandidate(packageInfo) && AppFilter.isAllowed(packageInfo, appOpsManager)
            }
            .mapNotNull { packageInfo ->
                runCatching { packageInfo.applicationInfo!!.sourceDir!! }
                    .toSafeResult()
                    .getOrDefault(null)
            }
    }.toSafeResult().getOrDefault(emptyList())
}
