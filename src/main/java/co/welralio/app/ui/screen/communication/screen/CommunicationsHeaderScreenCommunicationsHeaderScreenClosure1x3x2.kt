package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel

internal class CommunicationsHeaderScreenCommunicationsHeaderScreenClosure1x3x2(
    private val viewModel: CommunicationViewModel,
    private val type: String,
    private val uiState: State<CommunicationUiState>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Box(modifier = Modifier.padding(padding)) {
            if (type == ScreenDestination.NotificationsScreen.route) {
                NotificationsScreen(viewModel, uiState.value)
            } else {
                MessagesScreen(viewModel, uiState.value)
            }
        }
    }
}
