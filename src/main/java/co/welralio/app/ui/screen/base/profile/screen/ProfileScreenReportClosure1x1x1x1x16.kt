/*
 * Click handler that opens a fixed web address through an `ACTION_VIEW` intent. If no app can
 * handle it, `startActivity` throws an exception that is not caught here.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context
import android.content.Intent

import androidx.core.net.toUri

internal class ProfileScreenReportClosure1x1x1x1x16(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            "https://www.vendor.example/#footer"
                .toUri()
        )
        context.startActivity(browserIntent)
    }
}
