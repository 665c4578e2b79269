/*
 * Callback that calls retry on the paging items, which re-runs loads that failed, and keeps no
 * state of its own.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData

internal class ConfigurationDeviceScreenErrorClosure1x1(
  private val lazyPagingItems: LazyPagingItems<DevicesConfigurationData>
) : () -> Unit {
  override fun invoke() {
    lazyPagingItems.retry()
  }
}
