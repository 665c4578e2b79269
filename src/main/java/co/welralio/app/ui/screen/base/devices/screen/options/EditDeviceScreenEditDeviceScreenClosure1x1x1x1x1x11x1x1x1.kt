/*
 * A (String) -> Unit callback that logs each message at info level under a fixed tag.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.util.Log

internal object EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1x11x1x1x1 : (String) -> Unit {
    override fun invoke(message: String) {
        Log.i("AKSHDASJKDASFF", message)
    }
}
