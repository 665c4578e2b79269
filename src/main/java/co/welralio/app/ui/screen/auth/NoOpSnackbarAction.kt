/*
 * Snackbar action callback that intentionally does nothing when triggered.
 */
package co.welralio.app.ui.screen.auth

internal data object NoOpSnackbarAction : () -> Unit {
    override fun invoke() {
        //NO-OP
    }
}
