/*
 * Shows one device's live position on an osmdroid map, with floating map controls and a bottom
 * sheet for picking the map layer. The activity reads the device id and sets the view model's page
 * type. It then collects the view model's UI state, so every new emission recomposes the whole
 * tree. Map setup hands the view model the map view, its controller, the car marker drawable and a
 * coroutine scope tied to the composition. The live-location request waits for the view model's
 * initialized flag, and disposing the map clears that flag. Taps and layer picks only pass ids or
 * keys to the view model, and highlighting, sheet visibility and snackbar content come back
 * through the state.
 */
package co.welralio.app.ui.screen.base.devices.live

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

import co.welralio.app.R
import co.welralio.app.ui.screen.base.monitor.component.MapControllerWord
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.component.osm.mapview.AppMapView
import co.welralio.app.ui.theme.appPrimaryBackgroundIconColor
import co.welralio.app.ui.theme.appTertiaryBackgroundIconColor
import co.welralio.app.ui.theme.appPrimaryIconColor
import co.welralio.app.ui.theme.appTertiaryIconColor
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.MainApplicationTheme
import co.welralio.app.utils.extension.gridItems
import co.welralio.app.utils.extension.shadow

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.osmdroid.api.IMapController

/** Live tracking of one device (extra `idDevice`), started by the device option "Location". */
@AndroidEntryPoint
class Act_LiveLocation : Hilt_Act_LiveLocation() {
    @Inject
    lateinit var dataStore: DataStoreController

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while the activity is recreated.
     */
    private val viewModel: LiveLocationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw edge to edge behind the system bars, so the map fills the whole
        // window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A missing extra becomes an empty string, and that empty id is still passed to
        // liveLocation below.
        val idDevice = intent.getStringExtra("idDevice") ?: ""
        // Set before setContent, so it is in place before any composable or the live-location
        // effect reads the view model.
        viewModel.typePage = "live"
        setContent {
            MainApplicationTheme {
                // Every emission of uiState recomposes MainScreen with the new value, which is how
                // button highlights, the sheet and the snackbar follow the view model.
                val uiState by viewModel.uiState.collectAsState()
                MainScreen(viewModel = viewModel, uiState = uiState)
                // the positions go onto the map: wait until the map view has been set up
                LaunchedEffect(idDevice) {
                    // Polls every 100 ms with no time limit. For example, if initialized turns
                    // true 350 ms after the effect starts, the fourth check passes and
                    // liveLocation runs at about 400 ms. If the flag never turns true, the loop
                    // runs until the effect leaves composition.
                    while (!viewModel.initialized) delay(100)
                    viewModel.liveLocation("live", idDevice)
                }
            }
        }
    }
}

/**
 * Root layout: a white full-size column that centres a wrap-content Box. The map and the sheet
 * host are stacked in that Box at its top-start corner.
 */
@Composable
fun MainScreen(
    viewModel: LiveLocationViewModel,
    uiState: LiveLocationUiState
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                MapScreen(
                    viewModel = viewModel,
                    uiState = uiState
                )
                // Resolves to the private two-argument overload below, not the Material 3
                // ModalBottomSheet, because of its parameter names.
                ModalBottomSheet(
                    viewModel = viewModel,
                    uiState = uiState
                )
            }
        }
    }
}

/**
 * Wraps the Material 3 bottom sheet and shows it only while uiState.showBottomSheet is true. The
 * inner call resolves to the library composable because it uses onDismissRequest and sheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ModalBottomSheet(
    viewModel: LiveLocationViewModel,
    uiState: LiveLocationUiState
) {
    // With skipPartiallyExpanded set, the sheet opens fully expanded and has no half-open resting
    // state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Reading .value during composition subscribes this composable, so it recomposes when the flag
    // changes. With the flag false, nothing is emitted at all.
    if (uiState.showBottomSheet.value) {
        // Dismissing only passes null to toggleModalBottomSheet. The sheet goes away only when the
        // view model sets showBottomSheet back to false.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.toggleModalBottomSheet(null)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
            content = {
                val configuration = LocalConfiguration.current
                val screenHeight = configuration.screenHeightDp.dp / 2

                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.wrapContentHeight()
                ) {
                    ModalBottomSheetContent(
                        viewModel = viewModel,
                        uiState = uiState
                    )

                    // Aligned to the bottom of the sheet's Box, so messages posted to
                    // viewModel.snackBarHostState appear over the layer grid. The snackbar lambda
                    // ignores the host's data and draws status and message from uiState.
                    SnackbarHost(
                        hostState = viewModel.snackBarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        snackbar = {
                            ModalBottomSheetSnackbar(uiState = uiState)
                        }
                    )
                }
            }
        )
    }
}

/**
 * Hosts the map and the overlay controls. The controls depend on the map controller, which exists
 * only after AppMapView has handed over its map view.
 */
