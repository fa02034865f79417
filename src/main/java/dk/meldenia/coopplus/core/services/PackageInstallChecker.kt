/*
 * Reports whether a package is installed by looking up its application info; NameNotFoundException
 * means it is not installed.
 */
package dk.meldenia.coopplus.core.services

import android.content.Context
import android.content.pm.PackageManager

class PackageInstallChecker(private val context: Context) {
    fun isPackageInstalled(packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
