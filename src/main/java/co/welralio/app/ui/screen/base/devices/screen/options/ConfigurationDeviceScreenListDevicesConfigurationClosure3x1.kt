package co.welralio.app.ui.screen.base.devices.screen.options

/** Maps each item index to itself. */
internal object ConfigurationDeviceScreenListDevicesConfigurationClosure3x1 : (Int) -> Any {
    /**
     * Returns the index unchanged, so index 3 maps to 3.
     */
    override fun invoke(index: Int): Any = index
}
