/*
 * Draws the bottom-sheet bodies of the communication screens with Jetpack Compose: a notification
 * settings list with a save button, a filter panel for notifications or for messages, and an
 * osmdroid map centred on one location. BottomSheetCommunications chooses the body from the screen
 * route and a sheet-type string, passing down the sheet state, a remembered coroutine scope, the
 * view model and the UI state. Close icons and search buttons launch coroutines built from the
 * sheet state, while the clear, search and save taps call into the view model. The map view is
 * inflated through view binding and, on each update, recentred on the state's coordinates with its
 * single location marker replaced.
 */
package co.welralio.app.ui.screen.communication.screen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.preference.PreferenceManager
import co.welralio.app.R
import co.welralio.app.databinding.MapBinding
import co.welralio.app.data.local.AppListCommunication
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.osmdroid.config.Configuration as OsmConfiguration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

/**
 * Entry point for the notification settings sheet; it fills the available space and delegates all
 * content to NotificationManagement, anchored at the top start.
 */
@Composable
fun BottomSheetNotificationInCommunication(
    viewModel: CommunicationViewModel,
    uiState: CommunicationUiState,
) {
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp / 2
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        NotificationManagement(viewModel, uiState)
    }
}

/**
 * Lays out a scrolling list of notification types with a full-width save button overlaid at the
 * bottom of the same Box, so the button stays fixed while the list scrolls beneath it.
 */
@Composable
private fun NotificationManagement(
    model: CommunicationViewModel,
    state: CommunicationUiState,
) {
    val context = LocalContext.current
    Box(
        modifier =
            Modifier
                .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 45dp bottom padding moves the end of the list up from the bottom edge, where the
        // 55dp save button is drawn over it.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 45.dp),
        ) {
            // One lazy item is emitted per entry of the returned collection, so an empty result
            // shows only the save button; each entry's value and key are passed along with the
            // state and view model.
            AppListCommunication
                .notificationsTypePersianTranslate(context)
                .forEach { entry ->
                    item {
                        // The call builds an object from the entry and then invokes it immediately
                        // with (), so that object's invoke draws the row; a new one is built
                        // whenever this item recomposes.
                        BottomSheetCommunicationsNotificationManagementClosure1x1x1x1(entry.value, state, entry.key, model)()
                    }
                }
        }
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment = androidx.compose.ui.Alignment.BottomCenter,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Saving does not read the rows here; the view model's submitUpdateNotifications
                // works from its own state, which the rows are given through the model and state
                // arguments.
                Button(
                    onClick = { model.submitUpdateNotifications() },
                    modifier =
                        Modifier
                            .height(55.dp)
                            .weight(1f),
                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                    shape = RoundedCornerShape(0.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = appPrimaryLightColor,
                        ),
                ) {
                    NotificationButtonLabel()
                }
            }
        }
    }
}

/**
 * Routes the sheet to one body by comparing two strings: typeOfBottomSheet must be exactly
 * "filter" or "map" and typeOfScreen must equal a destination route. The three checks are separate
 * ifs rather than else-if, so any combination that matches none of them, such as "map" on the
 * messages route, leaves the Box empty.
 */
@Composable
fun BottomSheetCommunications(
    typeOfScreen: String,
    bottomSheetState: BottomSheetScaffoldState,
    typeOfBottomSheet: String,
    viewModel: CommunicationViewModel,
    uiState: CommunicationUiState,
) {
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp / 2
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Example: typeOfBottomSheet "filter" with the notifications route shows the notification
        // filter; the same type with the messages route falls through to the third check below.
        if (typeOfBottomSheet == "filter" && typeOfScreen == ScreenDestination.NotificationsScreen.route) {
            FilterBodyNotifications(
                typeOfScreen = typeOfScreen,
                state = bottomSheetState,
                scope = scope,
                model = viewModel,
                uiState = uiState,
            )
        }
        // The map body is only offered on the notifications screen and receives no view model,
        // because it reads only the coordinates held in uiState.
        if (typeOfBottomSheet == "map" && typeOfScreen == ScreenDestination.NotificationsScreen.route) {
            MapBody(
                state = bottomSheetState,
                scope = scope,
                uiState = uiState,
            )
        }

        if (typeOfBottomSheet == "filter" && typeOfScreen == ScreenDestination.MessagesScreen.route) {
            FilterBodyMessages(
                typeOfScreen = typeOfScreen,
                state = bottomSheetState,
                scope = scope,
                model = viewModel,
                uiState = uiState,
            )
        }
    }
}

