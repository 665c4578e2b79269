package co.welralio.app.ui.screen.base.devices.screen.options


/**
 * A shared instance of a callback that does nothing when it is invoked.
 */
internal object FenceDeviceScreenFenceDeviceScreenClosure1x1x3x1 : () -> Unit {
    override fun invoke() {}
}
