package co.welralio.app.ui.screen.operations.commands

/** Clears the filter. */
internal class BottomSheetCommandsScreenBodyClosure2x1x1x1(private val viewModel: CommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearFilterList()
    }
}
