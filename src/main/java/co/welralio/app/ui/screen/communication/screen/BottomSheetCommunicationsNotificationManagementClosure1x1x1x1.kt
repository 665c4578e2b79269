package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.component.common.AppSwitchButtonPrimary
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import co.welralio.app.utils.json.JsonConverter

/** One push-notification type: its label and a switch (kept in the view model until the settings are sent). */
internal class BottomSheetCommunicationsNotificationManagementClosure1x1x1x1(
    private val label: String,
    private val uiState: CommunicationUiState,
    private val key: String,
    private val viewModel: CommunicationViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val checked = remember(uiState.notificationsModel) {
            mutableStateOf(uiState.notificationsModel?.let { JsonConverter.objToJson(it).asJsonObject[key]?.asBoolean } ?: false)
        }
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
            AppSwitchButtonPrimary(checked.value) {
                viewModel.tempUpdateNotifications(key, it)
                checked.value = it
            }
        }
    }
}
