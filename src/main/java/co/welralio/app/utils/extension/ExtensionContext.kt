/*
 * Context extensions that reach the hosting Activity, read this app's package info on both old and
 * new API levels, and look up string resources by name.
 */
package co.welralio.app.utils.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun Context.findActivity(): Activity {
    var context = this
    // Follows baseContext links through the wrappers. If the chain ends without an Activity,
    // error() throws IllegalStateException.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    error("no activity")
}

fun Context.getPackageInfo(): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) packageManager.getPackageInfo(
        packageName,
        PackageManager.PackageInfoFlags.of(0)
    ) else packageManager.getPackageInfo(
        packageName,
        0
    )

fun Context.getString(name: String): String {
    return try {
        val stringRes = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no string resource has that name. In that case the name
        // itself is returned, as it also is on any thrown error.
        if (stringRes != 0) {
            resources.getString(stringRes)
        } else name
    } catch (e: Throwable) {
        name
    }
}
