/*
 * A no-argument callback that does nothing when called.
 */
package co.welralio.app.ui.screen.communication.screen

internal object BottomSheetCommunicationsFilterBodyNotificationsClosure1x2x1x2x1x1 : () -> Unit {
    override fun invoke() {}
}
