/*
 * A callback that does nothing and ignores the String it receives.
 */
package co.welralio.app.ui.screen.communication.screen

internal object BottomSheetCommunicationsFilterBodyMessagesClosure1x2x1x2x1x2 : (String) -> Unit {
    override fun invoke(value: String) {}
}