/**
 * Filter panel for the messages screen. It emits a Column and a Box side by side, and since the
 * caller places it inside a Box, the bottom-aligned search button overlaps the filter content
 * rather than following it.
 */
@Composable
private fun FilterBodyMessages(
    typeOfScreen: String,
    state: BottomSheetScaffoldState,
    scope: CoroutineScope,
    model: CommunicationViewModel,
    uiState: CommunicationUiState,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start, // Align children at the start of the column
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween, // Distribute children with space between them
            verticalAlignment = Alignment.CenterVertically, // Center children vertically
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier =
                    Modifier
                        .clickable {
                            // clickable takes a plain lambda, so the suspending block built from
                            // the sheet state has to be launched in the scope remembered by
                            // BottomSheetCommunications instead of being called directly.
                            scope.launch(block = BottomSheetCommunicationsFilterBodyMessagesClosure1x1x1x1(state))
                        },
                tint = Color(0xFFF78989),
            )
            Row(
                modifier =
                    Modifier
                        .clickable {
                            // Clearing the filters goes only through the view model; the sheet
                            // stays open and no search is started until the search button is
                            // pressed.
                            model.clearFilterList()
                        },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.clear_filter),
                    modifier =
                        Modifier.padding(
                            start = 0.dp,
                            top = 2.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        ),
                    color = Color.DarkGray,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.width(5.dp)) // This Spacer creates a gap between text and icon

                Icon(
                    painter = painterResource(R.drawable.eraser),
                    contentDescription = "contentDescription",
                    modifier =
                        Modifier
                            .size(24.dp),
                    tint = Color.Gray,
                )
            }
        }
        // The whole filter body is a single lazy item, so the LazyColumn gives it scrolling but no
        // per-row laziness.
        LazyColumn {
            item {
                BottomSheetCommunicationsFilterBodyMessagesClosure1x2x1(uiState)()
            }
        }
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.BottomCenter,
    ) {
        // launch only schedules the sheet coroutine and returns at once, so onSearchClickListener
        // runs in the same click without waiting for that coroutine to finish.
        Button(
            onClick = {
                scope.launch(block = BottomSheetCommunicationsFilterBodyMessagesClosure2x1x1(state))
                model.onSearchClickListener(typeOfScreen)
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = appPrimaryLightColor,
                ),
        ) {
            SearchButtonLabel()
        }
    }
}

/**
 * Notification-screen twin of FilterBodyMessages: the header, clear action and search button are
 * the same, and only the body and close-icon objects built from uiState and the sheet state
 * differ.
 */
@Composable
private fun FilterBodyNotifications(
    typeOfScreen: String,
    state: BottomSheetScaffoldState,
    scope: CoroutineScope,
    model: CommunicationViewModel,
    uiState: CommunicationUiState,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start, // Align children at the start of the column
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween, // Distribute children with space between them
            verticalAlignment = Alignment.CenterVertically, // Center children vertically
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier =
                    Modifier
                        .clickable {
                            // Launched in the caller's scope for the same reason as in the
                            // messages panel, because the click callback cannot suspend.
                            scope.launch(block = BottomSheetCommunicationsFilterBodyNotificationsClosure1x1x1x1(state))
                        },
                tint = Color(0xFFF78989),
            )
            Row(
                modifier =
                    Modifier
                        .clickable {
                            model.clearFilterList()
                        },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.clear_filter),
                    modifier =
                        Modifier.padding(
                            start = 0.dp,
                            top = 2.dp,
                            end = 0.dp,
                            bottom = 0.dp,
                        ),
                    color = Color.DarkGray,
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.width(5.dp)) // This Spacer creates a gap between text and icon

                Icon(
                    painter = painterResource(R.drawable.eraser),
                    contentDescription = "contentDescription",
                    modifier =
                        Modifier
                            .size(24.dp),
                    tint = Color.Gray,
                )
            }
        }
        LazyColumn {
            item {
                // All filter controls come from this single lazy item built from uiState, so their
                // selections must reach the view model for the later onSearchClickListener call to
                // use them.
                BottomSheetCommunicationsFilterBodyNotificationsClosure1x2x1(uiState)()
            }
        }
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.BottomCenter,
    ) {
        // The search call receives typeOfScreen, the notifications route here, so one view model
        // method can serve both filter panels.
        Button(
            onClick = {
                scope.launch(block = BottomSheetCommunicationsFilterBodyNotificationsClosure2x1x1(state))
                model.onSearchClickListener(typeOfScreen)
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp, bottom = 10.dp),
            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = appPrimaryLightColor,
                ),
        ) {
            SearchButtonLabel()
        }
    }
}

