package co.welralio.app.ui.screen.communication.screen

import androidx.compose.runtime.Composable

import co.welralio.app.ui.screen.communication.CommunicationViewModel

internal class CommunicationsHeaderScreenCommunicationsHeaderScreenClosure1x3x1(
    private val viewModel: CommunicationViewModel,
    private val title: String,
    private val type: String,
    private val onBackPress: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBar(viewModel, title, type, onBackPress)
    }
}
