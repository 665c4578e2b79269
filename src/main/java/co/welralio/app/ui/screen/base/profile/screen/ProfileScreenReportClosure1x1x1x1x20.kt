/*
 * Wraps a share action as a no-argument callback: invoking it hands IntentController a localized
 * message and a fixed store link to share as plain text.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context

import co.welralio.app.R
import co.welralio.app.utils.intent.IntentController

/** Shares the app link as plain text. */
internal class ProfileScreenReportClosure1x1x1x1x20(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        IntentController.intentAndShareTextPlain(
            context,
            context.getString(R.string.share_application_text),
            "https://cafebazaar.ir/app/co.welralio.app"
        )
    }
}
