/*
 * Callback that takes a string and ignores it entirely.
 */
package co.welralio.app.ui.component

internal object AppTimePickerComponentTimePickerComponentClosure3 : (String) -> Unit {
    override fun invoke(
        it: String
    ) {
    }
}