@Composable
private fun MapScreen(
    viewModel: LiveLocationViewModel,
    uiState: LiveLocationUiState
) {
    val context = LocalContext.current
    // Held in remembered state so that assigning it inside the AppMapView lambda triggers
    // recomposition. That recomposition makes MapController draw the buttons.
    var mapController: IMapController? by remember {
        mutableStateOf(null)
    }
    Box(contentAlignment = Alignment.TopStart) {
        val coroutineScope = rememberCoroutineScope()
        // When the map view is disposed, initialized is set to false, so any later live-location
        // effect waits again for a new initialization.
        AppMapView(mapName = uiState.mapName, onDispose = {
            viewModel.initialized = false
        }) { mapView ->
            mapView.setTilesScaledToDpi(false)
            // Publishes the controller to the remembered state above. Until this runs,
            // mapController is null and no buttons are shown.
            mapController = mapView.controller
            val resources = context.resources
            // Loaded with a null theme. The drawable is handed to the view model as
            // originalDrawable along with the map and resources.
            val carMarkerIconDrawable =
                context.resources.getDrawable(R.drawable.car_marker, null)
            // The scope comes from rememberCoroutineScope, so work launched in it by the view
            // model is cancelled when MapScreen leaves composition.
            viewModel.initializeData(
                mapController = mapController,
                mapView = mapView,
                resources = resources,
                originalDrawable = carMarkerIconDrawable,
                context = context,
                coroutineScope = coroutineScope
            )
        }
    }

    // Emitted after the map Box into the same parent Box, so the buttons are drawn on top of the
    // map.
    MapController(
        viewModel = viewModel,
        uiState = uiState,
        mapController = mapController
    )
}

/**
 * Draws nothing while mapController is null. Once it is set, shows a column of map buttons at the
 * top-left, 10 dp below the top edge.
 */
