/*
 * Zero-argument callback that calls the activity's exitApplication with the stored context when
 * invoked.
 */
package co.welralio.app.ui.screen.auth

import android.content.Context

class PrimaryInitializeActivityBodyForSetMobileNumberClosure1x1x3x1x1(
    private val activity: PrimaryInitializeActivity,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        activity.exitApplication(context)
    }
}
