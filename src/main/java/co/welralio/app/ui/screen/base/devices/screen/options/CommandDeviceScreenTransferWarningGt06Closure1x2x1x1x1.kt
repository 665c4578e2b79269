/*
 * Singleton callback taking a string and writing it unchanged to Android's info log under a fixed
 * tag.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.util.Log

internal object CommandDeviceScreenTransferWarningGt06Closure1x2x1x1x1 : (String) -> Unit {
    override fun invoke(it: String) {
        Log.i("AKSHDASJKDASFF", it)
    }
}
