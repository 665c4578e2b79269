/*
 * Shows an osmdroid map inside a Compose screen, with a column of map control buttons and an
 * optional list of map layers over it. MapScreen inflates the map through view binding and gives
 * the update closure the view model and two state holders for the MapView and its IMapController.
 * The controls and the layer effect are composed only after both holders are non-null. The button
 * composables report presses to the view model and colour themselves from the active button id in
 * the collected UI state. Layer choice and zoom go through the view model.
 */
package co.welralio.app.ui.screen.map.screen

import android.annotation.SuppressLint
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.viewmodel.compose.viewModel
import co.welralio.app.R
import co.welralio.app.ui.screen.base.monitor.component.MapControllerWord
import co.welralio.app.data.local.AppListMapLayer
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.databinding.MapBinding
import co.welralio.app.ui.screen.map.MapActivityUiState
import co.welralio.app.ui.screen.map.MapActivityViewModel
import co.welralio.app.ui.theme.appColorGray0
import co.welralio.app.ui.theme.appSecondaryLightColor
import org.osmdroid.api.IMapController
import org.osmdroid.views.MapView

/**
 * The type string, device data, context and both state holders go only to the update closure. This
 * function reads the map view back from those holders.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun MapScreen(
    type: String,
    devicesData: DevicesData? = null,
    viewModel: MapActivityViewModel = viewModel(),
) {
    val context = LocalContext.current

    // Collecting the view model's flow as state means each new MapActivityUiState recomposes this
    // screen, so highlights and the layer list follow the view model.
    val uiState: State<MapActivityUiState> = viewModel.uiState.collectAsState()

    // Starts as null and survives recomposition through remember; nothing on the overlay is drawn
    // while it stays null.
    val map = remember {
        mutableStateOf<MapView?>(null)
    }

    val mapController = remember {
        mutableStateOf<IMapController?>(null)
    }


    Scaffold { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The factory only inflates MapBinding; the update closure runs after inflation and on
            // later recompositions, and it is the one place here that receives the map and
            // controller holders.
            AndroidViewBinding<MapBinding>(
                { layoutInflater, viewGroup, b ->

                    MapBinding.inflate(layoutInflater, viewGroup, b)

                },
                modifier = Modifier
                    .background(Color.Gray),
                update = MapScreenMapScreenClosure1x1x2(viewModel, type, context, devicesData, map, mapController),
            )

            // Guards every later map.value!! and mapController.value!! in this block, so those
            // assertions can't meet null during this composition.
            if (map.value != null && mapController.value != null) {

                // Keyed on mapName, the block restarts only when the map name changes, not on
                // every recomposition; an unchanged name leaves the running effect alone.
                LaunchedEffect(
                    key1 = uiState.value.mapName,
                    block = MapScreenMapScreenClosure1x1x3x1(uiState, map),
                )


                Row {

                    Column() {

                        // Item id 0 labels the layers button; pressing it only records 0 as the
                        // active button, because SingleButtonMapController adds a toggle only for
                        // id 1.
                        SingleButtonMapController(
                            map.value!!,
                            mapController.value!!,
                            painterResource(R.drawable.ic_baseline_map_24),
                            viewModel,
                            uiState.value,
                            0,
                            stringResource(R.string.layers),
                        )

                        // Ids 2 and 22 are the ones DoubleButtonMapController maps to zoom in and
                        // zoom out; passing other ids would only mark the button active.
                        DoubleButtonMapController(
                            map.value!!,
                            mapController.value!!,
                            painterResource(R.drawable.ic_baseline_add_24),
                            painterResource(R.drawable.ic_baseline_remove_24),
                            viewModel,
                            uiState.value,
                            2,
                            22,
                            stringResource(R.string.zoom_in),
                            stringResource(R.string.zoom_out),
                        )

                    }


                    // The layer panel is shown beside the controls only while the UI state flag is
                    // set; the 5dp spacer and the 150dp box go away with it.
                    if (uiState.value.showMapLayer) {

                        Spacer(modifier = Modifier.width(5.dp))

                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .width(150.dp)
                                .background(Color.White, RoundedCornerShape(4.dp))
                        ) {

                            Column(
                                modifier = Modifier
                                    .padding(2.dp)
                                ,
                            ) {

                                // Each key and value pair gives one row: the value is the shown
                                // text, and the key is both passed to the click closure and
                                // compared with activeItemMapLayer for the highlight.
                                AppListMapLayer.mapLayerPersianTranslate(context).forEach { (key, value) ->

                                    Box(
                                        modifier = Modifier
                                            .clickable(onClick = MapScreenMapScreenClosure1x1x4x2x1x1(viewModel, key))
                                            .padding(2.dp)
                                            .fillMaxWidth()
                                    ) {

                                        // Exactly one row shows inverted colours, the one whose
                                        // key equals activeItemMapLayer; if no key matches, every
                                        // row stays white with the secondary colour text.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    if(uiState.value.activeItemMapLayer == key) appSecondaryLightColor else Color.White,
                                                    RoundedCornerShape(4.dp)
                                                )
                                        ) {
                                            Text(
                                                text = value,
                                                modifier = Modifier.padding(
                                                    horizontal = 4.dp,
                                                    vertical = 5.dp,
                                                ),
                                                color = if(uiState.value.activeItemMapLayer == key) Color.White else appSecondaryLightColor,
                                            )
                                        }
                                    }

                                    // A divider and a 2dp spacer follow every entry, the last one
                                    // too, so the panel ends with a divider.
                                    Divider(
                                        thickness = 1.dp,
                                        color = appColorGray0,
                                    )

                                    Spacer(modifier = Modifier.height(2.dp))

                                }

                            }

                        }

                    }

                }

            }
        }
    }

}

/**
 * Draws one square button: 40dp content inside 5dp horizontal and 4dp vertical padding. clickable
 * comes before padding, so the padded area also takes touches. A press first stores itemId as the
 * active button and, only for id 1, also toggles the expanded map state. The map and controller
 * parameters aren't used in the body.
 */
