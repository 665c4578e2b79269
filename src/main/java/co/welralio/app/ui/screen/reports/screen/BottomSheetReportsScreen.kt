package co.welralio.app.ui.screen.reports.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.DateAndTimePickerComponent
import co.welralio.app.ui.component.TimePickerComponent
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

@Composable
fun BottomSheetReportsScreen(
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
    pageType: String
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val halfScreenHeight = configuration.screenHeightDp.dp / 2

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        if(uiState.typeOfBottomSheet.value == "filter"){
            Filter(viewModel,uiState,pageType)
        }else if(uiState.typeOfBottomSheet.value == "options"){

        }
    }
}


@Composable
private fun Filter(
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
    pageType: String
) {
    val context = LocalContext.current

    LazyColumn {
        item {
            filterItem(pageType, uiState, viewModel)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        CompositionLocalProvider(
            AppDirection.appDirectionLayoutProperty("en")
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                val elevation = ButtonDefaults.elevation(defaultElevation =4.dp)
                 Button(
                    modifier = Modifier
                        .weight(2f),
                     elevation =  elevation,
                     colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                    onClick = {
                        filterOneClick(viewModel)
                    },
                ) {

                }
                Spacer(modifier = Modifier.width(5.dp))
                val elevation1 = ButtonDefaults.elevation(defaultElevation =4.dp)
                Button(
                    modifier = Modifier
                        .weight(3f),
                    elevation = elevation1,
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                    onClick = {
                      filterTwoClick(uiState,viewModel,context,pageType)
                    },
                ) {

                }
            }
        }
    }

}


@Composable
private fun StartTimeSelected(uiState: ReportsUiState,
                      viewModel: ReportsViewModel,
                      type: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                if (type ==
                    ScreenDestination.SpeedsScreen.route) {
                    R.string.date
                } else {
                    R.string.start
                }
            ),
            color = Color.Gray,
            style = MaterialTheme.typography.titleSmall
        )
        Box(modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(5.dp))) {
            if(type == ScreenDestination.SpeedsScreen.route){
                TimePickerComponent(uiState.defaultFromDateText,
                    backgroundColor = Color(0xFFEEEEEE),
                    contentTextColor = Color.Gray,
                    onchangeDate = {
                        uiState.defaultFromDateText.value = it
                    })
            }else {
                DateAndTimePickerComponent(
                    textDate = uiState.defaultFromDateText.value,
                    IconColor = Color.Gray,
                    contentTextColor = Color.Gray,
                    backgroundColor = Color(0xFFEEEEEE),
                    labelColor = Color.Gray,
                    label = stringResource(
                        if (type == ScreenDestination.SpeedsScreen.route) {
                            R.string.date
                        } else {
                            R.string.from_date
                        }
                    ),
                    onchangeDate = {
                        uiState.defaultFromDateText.value = it
                    }
                )
            }
        }
    }
}

@Composable
private fun EndTimeSelected(uiState: ReportsUiState,
                    viewModel: ReportsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.end),
            color = Color.Gray,
            style = MaterialTheme.typography.titleSmall
        )

        Box(modifier = Modifier
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(5.dp))) {
            DateAndTimePickerComponent(
                textDate = uiState.defaultToDateText.value,
                IconColor = Color.Gray,
                contentTextColor = Color.Gray,
                backgroundColor = Color(0xFFEEEEEE),
                labelColor = Color.Gray,
                label = stringResource(R.string.to_date),
                onchangeDate = {
                    uiState.defaultToDateText.value = it
                }
            )
        }
    }
}
