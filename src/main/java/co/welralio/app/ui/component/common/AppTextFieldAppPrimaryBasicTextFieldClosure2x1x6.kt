package co.welralio.app.ui.component.common

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager

/** The paste menu: pastes the clipboard's text into the field. */
internal class AppTextFieldAppPrimaryBasicTextFieldClosure2x1x6(
    private val context: Context,
    private val value: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val onPasteRequested: () -> Unit,
    private val clipboardManager: ClipboardManager,
    private val onValueChange: (String) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = { MenuItemLabel() },
            onClick = {
                val text = clipboardManager.getText()?.text
                if (!text.isNullOrEmpty()) {
                    value.value = text
                    onValueChange(text)
                }
                AppTextFieldTextFieldWithCustomToolBarClosure2x4x1x1(onPasteRequested, expanded)()
            }
        )
    }
}
