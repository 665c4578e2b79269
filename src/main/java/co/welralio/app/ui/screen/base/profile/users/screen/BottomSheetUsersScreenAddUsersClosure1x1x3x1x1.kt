/*
 * Does nothing when invoked; a stateless no-op callback with no fields.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

internal object BottomSheetUsersScreenAddUsersClosure1x1x3x1x1 : () -> Unit {
    override fun invoke() {}
}
