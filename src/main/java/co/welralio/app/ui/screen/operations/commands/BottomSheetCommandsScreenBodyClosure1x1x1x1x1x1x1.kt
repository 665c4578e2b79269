/*
 * Callback of type (String) -> Unit that writes each received string into uiState.imeiSearch.
 */
package co.welralio.app.ui.screen.operations.commands

internal class BottomSheetCommandsScreenBodyClosure1x1x1x1x1x1x1(
    private val uiState: CommandsUiState
) : (String) -> Unit {
    override fun invoke(it: String) {
        uiState.imeiSearch.value = it
    }
}
