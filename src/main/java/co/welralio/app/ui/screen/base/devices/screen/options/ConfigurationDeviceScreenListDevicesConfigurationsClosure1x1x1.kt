/*
 * Forwards a click to onItemClick with the captured collapsed flag and two empty strings.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

internal class ConfigurationDeviceScreenListDevicesConfigurationsClosure1x1x1(
    private val onItemClick: (Boolean, String, String) -> Unit,
    private val collapsed: Boolean,
) : () -> Unit {
    override fun invoke() {
        onItemClick(collapsed, "", "")
    }
}
