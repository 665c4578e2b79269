/*
 * Writes each string it receives into the price state, so edits are stored where the Confirm
 * button reads them.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.runtime.MutableState

internal class UserDetailScreenChangePriceClosure1x1x1x1x1x1x1x1(private val price: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        price.value = it
    }
}
