/*
 * Shows the monitoring map screen: an osmdroid map with overlay control buttons, a hidden
 * bottom-sheet scaffold, a modal bottom sheet and alert dialogs, all driven by one
 * MonitorScreenViewMode and its MonitorScreenUiState. MonitorScreen collects the UI state and
 * passes the view model, the state and the changeScreen navigation callback down to every
 * sub-composable. The map's onLoad hands the map view and controller to the view model through
 * initializeData, and the control buttons appear only after that controller exists. Dialog
 * visibility comes from MutableState flags in the UI state, plus one global flag on MyApplication
 * that the expiration dialog clears after any click.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.welralio.app.MyApplication
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.component.osm.mapview.AppMapView
import co.welralio.app.ui.screen.base.monitor.component.MonitorBottomSheetScaffold
import co.welralio.app.ui.screen.base.monitor.component.MonitorDoubleButtonMapControllerComponent
import co.welralio.app.ui.screen.base.monitor.component.MonitorListDevicesSearchableComponent
import co.welralio.app.ui.screen.base.monitor.component.MonitorSearchMapComponent
import co.welralio.app.ui.screen.base.monitor.component.MonitorSingleButtonMapControllerComponent
import co.welralio.app.ui.theme.appInfoDialogColor
import co.welralio.app.ui.theme.red700
import kotlinx.coroutines.launch
import org.osmdroid.api.IMapController
import org.osmdroid.views.overlay.Polygon

/**
 * Entry composable for the monitor screen; the view model comes from Hilt unless a caller passes
 * one, and changeScreen receives a String that the child components use to navigate.
 */
@Composable
fun MonitorScreen(
    mode : MonitorScreenViewMode = hiltViewModel(),
    changeScreen : (String) -> Unit
) {
    // The State object itself is kept as well as its delegated value, so the snackbar lambda below
    // can be handed the live State rather than a value captured in one composition.
    val uiStateDelegate = mode.uiState.collectAsState()
    val uiState by uiStateDelegate
    // Registered before the scaffold so that back presses are intercepted while the scaffold's
    // sheet is expanded.
    MonitorBackPressHandle(mode, uiState)

    // The scaffold state belongs to the view model, so it survives recomposition and is the same
    // object that MonitorBackPressHandle checks.
    val bottomSheetScaffoldState = mode.bottomSheetScaffoldState

    // A peek height of 0 and an empty drag handle mean that no part of the sheet shows and no
    // handle is drawn while it is collapsed. Dialogs are composed after the scaffold, so they are
    // drawn above it.
    BottomSheetScaffold(
        sheetContent = {
            MonitorBottomSheetScaffold(mode, uiState, changeScreen)
        },
        scaffoldState =  bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        sheetShape = BottomSheetDefaults.HiddenShape,
        sheetTonalElevation = 15.dp,
        sheetShadowElevation = 15.dp,
        sheetDragHandle = {},
        snackbarHost = {
            SnackbarHost(
                hostState = mode.snackBarHostState,
                snackbar = { MonitorScreenMonitorScreenClosure2x1(uiStateDelegate)(it) }
            )
        },
        content = {
            MonitorMainScreen(
                mode,
                uiState,
                changeScreen
            )
        }
    )
    // Dialogs
    MonitorDialogManagement(mode, uiState, changeScreen)
}


/**
 * MonitorScreen : Dialog Management
 * */
