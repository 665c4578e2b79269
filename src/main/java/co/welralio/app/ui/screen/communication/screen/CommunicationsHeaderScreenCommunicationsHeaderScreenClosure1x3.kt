/*
 * Composable lambda object that lays out the communications header screen as a white Scaffold. Its
 * top bar and body are built by two further lambda objects that share the same view model and
 * screen type.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel

internal class CommunicationsHeaderScreenCommunicationsHeaderScreenClosure1x3(
    private val viewModel: CommunicationViewModel,
    private val title: String,
    private val type: String,
    private val onBackPress: () -> Unit,
    private val uiState: State<CommunicationUiState>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Within content, it names the padding this inner Scaffold supplies, shadowing invoke's
        // parameter, so the body lambda is inset below the top bar.
        Scaffold(
            topBar = { CommunicationsHeaderScreenCommunicationsHeaderScreenClosure1x3x1(viewModel, title, type, onBackPress)() },
            containerColor = Color.White,
            content = { CommunicationsHeaderScreenCommunicationsHeaderScreenClosure1x3x2(viewModel, type, uiState)(it) }
        )
    }
}
