/*
 * Singleton string callback with no state that logs each message at info level under a fixed tag.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.util.Log

internal object CommandDeviceScreenTracingClosure1x8x1x1x1 : (String) -> Unit {
    override fun invoke(it: String) {
        Log.i("AKSHDASJKDASFF", it)
    }
}
