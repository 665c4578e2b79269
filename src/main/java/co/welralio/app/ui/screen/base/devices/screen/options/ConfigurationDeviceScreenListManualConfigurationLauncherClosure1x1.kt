/*
 * Forwards any string it receives to viewModel.showSnackBar as the message, paired with the fixed
 * status "ok".
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class ConfigurationDeviceScreenListManualConfigurationLauncherClosure1x1(
    private val viewModel: DevicesOptionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.showSnackBar(status = "ok", message = it)
    }
}
