/*
 * A shared singleton that fills any () -> Unit slot, so every use reuses one instance.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

// Action that does nothing
internal object SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x1x1x1x1x1x1 : () -> Unit {
    override fun invoke() = Unit
}
