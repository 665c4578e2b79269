/*
 * Click handler that opens the privacy policy address, which it reads from a string resource,
 * through an `ACTION_VIEW` intent. The resource is read at click time, so its value follows the
 * context's current configuration.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import co.welralio.app.R

internal class ProfileScreenReportClosure1x1x1x1x18(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            ContextCompat.getString(
                context,
                R.string.privacy_policy_link
            ).toUri()
        )
        context.startActivity(browserIntent)
    }
}
