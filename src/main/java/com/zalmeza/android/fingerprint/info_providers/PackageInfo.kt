/*
 * Names one installed package, the only detail that app lists keep.
 */
package com.zalmeza.android.fingerprint.info_providers

data class PackageInfo(val packageName: String)
