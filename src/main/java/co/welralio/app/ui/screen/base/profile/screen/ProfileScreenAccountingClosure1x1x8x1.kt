/*
 * A no-argument action that asks the injected navigation callback to open the SpeedsScreen route,
 * passing no arguments.
 */
package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.navigation.ScreenDestination

internal class ProfileScreenAccountingClosure1x1x8x1(
    private val changeScreen: (String, Map<String, Any>?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        changeScreen(ScreenDestination.SpeedsScreen.route, null)
    }
}
