/*
 * Ignores the string it receives and calls closeClick, so a no-argument callback fits where a
 * one-string callback is expected.
 */
package co.welralio.app.ui.screen.base.devices.screen

internal class DevicesComponentOpenDialogWidgetClosure1x2x1(
    private val closeClick: () -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        closeClick()
    }
}
