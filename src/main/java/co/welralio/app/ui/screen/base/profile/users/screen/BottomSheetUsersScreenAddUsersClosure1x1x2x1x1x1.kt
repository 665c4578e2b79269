/*
 * Writes each received string to the Android info log and changes no state.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import android.util.Log

internal object BottomSheetUsersScreenAddUsersClosure1x1x2x1x1x1 : (String) -> Unit {
    override fun invoke(value: String) {
        Log.i("AKSHDASJKDASFF", value)
    }
}
