/*
 * Shared callback whose invoke does nothing, usable wherever a no-argument action is required.
 */
package co.welralio.app.ui.screen.base.profile.screen

internal object ProfileComponentOutlinedTextFieldAccountingClosure : () -> Unit {
    override fun invoke() {
    }
}