@Composable
private fun MonitorDialogManagement(mode: MonitorScreenViewMode, state: MonitorScreenUiState, changeScreen : (String) -> Unit) {
    // Both the per-screen flag and the global MyApplication flag must be true. The global flag is
    // set to false after any button press, so the dialog stays closed on later recompositions, and
    // on other screens that read that flag.
    if (state.showExpirationTimeDialog.value && MyApplication.showExpirationTimeDialog) {
        // Written during composition, before the empty-location check further down reads the same
        // flag, so that dialog is never shown in the same pass as this one.
        state.showEmptyLocationDevice.value = false

        val context = LocalContext.current
        val title = stringResource(id = R.string.device_expire_alert)
        val okText = stringResource(id = R.string.renew)
        val errorIcon = Icons.Rounded.Warning
        val contentTintColor = Color.White

        CustomArcShapeDialog(
            title = title,
            "",
            titleButton = okText,
            colorBackgroundIcon = red700,
            icon = errorIcon,
            iconColor = contentTintColor,
            type = "question",
            onClick = {
                if(it == "yes") {
                    // On "yes" the per-screen flag stays true. The dialog closes only because the
                    // global flag is cleared just after this call, and only once a recomposition
                    // re-evaluates the condition.
                    mode.paymentsRenew(context)
                } else {
                    state.showExpirationTimeDialog.value = false
                }
                MyApplication.showExpirationTimeDialog = false
            }
        )

        // The loading spinner exists only inside the expiration branch, so isLoading has no
        // visible effect here unless the expiration dialog is showing.
        if(state.isLoading.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }

    // An information dialog. Any click, whether "yes" or not, only clears its flag, because the
    // "yes" branch is empty.
    if (state.showEmptyLocationDevice.value) {
        val title = stringResource(id = R.string.empty_location_alert)
        val okText = stringResource(id = R.string.ok)
        val icon = Icons.Rounded.Info
        val contentTintColor = Color.White

        CustomArcShapeDialog(
            title = title,
            "",
            titleButton = okText,
            colorBackgroundIcon = appInfoDialogColor,
            icon = icon,
            iconColor = contentTintColor,
            type = "simple",
            height = 260.dp,
            onClick = { event ->
                if (event == "yes") {
                }
                state.showEmptyLocationDevice.value = false
            }
        )
    }

    // DisposableEffect to log lifecycle events
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes, the observer is registered again on the
    // new owner and the old effect is disposed.
    DisposableEffect(lifecycleOwner) {
        // Lifecycle observer that logs each event
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Every Lifecycle.Event constant has its own branch, and each branch only writes a
                // log line. Nothing else on the screen reacts to these events.
                Lifecycle.Event.ON_START -> Log.i("____COMPOSE_TAG", "ON_START")
                Lifecycle.Event.ON_STOP -> Log.i("____COMPOSE_TAG", "ON_STOP")
                Lifecycle.Event.ON_ANY -> Log.i("____COMPOSE_TAG", "ON_ANY")
                Lifecycle.Event.ON_DESTROY -> Log.i("____COMPOSE_TAG", "ON_DESTROY")
                Lifecycle.Event.ON_PAUSE -> Log.i("____COMPOSE_TAG", "ON_PAUSE")
                Lifecycle.Event.ON_RESUME -> Log.i("____COMPOSE_TAG", "ON_RESUME")
                Lifecycle.Event.ON_CREATE -> Log.i("____COMPOSE_TAG", "ON_CREATE")
            }
        }

        // Add the observer to lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // As the last expression of the effect block, this value becomes the effect's dispose
        // result. It receives the same owner and observer that were registered above.
        MonitorScreenMonitorDialogManagementInvokeInlinedOnDisposeClosure4x1(lifecycleOwner, observer)
    }
}



/**
 * MonitorScreen : Main Screen
 * */
@Composable
private fun MonitorMainScreen(mode : MonitorScreenViewMode, state: MonitorScreenUiState, changeScreen : (String) -> Unit) {
    // Outer full-size box with a white column whose inner Box stacks the map, its controls and the
    // modal sheet on top of one another.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Box() {
                MonitorMapScreen(mode, state, changeScreen)

                // Modal Bottom Sheet
                MonitorModalBottomSheet(mode, state)
            }
        }
    }
}

/**
 * The sheet state is remembered outside the visibility check, so it persists while the sheet is
 * toggled. skipPartiallyExpanded makes the sheet either fully open or hidden.
 */
@Composable
private fun MonitorModalBottomSheet(mode : MonitorScreenViewMode, state: MonitorScreenUiState) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissing the sheet by swiping or tapping outside clears the barrier data, then removes the
    // map overlays, then calls toggleModalBottomSheet with null, in that order.
    if (state.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                mode.clearBarrierData()
                mode.removeAllMapOverly()
                mode.toggleModalBottomSheet(null)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
        ) {

            val maxHeight = LocalConfiguration.current.screenHeightDp.dp / 2

            Box(
                modifier = Modifier.wrapContentHeight()
            ) {
                // Fully qualified because this private function has the same name; an unqualified
                // call would resolve to this function and recurse.
                co.welralio.app.ui.screen.base.monitor.component.MonitorModalBottomSheet(mode, state)

                // SnackBar Message
                SnackbarHost(
                    hostState = mode.snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = { MonitorScreenMonitorModalBottomSheetClosure2x1x1(state)(it) }
                )
            }
        }
    }
}


/**
 * The map controller is kept in remembered state, so assigning it in onLoad triggers a
 * recomposition in which MapController, which only draws when the controller is non-null, shows
 * the control buttons.
 */
@Composable
private fun MonitorMapScreen(mode : MonitorScreenViewMode, state: MonitorScreenUiState, changeScreen : (String) -> Unit) {
    val context = LocalContext.current
    var mapController by remember { mutableStateOf<IMapController?>(null) }
    val mapPolygon = Polygon()

    Box {
        val scope = rememberCoroutineScope()
        // onDispose resets both initialization flags on the view model and cancels its job
        // whenever the map view leaves the composition.
        AppMapView(
            mapName = state.mapName,
            locationCallback = state.locationCallback,
            fusedLocationClient = state.fusedLocationClient,
            locationRequiredAndPermissionsGranted = state.locationRequiredAndPermissionsGranted.value,
            onDispose = {
                mode.initialized = false
                mode.initializedBoundingBox = false
                mode.cancelJob()
            },
            onLoad = { mapView ->
                mapView.setTilesScaledToDpi(false)
                mapController = mapView.controller
                mode.initializeData(
                    mapView,
                    mapController,
                    mapPolygon,
                    "",
                    context.resources,
                    context.resources.getDrawable(R.drawable.car_marker, null),
                    context,
                    scope
                )
            }
        )
    }

    // MapController
    MapController(mode, state, mapController, changeScreen)
}

