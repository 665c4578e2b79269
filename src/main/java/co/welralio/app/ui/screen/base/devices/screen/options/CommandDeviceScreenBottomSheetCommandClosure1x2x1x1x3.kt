/*
 * Composable row content that shows the command button label in white body-large text. The row
 * scope argument is unused, and the label is read from the ui state's commandButtonText on each
 * composition.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class CommandDeviceScreenBottomSheetCommandClosure1x2x1x1x3(
    private val uiState: DevicesOptionUiState,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // An empty label falls back to the specify_order string resource, so the button shows that
        // text until a label is set.
        Text(
            text = uiState.commandButtonText.value.ifEmpty { stringResource(id = R.string.specify_order) },
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