/**
 * Draws the map first and then a small padded Box at the top start, so the round close button is
 * laid over the map's corner instead of being placed below it.
 */
@Composable
private fun MapBody(
    state: BottomSheetScaffoldState,
    scope: CoroutineScope,
    uiState: CommunicationUiState,
) {
    showMap(uiState)
    Box(
        modifier =
            Modifier
                .padding(
                    vertical = 5.dp,
                    horizontal = 15.dp,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // A 30dp white circle with a shadow behind the close icon keeps it visible against any map
        // tiles underneath.
        Box(
            modifier =
                Modifier
                    .size(30.dp)
                    .shadow(elevation = 5.dp, shape = CircleShape)
                    .background(color = Color.White, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                modifier =
                    Modifier
                        .clickable {
                            scope.launch(block = BottomSheetCommunicationsMapBodyClosure1x1x1x1(state))
                        },
                tint = Color(0xFFF78989),
            )
        }
    }
}

/**
 * Shows the osmdroid map through view binding: the factory inflates MapBinding once, and the
 * update block runs after inflation and again whenever this composable recomposes with changed
 * state.
 */
@Composable
fun showMap(uiState: CommunicationUiState) {
    val context = LocalContext.current

    AndroidViewBinding(
        factory = BottomSheetCommunicationsShowMapClosure,
        modifier = Modifier.background(Color.Gray),
        update = {
            OsmConfiguration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context))
            mapView.apply {
                zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                setMultiTouchControls(true)
                // Zoom is bounded between 2 and 20, and the start zoom of 18 lies inside that
                // range, so setZoom is not clamped.
                setMaxZoomLevel(20.0)
                setMinZoomLevel(2.0)
                controller.setZoom(18.0)
                // A null latitude or longitude falls back to 0.0, so missing coordinates centre
                // the map and the marker on 0,0 instead of failing.
                controller.setCenter(GeoPoint(uiState.lat.value ?: 0.0, uiState.lng.value ?: 0.0))
                // Because update can run many times, addMapMarker first removes the earlier
                // marker, so repeated updates leave one location marker rather than a growing
                // pile.
                addMapMarker(this, context, GeoPoint(uiState.lat.value ?: 0.0, uiState.lng.value ?: 0.0))
            }
        },
    )
}

/**
 * Replaces the location marker on the given map: it removes every overlay the predicate object
 * matches, adds a fresh Marker at location, and asks the view to redraw.
 */
private fun addMapMarker(
    map: MapView,
    context: Context,
    location: GeoPoint,
) {
    // Only Marker overlays whose id is "MainPointMarker" are removed, so any other overlays on the
    // map remain in place.
    map.overlays.removeAll(BottomSheetCommunicationsAddMapMarkerClosure)

    val startMarker =
        Marker(map).apply {
            title = "Test"
            icon = context.resources.getDrawable(R.drawable.baseline_my_location_24, null)
            id = "MainPointMarker"
            position = location
            // No info window is attached, so the marker carries only its icon.
            infoWindow = null
            // An anchor of 0.5,0.5 puts the icon's centre on the coordinate, not its bottom edge.
            setAnchor(0.5f, 0.5f)
        }

    map.overlays.add(startMarker)
    // invalidate makes the view redraw, so the swapped marker appears without waiting for another
    // touch or scroll.
    map.invalidate()
}

/**
 * Declared on RowScope, so it can only be called from a Row-scoped content lambda such as the
 * Button's; it draws the localized save label in white.
 */
@Composable
private fun RowScope.NotificationButtonLabel() {
    Text(stringResource(R.string.register_changes), color = Color.White, style = MaterialTheme.typography.bodyLarge)
}

/**
 * Same RowScope restriction as the save label; both search buttons use it for their white
 * localized text.
 */
@Composable
private fun RowScope.SearchButtonLabel() {
    Text(stringResource(R.string.search), color = Color.White, style = MaterialTheme.typography.bodyLarge)
}

/** The map of the location sheet (layout map.xml). */
private val BottomSheetCommunicationsShowMapClosure: (LayoutInflater, ViewGroup, Boolean) -> MapBinding = MapBinding::inflate

/** The location marker that [addMapMarker] puts on the map (it replaces the previous one). */
private object BottomSheetCommunicationsAddMapMarkerClosure : (Overlay) -> Boolean {
    /**
     * Matches an overlay only when it is a Marker and its id equals "MainPointMarker"; for any
     * other overlay type the is check fails first, so id is never read.
     */
    override fun invoke(overlay: Overlay): Boolean = overlay is Marker && overlay.id == "MainPointMarker"
}