@Composable
private fun SingleButtonMapController(
    map: MapView,
    mapController: IMapController,
    icon: Painter,
    viewModel: MapActivityViewModel,
    uiState: MapActivityUiState,
    itemId: Int,
    word: String,
) {
    return Box(
        modifier = Modifier
            .shadow(
                elevation = 20.dp,
                shape = MaterialTheme.shapes.medium,
            )
            .clickable {

                viewModel.activeButtonMapController(itemId)

                if (itemId == 1) {
                    viewModel.toggleExpandedMapScreen()
                }

            }
            .padding(
                horizontal = 5.dp,
                vertical = 4.dp,
            )

            .clip(RoundedCornerShape(5.dp))
            .background(Color.White)
            .width(40.dp)
            .height(40.dp)
        ,
        contentAlignment = Alignment.Center,
    ) {

        // The inner box fills the button. Its background turns blue when this id is active, and
        // the icon tint below uses the opposite colour, so active is blue with white and inactive
        // is white with blue.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(
                    if (uiState.activeButtonMapController == itemId) Color(
                        0xFF339AF0
                    ) else Color.White
                )
            ,
            contentAlignment = Alignment.Center
        ) {

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                painter = icon,
                contentDescription = "contentDescription",
                modifier = Modifier
                    .size(
                        16.dp
                    ),
                tint = if (uiState.activeButtonMapController == itemId) Color.White else Color(
                    0xFF339AF0
                )
            )
            // The same active test drives the label, so the icon, background and word always
            // change together.
            MapControllerWord(word, uiState.activeButtonMapController == itemId)
            }
        }

    }

}

/**
 * Draws a 40 by 80dp button split into two halves by weight, each half with its own click handler,
 * icon and label. Each half records its id as active before acting on it. For example, pressing
 * the bottom half with id 22 stores 22, calls mapZoomOut, and on the next state the bottom half
 * turns blue while the top half turns white.
 */
@Composable
private fun DoubleButtonMapController(
    map: MapView,
    mapController: IMapController,
    icon1: Painter,
    icon2: Painter,
    viewModel: MapActivityViewModel,
    uiState: MapActivityUiState,
    firstItemId: Int,
    secondItemId: Int,
    word1: String,
    word2: String,
) {

    return Box(
        modifier = Modifier
            .shadow(
                elevation = 20.dp,
                shape = MaterialTheme.shapes.medium,
            )

            .padding(
                horizontal = 5.dp,
                vertical = 4.dp,
            )

            .clip(RoundedCornerShape(5.dp))
            .background(Color.White)
            .width(40.dp)
            .height(80.dp)
        ,
        contentAlignment = Alignment.Center,
    ) {

        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Box(
                modifier = Modifier
                    .clickable {

                        viewModel.activeButtonMapController(firstItemId)

                        // Only id 2 triggers a zoom in; any other first id is only recorded as
                        // active.
                        when (firstItemId) {
                            2 -> viewModel.mapZoomIn(map, mapController)
                        }

                    }
                    .weight(1f)
                    .fillMaxSize()
                    .weight(1f)

                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        if (uiState.activeButtonMapController == firstItemId) Color(
                            0xFF339AF0
                        ) else Color.White
                    )
                ,
                contentAlignment = Alignment.Center
            ) {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = icon1,
                    contentDescription = "contentDescription",
                    modifier = Modifier
                        .size(16.dp),
                    tint = if (uiState.activeButtonMapController == firstItemId) Color.White else Color(
                        0xFF339AF0
                    )
                )
                MapControllerWord(word1, uiState.activeButtonMapController == firstItemId)
                }
            }

            // A thin gray divider, inset by 2dp on each side, separates the two halves inside the
            // 80dp frame.
            Divider(
                modifier = Modifier
                    .padding(horizontal = 2.dp),
                thickness = 0.5.dp,
                color = Color.Gray
            )

            Box(
                modifier = Modifier
                    .clickable {

                        viewModel.activeButtonMapController(secondItemId)

                        // Only id 22 zooms out with the same map and controller; other second ids
                        // change only the highlight.
                        when (secondItemId) {
                            22 -> viewModel.mapZoomOut(map, mapController)
                        }

                    }
                    .fillMaxSize()
                    .weight(1f)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        if (uiState.activeButtonMapController == secondItemId) Color(
                            0xFF339AF0
                        ) else Color.White
                    ),
                contentAlignment = Alignment.Center
            ) {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    painter = icon2,
                    contentDescription = "contentDescription",
                    modifier = Modifier
                        .size(16.dp),
                    tint = if (uiState.activeButtonMapController == secondItemId) Color.White else Color(
                        0xFF339AF0
                    )
                )
                MapControllerWord(word2, uiState.activeButtonMapController == secondItemId)
                }
            }

        }

    }

}

/**
 * Inflates the same MapBinding with a gray background. It uses the closure objects
 * MapScreenShowMapClosure and MapScreenShowMapClosure2 instead of the view model and state
 * holders, so it has no overlay controls.
 */
@Composable
fun showMap() {

    val context = LocalContext.current

    AndroidViewBinding<MapBinding>(
        MapScreenShowMapClosure, modifier = Modifier
            .background(Color.Gray),
        update = MapScreenShowMapClosure2,
    )

}
