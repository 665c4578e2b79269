/*
 * Passes each received string to viewModel.showSnackBar as the message, always with status "ok",
 * whatever the text.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class ConfigurationDeviceScreenListManualConfigurationClosure2x21x3(
    private val viewModel: DevicesOptionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.showSnackBar(status = "ok", message = it)
    }
}
