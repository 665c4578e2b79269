/*
 * Ignores every invocation and holds no state, acting as a no-op callback.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

internal object BottomSheetUsersScreenFilterUsersClosure1x1x1x1x1 : () -> Unit {
    override fun invoke() {}
}
