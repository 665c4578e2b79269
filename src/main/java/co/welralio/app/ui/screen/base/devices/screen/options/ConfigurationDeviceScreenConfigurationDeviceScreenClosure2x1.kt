/*
 * Fills a lazy list with two items for one device: a top bar titled with the manual-configuration
 * string, then the manual configuration list, which gets the device and view model.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class ConfigurationDeviceScreenConfigurationDeviceScreenClosure2x1(
  private val uiState: State<DevicesOptionUiState>,
  private val deviceModel: DevicesData,
  private val viewModel: DevicesOptionViewModel
) : (LazyListScope) -> Unit {
  override fun invoke(lazyColumn: LazyListScope) {
    lazyColumn.item {
      // Reading uiState.value inside the item recomposes the bar whenever the state changes.
      TopBar(
        stringResource(R.string.device_configuration_manual),
        true,
        uiState.value
      )
    }
    // Items are shown in call order, so the bar stays above the list.
    lazyColumn.item { ListManualConfiguration(deviceModel, viewModel) }
  }
}
