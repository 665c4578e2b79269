/*
 * Key function for list items that returns each index unchanged, so the key equals the position.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

object ShareDeviceScreenListMessagesClosure2x1 : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return index
    }
}
