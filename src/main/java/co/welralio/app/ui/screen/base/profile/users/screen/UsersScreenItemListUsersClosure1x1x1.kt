/*
 * Navigation action for one user row: it calls changeScreen with the user detail route and the
 * user's id under the subUserId key.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import co.welralio.app.data.model.users.UsersData
import co.welralio.app.ui.navigation.ScreenDestination

internal class UsersScreenItemListUsersClosure1x1x1(
    private val changeScreen: (String, Map<String, Any?>) -> Unit,
    private val item: UsersData?,
) : () -> Unit {
    override fun invoke() {
        // A null item makes item?.id null, and toString() turns that into the text "null", so the
        // map always holds a non-null string.
        changeScreen(
            ScreenDestination.UserDetailScreen.route,
            mapOf("subUserId" to item?.id.toString())
        )
    }
}
