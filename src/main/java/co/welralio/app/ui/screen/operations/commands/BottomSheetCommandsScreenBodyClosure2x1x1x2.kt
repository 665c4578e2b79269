package co.welralio.app.ui.screen.operations.commands

/** Closes the sheet and lists the commands the filter picks. */
internal class BottomSheetCommandsScreenBodyClosure2x1x1x2(private val viewModel: CommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toggleBottomSheet("")
        viewModel.getCustomFilteredCommands()
    }
}
