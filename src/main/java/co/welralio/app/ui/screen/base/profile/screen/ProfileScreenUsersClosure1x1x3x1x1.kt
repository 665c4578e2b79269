package co.welralio.app.ui.screen.base.profile.screen

import co.welralio.app.data.model.users.UsersData
import co.welralio.app.ui.navigation.ScreenDestination

import kotlin.collections.mapOf

/**
 * Navigates to the user detail screen for [item].
 *
 * @property changeScreen Navigation callback with route and extras.
 * @property item         The [co.welralio.app.data.model.users.UsersData] representing the target user.
 */
internal class ProfileScreenUsersClosure1x1x3x1x1(
    private val changeScreen: (String, Map<String, Any>?) -> Unit,
    private val item: UsersData
) : () -> Unit {
    /**
     * The id is sent as a string under "subUserId", so the destination has to parse it back from
     * text.
     */
    override fun invoke() {
        changeScreen.invoke(
            ScreenDestination.UserDetailScreen.route,
            mapOf("subUserId" to item.id.toString())
        )
    }
}