@Composable
private fun MapController(
    viewModel: LiveLocationViewModel,
    uiState: LiveLocationUiState,
    mapController: IMapController?
) {
    mapController?.let {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp)
        ) {
            Column(
                // content vertical
                verticalArrangement = Arrangement.Top,
                // content horizontal
                horizontalAlignment = Alignment.Start
            ) {
                // The buttons are laid out inside whatever composition local AppDirection returns
                // for "en", whatever the app's own locale is.
                CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each itemId is the value sent to activeButtonMapController on tap. A
                            // button is highlighted while uiState.activeButtonMapController equals
                            // it: 100 for refresh, 0 for layers, and 2 and 22 for zoom in and zoom
                            // out below.
                            SingleButtonMapControllerComponent(
                                mapController = mapController,
                                icon = painterResource(id = R.drawable.ic_baseline_refresh_24),
                                viewModel = viewModel,
                                uiState = uiState,
                                itemId = 100,
                                isIconWithText = true,
                                textIcon = stringResource(R.string.refresh)
                            )
                            SingleButtonMapControllerComponent(
                                mapController = mapController,
                                icon = painterResource(id = R.drawable.ic_baseline_map_24),
                                viewModel = viewModel,
                                uiState = uiState,
                                itemId = 0,
                                isIconWithText = true,
                                textIcon = stringResource(R.string.layers)
                            )
                            DoubleButtonMapControllerComponent(
                                mapController = mapController,
                                icon1 = painterResource(id = R.drawable.ic_baseline_add_24),
                                icon2 = painterResource(id = R.drawable.ic_baseline_remove_24),
                                viewModel = viewModel,
                                uiState = uiState,
                                firstItemId = 2,
                                secondItemId = 22,
                                word1 = stringResource(R.string.zoom_in),
                                word2 = stringResource(R.string.zoom_out)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A 40 dp square map button with a shadow. Its inner 30 dp tile uses the primary background colour
 * when its itemId is the active one and the tertiary colour otherwise.
 */
@Composable
private fun SingleButtonMapControllerComponent(
    mapController: IMapController,
    icon: Painter,
    viewModel: LiveLocationViewModel,
    uiState: LiveLocationUiState,
    itemId: Int,
    isText: Boolean = false,
    isIconWithText: Boolean = false,
    textIcon: String = "",
    text: String = stringResource(R.string.barrier)
) {
    // Local to this button and lost when it leaves composition. Only the refresh branch of the
    // click handler sets it.
    var manualLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The click handler comes before clip and background, so the shadowed outer square is the
        // touch target, not only the inner tile.
        Box(
            modifier = Modifier
                .shadow(
                    color = Color.DarkGray,
                    blurRadius = 7.dp,
                )
                .clickable(
                    onClick = {
                        // the refresh button also drives the loading indicator
                        if (itemId == 100) {
                            // launch returns at once, so activeButtonMapController runs right away
                            // while the flag stays true for a second. Repeated taps each start
                            // their own timer. With taps at 0 ms and 500 ms, the first timer
                            // clears the flag at 1000 ms.
                            coroutineScope.launch {
                                singleButtonManualLoading(manualLoading)
                            }
                        }
                        viewModel.activeButtonMapController(itemId)
                    }
                )
                .clip(
                    RoundedCornerShape(5.dp)
                )
                .background(Color.White)
                .width(40.dp)
                .height(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 5 dp padding leaves a 30 dp tile inside the 40 dp square. The tile and the icon
            // tint swap between the tertiary and primary theme colours by active state.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
                    .clip(
                        RoundedCornerShape(5.dp)
                    )
                    .background(
                        if (uiState.activeButtonMapController == itemId) appPrimaryBackgroundIconColor
                        else appTertiaryBackgroundIconColor
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Icon with label when isIconWithText is set and the label is not empty. Otherwise
                // a spinner while manualLoading is true, or else the plain icon. When isText is
                // true, the tile is left empty.
                if (!isText)
                    if (isIconWithText && textIcon.isNotEmpty())
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painter = icon,
                                contentDescription = "contentDescription",
                                modifier = Modifier.size(20.dp),
                                tint = if (uiState.activeButtonMapController == itemId) appTertiaryIconColor
                                else appPrimaryIconColor
                            )
                            Spacer(modifier = Modifier.height(0.dp))
                            Text(
                                text = textIcon,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = Color.DarkGray,
                                    fontSize = 6.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    else
                        if (manualLoading.value)
                            CircularProgressIndicator(
                                modifier = Modifier.padding(6.dp),
                                color = appPrimaryIconColor
                            )
                        else
                            Icon(
                                painter = icon,
                                contentDescription = "contentDescription",
                                modifier = Modifier.size(20.dp),
                                tint = if (uiState.activeButtonMapController == itemId) appTertiaryIconColor
                                else appPrimaryIconColor
                            )

            }
        }
    }
}

/**
 * A 40 by 80 dp pair of buttons split into two equal weighted halves by a thin divider. Each half
 * reports its own id to activeButtonMapController and is highlighted when that id is active.
 */
@Composable
fun DoubleButtonMapControllerComponent(
    mapController: IMapController,
    icon1: Painter,
    icon2: Painter,
    viewModel: LiveLocationViewModel,
    uiState: LiveLocationUiState,
    firstItemId: Int,
    secondItemId: Int,
    word1: String,
    word2: String
) {
    Box(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .shadow(
                    color = Color.DarkGray,
                    blurRadius = 7.dp,
                )
                .clip(
                    RoundedCornerShape(5.dp)
                )
                .background(Color.White)
                .width(40.dp)
                .height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top half uses a fixed colour literal for its active background and inactive
                // tint, and white otherwise. The lower half uses the theme colours instead.
                Box(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                viewModel.activeButtonMapController(firstItemId)
                            }
                        )
                        .weight(1f)
                        .fillMaxSize()
                        .weight(1f)
                        .padding(5.dp)
                        .clip(
                            RoundedCornerShape(5.dp)
                        )
                        .background(
                            if (uiState.activeButtonMapController == firstItemId) Color(
                                0xFF339AF0
                            )
                            else Color.White
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        painter = icon1,
                        contentDescription = "contentDescription",
                        modifier = Modifier.size(16.dp),
                        tint = if (uiState.activeButtonMapController == firstItemId) Color.White
                        else Color(0xFF339AF0),
                    )
                    MapControllerWord(word1, uiState.activeButtonMapController == firstItemId)
                    }
                }
                // 0.5 dp grey line, inset 2 dp on each side, between the two halves.
                Divider(
                    modifier = Modifier.padding(horizontal = 2.dp),
                    thickness = 0.5.dp,
                    color = Color.Gray,
                )
                Box(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                viewModel.activeButtonMapController(secondItemId)
                            }
                        )
                        .fillMaxSize()
                        .weight(1f)
                        .padding(5.dp)
                        .clip(
                            RoundedCornerShape(5.dp)
                        )
                        .background(
                            if (uiState.activeButtonMapController == secondItemId) appPrimaryBackgroundIconColor
                            else appTertiaryBackgroundIconColor
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        painter = icon2,
                        contentDescription = "contentDescription",
                        modifier = Modifier.size(16.dp),
                        tint = if (uiState.activeButtonMapController == secondItemId) appTertiaryIconColor
                        else appPrimaryIconColor
                    )
                    MapControllerWord(word2, uiState.activeButtonMapController == secondItemId)
                    }
                }
            }
        }
    }
}

