package co.welralio.app.ui.screen.reports.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.local.AppListReports
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.data.model.reports.stops.StopsResult
import co.welralio.app.data.model.reports.trips.TripsSegments
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.utils.calender.CalendarController
import kotlinx.coroutines.launch

/** A trip of the trips report: its start, end and distance; a click shows its route on the map sheet. */
@Composable
internal fun TripsCardComponent(viewModel: ReportsViewModel, data: TripsSegments) {
    val scope = rememberCoroutineScope()
    ReportCard(onClick = { scope.launch { ReportsComponentTripsCardComponentClosure1x1x5x1x1(viewModel, data)(this) } }) {
        Text(
            text = stringResource(R.string.start) + ": " + CalendarController.gregorianToPersian(data.from ?: "", true),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.end) + ": " + CalendarController.gregorianToPersian(data.to ?: "", true),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.covered_distance) + ": " + "%.2f".format(data.distance ?: 0.0) + " " +
                viewModel.uiState.value.distanceUnit.value,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** A stop of the stops report: park or stop, its start, end and minutes; a click shows it on the map sheet. */
@Composable
internal fun StopsCardComponent(viewModel: ReportsViewModel, data: StopsResult) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    ReportCard(onClick = { scope.launch { ReportsComponentStopsCardComponentClosure1x1x5x1x1(viewModel, data)(this) } }) {
        Text(
            text = AppListReports.stopsType(context)[data.type] ?: (data.type ?: ""),
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = stringResource(R.string.start) + ": " + CalendarController.gregorianToPersian(data.from ?: "", true),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.end) + ": " + CalendarController.gregorianToPersian(data.to ?: "", true),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.display_stoped_per_minutes) + ": " + (data.duration ?: 0),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** A position of the routing details: device, time, speed and type; a click shows the point on the map sheet. */
@Composable
internal fun CardDetailsRouting(viewModel: ReportsViewModel, item: DetailsRoutingData) {
    val scope = rememberCoroutineScope()
    ReportCard(onClick = ReportsComponentCardDetailsRoutingClosure1x1x1x1x1(scope, viewModel, item)) {
        Text(text = item.device?.name ?: "", style = MaterialTheme.typography.titleSmall)
        Text(
            text = stringResource(R.string.date) + ": " + CalendarController.gregorianToPersian(item.fixedAt ?: "", true),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = stringResource(R.string.speed) + ": " + (item.speed ?: 0.0).toInt() + " " + stringResource(R.string.kmPerHour),
            style = MaterialTheme.typography.bodyMedium
        )
        Text(text = (item.type ?: "").uppercase(), style = MaterialTheme.typography.bodySmall, color = Color.Gray)
    }
}

@Composable
private fun ReportCard(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFEEEEEE))
            .clickable { onClick() }
            .padding(12.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) { content() }
    }
}

/** The snack bar of the reports' sheets: the status and message of the last answer. */
@Composable
internal fun BottomSheetSnackbar(state: ReportsUiState) {
    AppSnackBarTertiaryResponseMessageTypeThree(
        status = state.status,
        message = state.message,
        onDismiss = { },
    )
}

/** The loading indicator of the reports while their request runs. */
@Composable
internal fun EmptyLoadingInBlackDialogueSpeedsScreen() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator()
    }
}

/** The text shown when a report has nothing to list. */
@Composable
internal fun EmptyReport() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.no_data), color = Color.Gray)
    }
}
