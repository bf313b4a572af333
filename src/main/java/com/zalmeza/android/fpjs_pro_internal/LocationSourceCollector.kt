/*
 * Lists the granted location permissions as markers, FineLocation before CoarseLocation. The
 * instance argument is unused, and with neither permission the list is empty.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class LocationSourceCollector(
    private val checker: PermissionChecker
) : (Instance) -> List<Any> {
    override fun invoke(instance: Instance): List<Any> {
        return buildList {
            if (checker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                add(FineLocation)
            }
            if (checker.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                add(CoarseLocation)
            }
        }
    }
}
