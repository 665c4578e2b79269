package co.welralio.app.ui.screen.base.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.screen.base.history.HistoryApiStatus
import co.welralio.app.ui.screen.base.history.HistoryScreenUiState
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Composable
internal fun ResultSearchManagement(model: HistoryScreenViewModel, state: HistoryScreenUiState){

    val outerScope = rememberCoroutineScope()

    var isListExpanded by remember { mutableStateOf(false) }
    var selectedIndex: Int by remember { mutableStateOf(-1) }

    Column(
        modifier = Modifier
            .padding(horizontal = 1.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Box(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .clickable {
                            resultSearchClickAction(model)
                        }
                        .clip(RoundedCornerShape(5.dp))
                        .background(color = Color(0xFF868E96))
                        .padding(4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.clear),
                            color = Color.White,
                            style = MaterialTheme.typography.bodyLarge
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "contentDescription",
                            tint = Color.White
                        )
                    }
                }

            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The status view is only shown while there are no coordinates to list
        if (state.devicesHistoryResult == null || state.devicesHistoryResult!!.coordinates.isEmpty()) when (val aiStatus = model.historyApiStatus) {
            is HistoryApiStatus.EmptyList -> {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(stringResource(R.string.empty_list),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodyMedium)
                }
            }

            is HistoryApiStatus.LoadingGroupOfDeviceApi -> {
                isListExpanded = false
                selectedIndex = -1
                if ((model.historyApiStatus as HistoryApiStatus.LoadingGroupOfDeviceApi).idLoading == "deviceHistory") {
                    Box(
                        Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = appPrimaryLightColor,
                            modifier = Modifier
                                .padding(6.dp)
                                .size(25.dp)
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(stringResource(R.string.empty_list),
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            else -> {}
        }
    }
}

// The "clear" button: empties the form, the route and the map.
private fun resultSearchClickAction(model: HistoryScreenViewModel) {
    model.clearData()
}
