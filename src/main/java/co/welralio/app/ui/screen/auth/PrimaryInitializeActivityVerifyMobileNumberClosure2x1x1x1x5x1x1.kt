/*
 * Callback that exits the application through the activity, using the context captured when this
 * callback was created.
 */
package co.welralio.app.ui.screen.auth

import android.content.Context

internal class PrimaryInitializeActivityVerifyMobileNumberClosure2x1x1x1x5x1x1(
    private val activity: PrimaryInitializeActivity,
    private val context: Context
) : () -> Unit {
    override fun invoke() {  activity.exitApplication(context) }
}
