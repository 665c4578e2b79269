/*
 * Toggle handler for one list row that stores the inverse of the reported expanded flag at its
 * fixed index.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ConfigurationDeviceScreenListDevicesConfigurationClosure3x2x1x1(
    private val collapsedState: SnapshotStateList<Boolean>,
    private val index: Int
) : (Boolean, String, String) -> Unit {
    override fun invoke(expanded: Boolean, name: String, id: String) {
        // Expanded true stores false; name and id are ignored.
        collapsedState[index] = !expanded
    }
}
