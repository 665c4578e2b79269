/*
 * Click handler that navigates to the audits screen's route with null params, so no arguments are
 * passed.
 */
package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.navigation.ScreenDestination

internal class ProfileScreenReportClosure1x1x1x1x12x1(
    private val changeScreen: (route: String, params: Map<String, Any>?) -> Unit
) : () -> Unit {
    override fun invoke() {
        changeScreen(
            ScreenDestination.AuditsScreen.route,
            null
        )
    }
}
