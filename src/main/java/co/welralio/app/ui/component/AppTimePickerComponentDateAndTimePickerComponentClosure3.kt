/*
 * Callback that takes a string value and does nothing with it.
 */
package co.welralio.app.ui.component

internal object AppTimePickerComponentDateAndTimePickerComponentClosure3 : (String) -> Unit {
    override fun invoke(
        it: String
    ) {
    }
}
