package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.DateAndTimePickerComponent
import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel

@Composable
internal fun EndTimeSelected(
    state: HistoryScreenUiState,
    model: HistoryScreenViewModel
) {
    val toDate by remember {
        mutableStateOf(state.toDate)
    }
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .clip(RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            DateAndTimePickerComponent(
                value = state.toDate,
                outlinedTextField = Color.Gray,
                placeHolderColor = Color.Gray,
                backgroundColor = Color(0xFFEEEEEE),
                placeholder = stringResource(R.string.to_date)
            ) {
                model.fillToDate(it)
            }
        }
    }
}
