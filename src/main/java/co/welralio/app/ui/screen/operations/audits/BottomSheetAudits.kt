/*
 * Builds the audits filter bottom sheet: a scrollable form bound to AuditsUiState, with a row of
 * two buttons pinned over its bottom edge. The form fields read from and write to the holders on
 * the state object, so the view model can use the current filter values when a button is pressed.
 * The grey button calls clearFilterList, and the primary-coloured button calls toggleBottomSheet
 * with an empty string and then getCustomFilteredAudits, in that order.
 */
package co.welralio.app.ui.screen.operations.audits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.ui.screen.operations.FilterDateField
import co.welralio.app.ui.screen.operations.FilterSelectField
import co.welralio.app.ui.screen.operations.FilterTextField
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Entry point for the sheet: gives Body the whole available area, aligned to the top start.
 */
@Composable
fun BottomSheetAuditsScreen(
    viewModel: AuditsViewModel,
    uiState: AuditsUiState
) {
    val scope = rememberCoroutineScope()

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val halfScreenHeight = screenHeight / 2

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Body(model = viewModel,  state = uiState)
    }

}

/**
 * Emits the form Column and then a full-size Box into the caller's Box, so the second Box is drawn
 * over the form and anchors the buttons to the bottom centre.
 */
@Composable
private fun Body(
    model: AuditsViewModel, state: AuditsUiState
) {

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
    ) {

        LazyColumn {
            item {
                AuditsSummaryItem(state)
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {

           // The button row always uses the English layout direction
           CompositionLocalProvider(
               AppDirection.appDirectionLayoutProperty("en")
           ) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 25.dp, top = 0.dp, end = 25.dp, bottom = 10.dp)
    ) {

        // The weights 2f and 3f split the row's free width 2:3. For example, a 360dp-wide row
        // loses 50dp of side padding and the 5dp spacer, leaving 305dp, so the buttons are 122dp
        // and 183dp wide.
        Button(
            onClick = { firstButtonClick(model) },
            modifier = Modifier.weight(2f),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Gray
            ),
            content = { AuditsFirstButtonLabel() }
        )

        Spacer(modifier = Modifier.width(5.dp))

        Button(
            onClick = { secondButtonClick(model) },
            modifier = Modifier.weight(3f),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = appPrimaryLightColor
            ),
            content = { AuditsSecondButtonLabel() }
        )
    }
}
    }
}

/** The filter: the target searched for, the activity type and the dates. */
@Composable
private fun AuditsSummaryItem(state: AuditsUiState) {
    val context = LocalContext.current
    // The 80dp bottom padding keeps the last date field clear of the button row drawn over the
    // bottom of the sheet.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {
        // Each edit is written straight into state.querySearch, so the search text survives
        // recomposition and the view model can read it.
        FilterTextField(stringResource(R.string.search), state.querySearch.value) { state.querySearch.value = it }
        FilterSelectField(stringResource(R.string.activity_type), AppListDevices.auditsDevicesActivity(context), state.typeAudits)
        FilterDateField(stringResource(R.string.from_date), state.defaultFromDateText)
        FilterDateField(stringResource(R.string.to_date), state.defaultToDateText)
    }
}

/**
 * The label content comes from BottomSheetAuditsComposables.lambda1, with this button's RowScope
 * passed as the receiver.
 */
@Composable
private fun RowScope.AuditsFirstButtonLabel() = BottomSheetAuditsComposables.lambda1(this)

@Composable
private fun RowScope.AuditsSecondButtonLabel() = BottomSheetAuditsComposables.lambda2(this)

/**
 * Only resets the filter through the view model; unlike the second button, it neither toggles the
 * sheet nor starts a fetch.
 */
private fun firstButtonClick(model: AuditsViewModel) {
    model.clearFilterList()
}

/**
 * The sheet toggle runs before the filtered fetch, and the fetch takes its criteria from the state
 * fields that the form has been editing.
 */
private fun secondButtonClick(model: AuditsViewModel) {
    model.toggleBottomSheet("")
    model.getCustomFilteredAudits()
}
