/*
 * Lazy list item that shows the screen's top bar, titled with the send_command_device_formatter
 * string filled with the device name.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData

internal class CommandDeviceScreenCommandDeviceScreenClosure4x1x1x1(
    private val deviceModel: DevicesData?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When deviceModel or its name is null, toString() gives the text "null", and that text
        // goes into the title.
        TopBar(title = stringResource(id = R.string.send_command_device_formatter, deviceModel?.name.toString()))
    }
}
