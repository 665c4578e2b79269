/*
 * Renders one row of a paged device-configuration list as a composable item lambda taking the item
 * scope and an index. For a loaded item it keeps a remembered list of expanded flags and a
 * remembered action built from that list and the index. It then passes the item, its
 * configurations, its flag and the action to ListDevicesConfigurations.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData

internal class ConfigurationDeviceScreenListDevicesConfigurationClosure3x2(
    private val lazyPagingItems: LazyPagingItems<DevicesConfigurationData>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        index: Int
    ) {
        // A null entry is an unloaded paging placeholder, so nothing is drawn for it.
        if (lazyPagingItems[index] != null) {
            // One expanded flag per item currently in the snapshot, all expanded at first
            val expanded = remember(lazyPagingItems) {
                lazyPagingItems.itemSnapshotList.map { true }.toMutableStateList()
            }

            val data = lazyPagingItems[index]!!
            val configurations = lazyPagingItems[index]!!.configurations
            // Keyed on the flag list and index, so recomposition reuses the same action object
            // until either changes.
            val toggleAction = remember(expanded, index) {
                ConfigurationDeviceScreenListDevicesConfigurationClosure3x2x1x1(expanded, index)
            }

            // Reading expanded[index] from the state list makes a change to that flag recompose
            // this item.
            ListDevicesConfigurations(
                data,
                configurations,
                expanded[index],
                toggleAction
            )
        }
    }
}
