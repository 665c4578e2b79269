/*
 * Shows one device's geofences as a list of cards, each with an exit-alert and an enter-alert
 * checkbox, over a Scaffold whose Box stacks the list, a bottom area and a snackbar host.
 * FenceDeviceScreen passes the device and type to DevicesOptionViewModel, collects its uiState,
 * and hands that State to the closures that build the list, the bottom area and the snackbar.
 * CardFence seeds each card's two checkbox states from the matching geofence on state.deviceModel.
 * It passes both states, the UI state and the item to the checkbox callbacks, so a handler can
 * read or change either flag.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.geofence.GeoFenceResult
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.utils.app.ColorController

@Composable
fun FenceDeviceScreen(
    viewModel: DevicesOptionViewModel = viewModel(),
    deviceModel: DevicesData?,
    type: String
) {
    val context = LocalContext.current
    // Read as a State object rather than a value, so the closures below can read state.value
    // themselves when it changes.
    val state = viewModel.uiState.collectAsState()
    // Called from the composable body, so it runs on every recomposition of this screen, not only
    // on first display.
    viewModel.initializeViewModel(deviceModel, type)
    Scaffold(
        containerColor = Color.White,
        content = { innerPadding ->
            // Screen content
            Box(
                modifier = Modifier
                    .padding(innerPadding)
            ){
                // remember is keyed on the State object, which stays the same across
                // recompositions. The content closure is therefore built once, and it still sees
                // new data because it reads state.value itself.
                LazyColumn(
                    modifier = Modifier
                        .padding(vertical = 20.dp),
                    content = remember(state) { FenceDeviceScreenFenceDeviceScreenClosure1x1x1x1(state) }
                )

                // The bottom area exists only while there is at least one geofence; with an empty
                // list only the list and snackbar host are drawn.
                if (state.value.listGeoFenceDevice.isNotEmpty()){
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The bottom content gets the composition local that
                        // AppDirection.appDirectionLayoutProperty returns for "en", whatever the
                        // surrounding direction is.
                        CompositionLocalProvider(
                            AppDirection.appDirectionLayoutProperty(
                                "en"
                            ),
                            content = { FenceDeviceScreenFenceDeviceScreenClosure1x1x2x1(context, viewModel)() }
                        )
                    }
                }
                // Declared last in the Box, so the snackbar draws above the list and the bottom
                // area at the same bottom-center position.
                SnackbarHost(
                    viewModel.snackBarHostState,
                    Modifier.align(Alignment.BottomCenter),
                    { FenceDeviceScreenFenceDeviceScreenClosure1x1x3(state)(it) }
                )
            }
        },
    )
}

/**
 * Draws one geofence card: the shape icon tinted with the fence colour, the name, and two alert
 * checkboxes tied to that fence's flags on the device.
 */
@Composable
internal fun CardFence(itemData: GeoFenceResult,state: DevicesOptionUiState
) {
    // Finds the device geofence whose id matches this item and takes its enter flag. A null device
    // or list, no match, or a null flag all give false. Without a remember key this is computed
    // only when the card first enters composition.
    val isFirstChecked = remember{
        mutableStateOf(state.deviceModel?.geofences?.filter { it.id == itemData.id }?.getOrNull(0)?.enter == true)
    }
    // Same lookup as above, but for the exit flag; it feeds the outer-alert checkbox.
    val isSecondChecked = remember{
        mutableStateOf(state.deviceModel?.geofences?.filter { it.id == itemData.id  }?.getOrNull(0)?.exit == true)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A fence with both radius and center non-null gets the circle icon; any other
                    // fence, such as one with only a radius, gets the polygon icon.
                    Icon(
                        painter = painterResource(
                            id = if (itemData.radius != null && itemData.center != null
                            ) R.drawable.ic_baseline_trip_origin_24 else R.drawable.draw_polygon_icon
                        ), contentDescription = "",
                        modifier = Modifier.size(22.dp),
                        tint = Color(
                            ColorController.hexColorToIntColor("#" + (itemData.color ?: "000000"))
                        )
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(
                        text = itemData.name ?: "",
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Divider(thickness = 0.5.dp, color = Color.Gray)
                Spacer(modifier = Modifier.height(10.dp))
                Row (
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // The first checkbox on screen is the outer alert, bound to isSecondChecked,
                    // the exit flag.
                    AppSimpleCheckBox(
                        label = stringResource(id = R.string.outer_alert),
                        checkedState = isSecondChecked,
                        onCheckedChange = FenceDeviceScreenCardFenceClosure1x1x1x2x1(isSecondChecked,state,itemData,isFirstChecked)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The enter alert is bound to isFirstChecked. Its callback receives the other
                    // checkbox state as well, as the outer-alert callback does.
                    AppSimpleCheckBox(
                        label = stringResource(id = R.string.enter_alert),
                        checkedState = isFirstChecked,
                        onCheckedChange = FenceDeviceScreenCardFenceClosure1x1x1x2x2(isFirstChecked,state,itemData,isSecondChecked)
                ) }
            }
        }
    }
}
