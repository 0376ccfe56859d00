/*
 * Reads the activity's package info and splits its requested permissions into granted and
 * not-granted lists, checking each entry's flag bit.
 */
package app

import android.app.Activity
import android.content.pm.PackageInfo
import o.AppStartup

class PermissionStateTask(private val activity: Activity) : () -> Unit {

    override fun invoke() {

        val packageInfo = AppStartup.packageInfo(activity)

        val permissions = packageInfo.requestedPermissions
        // A package requesting no permissions has a null array, so both lists are skipped.
        if (permissions != null) {
            val grantedPermissions = ArrayList<String>()
            val notGrantedPermissions = ArrayList<String>()
            for (i in permissions.indices) {
                // Flags share indices with names; entry i counts as granted when the GRANTED bit
                // is set.
                if ((packageInfo.requestedPermissionsFlags!![i] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    grantedPermissions.add(packageInfo.requestedPermissions!![i])
                } else {
                    notGrantedPermissions.add(packageInfo.requestedPermissions!![i])
                }
            }
        }
    }
}