/**
 * Draws nothing until the map has produced a controller. It then lays out a top-left column of
 * search, control buttons and device list, plus a bottom-end column of location buttons, all over
 * the map.
 */
@Composable
private fun MapController(
    mode: MonitorScreenViewMode,
    state: MonitorScreenUiState,
    controller: IMapController?,
    changeScreen: (String) -> Unit
) {
    if (controller != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Search Bar
                MonitorSearchMapComponent(
                    mode,
                    state,
                    changeScreen
                )

                // Map Control Buttons
                CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                    // Controls in this row are laid out under the composition local that
                    // AppDirection returns for "en", whatever the surrounding layout direction is.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each button gets an action code together with its label. The component
                        // receives the same mode, state and controller, so the code is what tells
                        // the buttons apart: 100 refresh, 0 layers, 2 and 22 zoom, 3 all, 444
                        // geofence.
                        Column(
                            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                        ) {
                            // Reload
                            MonitorSingleButtonMapControllerComponent(
                                mapController = controller,
                                painter = painterResource(id = R.drawable.ic_baseline_refresh_24),
                                mode = mode,
                                state = state,
                                action = 100,
                                word = stringResource(R.string.refresh)
                            )

                            // Type Control
                            MonitorSingleButtonMapControllerComponent(
                                mapController = controller,
                                painter = painterResource(id = R.drawable.ic_baseline_map_24),
                                mode = mode,
                                state = state,
                                action = 0,
                                word = stringResource(R.string.layers)
                            )


                            // Zoom In / Zoom Out
                            MonitorDoubleButtonMapControllerComponent(
                                mapController = controller,
                                painter1 = painterResource(id = R.drawable.ic_baseline_add_24),
                                painter2 = painterResource(id = R.drawable.ic_baseline_remove_24),
                                mode = mode,
                                state = state,
                                action1 = 2,
                                action2 = 22,
                                word1 = stringResource(R.string.zoom_in),
                                word2 = stringResource(R.string.zoom_out)
                            )



                            // Show All
                            MonitorSingleButtonMapControllerComponent(
                                mapController = controller,
                                painter = painterResource(id = R.drawable.bimappin),
                                mode = mode,
                                state = state,
                                action = 3,
                                word = stringResource(R.string.all)
                            )

                            // Refresh
                            MonitorSingleButtonMapControllerComponent(
                                mapController = controller,
                                painter = painterResource(id = R.drawable.bimappin),
                                mode = mode,
                                state = state,
                                action = 444,
                                canExpand = true,
                                word = stringResource(R.string.geofence)
                            )

                            // Geo Fence
                            if (state.showFenceIcon.value) {
                                // The polygon (action 4) and circle (action 44) pair is composed
                                // only while showFenceIcon is true, so toggling that flag adds or
                                // removes both buttons at once.
                                MonitorDoubleButtonMapControllerComponent(
                                    mapController = controller,
                                    painter1 = painterResource(id = R.drawable.draw_polygon_icon),
                                    painter2 = painterResource(id = R.drawable.ic_baseline_trip_origin_24),
                                    mode = mode,
                                    state = state,
                                    action1 = 4,
                                    action2 = 44,
                                    word1 = stringResource(R.string.polygon),
                                    word2 = stringResource(R.string.circle)
                                )
                            }

                        }

                        // Devices List
                        MonitorListDevicesSearchableComponent(
                            mode,
                            state
                        )
                    }
                }
            }

            // Bottom Buttons
            CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                // Aligned to the bottom end of the full-size Box created when the controller
                // became non-null, again under the "en" composition local.
                Box(
                    modifier = Modifier
                        .align(
                            Alignment.BottomEnd,
                        )
                        .padding(vertical = 5.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // Action 5 is labelled location and action 55 is labelled my location.
                        // Both are aligned to the end and shown with subtitles instead of word
                        // labels.
                        MonitorSingleButtonMapControllerComponent(
                            mapController = controller,
                            painter = painterResource(id = R.drawable.ic_baseline_location_on_24),
                            mode = mode,
                            state = state,
                            action = 5,
                            alignEnd = true,
                            withSubTitle = stringResource(R.string.location)
                        )

                        MonitorSingleButtonMapControllerComponent(
                            mapController = controller,
                            painter = painterResource(id = R.drawable.ic_baseline_my_location_24),
                            mode = mode,
                            state = state,
                            action = 55,
                            alignEnd = true,
                            withSubTitle = stringResource(R.string.my_location)
                        )
                    }
                }
            }
        }
    }
}


/**
 * The back handler is enabled only while the scaffold's sheet is currently Expanded. Otherwise
 * back presses pass on to the next handler. The work runs in a coroutine scope tied to this
 * composition, so it is cancelled if the screen leaves.
 */
@Composable
fun MonitorBackPressHandle(viewModel: MonitorScreenViewMode, uiState: MonitorScreenUiState) {
    val scope = rememberCoroutineScope()

    BackHandler(viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded) {
        scope.launch(block = MonitorScreenMonitorBackPressHandleClosure1x1(viewModel))
    }
}
