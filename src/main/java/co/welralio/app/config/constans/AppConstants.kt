package co.welralio.app.config.constans

import android.content.Context
import co.welralio.app.BuildConfig

object AppConstants {
    /** Logs the network calls when the app is a debug build. */
    val enableLog = BuildConfig.DEBUG

    fun appVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME
}
