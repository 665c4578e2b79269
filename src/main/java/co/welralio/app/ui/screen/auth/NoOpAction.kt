/*
 * Shared callback that does nothing, for places that require an action.
 */
package co.welralio.app.ui.screen.auth

internal data object NoOpAction : () -> Unit {
    override fun invoke() {
        //NO-OP
    }
}
