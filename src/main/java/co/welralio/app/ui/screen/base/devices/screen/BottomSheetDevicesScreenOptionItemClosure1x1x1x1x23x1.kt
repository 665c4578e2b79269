/*
 * Sets the captured Boolean Compose state to true on every invocation; repeated calls leave it
 * true.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.runtime.MutableState

internal class BottomSheetDevicesScreenOptionItemClosure1x1x1x1x23x1(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
