package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.base.profile.ProfileUiState

import kotlin.collections.mapOf

/**
 * Navigates to the users list screen passing the profile's user id as extra.
 *
 * @property changeScreen Navigation callback with route and extras.
 * @property uiState      Current UI state used to extract the user id.
 */
internal class ProfileScreenReportClosure1x1x1x1x6(
    private val changeScreen: (String, Map<String, Any>?) -> Unit,
    private val uiState: ProfileUiState
) : () -> Unit {
    /**
     * If profileResult is null, the safe call yields null and toString() turns it into the text
     * "null", so the "userId" extra is never absent.
     */
    override fun invoke() {
        changeScreen.invoke(
            ScreenDestination.UsersScreen.route,
            mapOf("userId" to uiState.profileResult?.id.toString())
        )
    }
}
