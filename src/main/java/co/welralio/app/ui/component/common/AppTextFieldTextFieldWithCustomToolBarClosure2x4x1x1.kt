package co.welralio.app.ui.component.common

import androidx.compose.runtime.MutableState

/**
 * Collapses the toolbar and then runs the paste action.
 */
internal class AppTextFieldTextFieldWithCustomToolBarClosure2x4x1x1 internal constructor(
    private val onPasteRequested: () -> Unit,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Collapsing first keeps the toolbar closed even if the paste action throws.
        expandedState.value = false
        onPasteRequested()
    }
}
