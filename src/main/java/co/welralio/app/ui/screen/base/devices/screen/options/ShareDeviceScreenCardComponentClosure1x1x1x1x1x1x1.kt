/*
 * Creates a click action that sets the delete-dialog flag to true, which any composable reading
 * that state picks up.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.MutableState

internal fun ShareDeviceScreenCardComponentClosure1x1x1x1x1x1x1(deletedDialog: MutableState<Boolean>): () -> Unit = {
    deletedDialog.value = true
}
