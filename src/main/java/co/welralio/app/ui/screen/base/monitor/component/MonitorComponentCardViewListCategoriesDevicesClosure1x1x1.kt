/*
 * Callback that writes false into the captured edit flag, so every Compose reader of that state
 * recomposes.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.runtime.MutableState

internal class MonitorComponentCardViewListCategoriesDevicesClosure1x1x1(private val editState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        editState.value = false
    }
}
