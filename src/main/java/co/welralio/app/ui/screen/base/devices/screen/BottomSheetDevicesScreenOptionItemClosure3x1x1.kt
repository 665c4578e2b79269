/*
 * Adapts DevicesFragmentViewModel.onUpdateNotificationSettings to a two-argument function value,
 * forwarding the id and the map of setting names to flags unchanged.
 */
package co.welralio.app.ui.screen.base.devices.screen

import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

internal class BottomSheetDevicesScreenOptionItemClosure3x1x1(
    private val receiver: DevicesFragmentViewModel
) : (Int, Map<String, Boolean>) -> Unit {
    override fun invoke(id: Int, settings: Map<String, Boolean>) {
        receiver.onUpdateNotificationSettings(id, settings)
    }
}
