/*
 * Click callback that routes to the wallet destination through the supplied changeScreen function,
 * sending no extras.
 */
package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.navigation.ScreenDestination

/** Navigates to the wallet screen. */
internal class ProfileScreenReportClosure1x1x1x1x8x1(
    private val changeScreen: (String, Map<String, Any>?) -> Unit
) : () -> Unit {
    override fun invoke() {
        changeScreen.invoke(ScreenDestination.WalletScreen.route, null)
    }
}
