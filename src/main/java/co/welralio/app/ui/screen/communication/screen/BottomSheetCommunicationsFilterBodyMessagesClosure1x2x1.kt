package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.welralio.app.R
import co.welralio.app.ui.component.TimePickerComponent
import co.welralio.app.ui.screen.communication.CommunicationUiState

/** The messages filter: from date, to date. */
internal class BottomSheetCommunicationsFilterBodyMessagesClosure1x2x1(
    private val uiState: CommunicationUiState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp)) {
            Text(text = stringResource(R.string.from_date), color = Color.DarkGray)
            TimePickerComponent(
                text = uiState.defaultFromDateText,
                textColor = Color.DarkGray,
                onValueChange = BottomSheetCommunicationsFilterBodyMessagesClosure1x2x1x3x1x1,
            )
            Text(text = stringResource(R.string.to_date), color = Color.DarkGray)
            TimePickerComponent(
                text = uiState.defaultToDateText,
                textColor = Color.DarkGray,
                onValueChange = BottomSheetCommunicationsFilterBodyMessagesClosure1x2x1x4x1x1,
            )
        }
    }
}