/**
 * Lists the map layers in a three-column grid inside a LazyColumn. Each entry of
 * AppListMapLayer.mapLayerIcon becomes a (key, drawable id) pair for ModalBottomSheetContentItem,
 * in that collection's iteration order.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ModalBottomSheetContent(viewModel: LiveLocationViewModel, uiState: LiveLocationUiState) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        LazyColumn(content = {
            item {

            }
            item {

            }
            gridItems(
                data = AppListMapLayer.mapLayerIcon.toList(),
                nColumns = 3,
                horizontalArrangement = Arrangement.Center,
                iconType = "fa"
            ) { item ->
                ModalBottomSheetContentItem(viewModel, uiState, item)
            }

        })
    }
}

/** One map layer of the layers sheet: its picture and name, framed when it is the active layer. */
@Composable
fun ModalBottomSheetContentItem(viewModel: LiveLocationViewModel, uiState: LiveLocationUiState, item: Pair<String, Int>) {
    // The key identifies the layer to the view model and the translation table. The icon is a
    // drawable resource id.
    val (key, icon) = item
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(5.dp)
            .clickable {
                // Marks the key as active first and then asks the view model to switch layers,
                // both with the same key.
                viewModel.activeMapLayer(key)
                viewModel.changeMapLayer(key)
            }
    ) {
        // A transparent border is still drawn when the layer is not active, so every picture keeps
        // the same framed 70 dp size and the grid stays aligned.
        Image(
            painter = painterResource(id = icon),
            contentDescription = key,
            modifier = Modifier
                .size(70.dp)
                .border(
                    2.dp,
                    if (uiState.activeItemMapLayer == key) appPrimaryLightColor else Color.Transparent,
                    RoundedCornerShape(8.dp)
                )
        )
        // Looks the key up in mapLayerPersianTranslate(context). A key with no entry is shown as
        // is.
        Text(text = AppListMapLayer.mapLayerPersianTranslate(context)[key] ?: key, color = Color.Gray)
    }
}

@Composable
private fun ModalBottomSheetSnackbar(uiState: LiveLocationUiState) {
    // Passes uiState.status and uiState.message straight through, with an onDismiss that does
    // nothing.
    AppSnackBarTertiaryResponseMessageTypeThree(status = uiState.status, message = uiState.message, onDismiss = {})
}

/** The refresh button shows its loading state for a second. */
private suspend fun singleButtonManualLoading(manualLoading: MutableState<Boolean>) {
    // Set before the delay so the spinner shows at once. It is cleared after 1000 ms unless the
    // coroutine is cancelled first, in which case the flag stays true.
    manualLoading.value = true
    delay(1000)
    manualLoading.value = false
}
