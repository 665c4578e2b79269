/*
 * Builds a screen for one device that shows a paged list of share entries, a floating share
 * button, a modal bottom sheet and snackbars. ShareDeviceScreen collects the view model's UI state
 * and hands the model, that state and the device to BottomSheet and ListEventDevices.
 * ListEventDevices gets a paging flow for the device id, and listMessages wraps the items in
 * spinner or error rows driven by the paging load states. CardComponent draws one share entry as a
 * card that swipes to reveal delete, SMS and edit actions. The screen and the sheet bind their
 * snackbar hosts to the same model.snackBarHostState.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.utils.keyboard.keyboardAsState
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.rememberRevealState
import kotlinx.coroutines.launch

/**
 * Root composable; data may be null, and it is passed through unchanged to the sheet and the list,
 * which each handle it themselves.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun ShareDeviceScreen(
    data: DevicesData?,
    model: DevicesOptionViewModel = viewModel()
) {
    // The State holder is kept as well as the delegated value so the snackbar lambda below can
    // read the current state when it runs, not a copy taken at this composition.
    val uiStateHolder = model.uiState.collectAsState()
    val uiState by uiStateHolder
    // The sheet is emitted before the Scaffold, but it only draws anything while showBottomSheet
    // is true, so most of the time this call adds nothing.
    BottomSheet(model, uiState, data)
    Scaffold(
        floatingActionButton = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(200f)
            ) {
                // The button sits at the bottom start of a full-size box at zIndex 200, so the
                // snackbar box at 201 draws above it.
                ExtendedFloatingActionButton(
                    text = { Text(text = stringResource(R.string.share_devices)) },
                    onClick = ShareDeviceScreenShareDeviceScreenClosure1x1x1(model),
                    modifier = Modifier
                        .padding(horizontal = 30.dp, vertical = 2.dp)
                        .align(Alignment.BottomStart),
                    icon = {
                        Icon(modifier = Modifier.size(20.dp), imageVector = Icons.Rounded.Menu, contentDescription = "", tint = Color.White)
                    },
                    backgroundColor = appPrimaryLightColor,
                )
            }
        },
        containerColor = Color.White,
    )
    { internalPadding ->
        Box(modifier = Modifier.padding(internalPadding)) {
            // Fixed 15dp padding on all sides around the list, inside the Scaffold's own insets.
            Column(Modifier.padding(horizontal = 15.dp, vertical = 15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                ListEventDevices(model, uiState, data)
            }
        }
        // Separate full-size layer for snackbars, padded by the same Scaffold insets so messages
        // stay clear of system bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(201f)
                .padding(internalPadding)
        ) {
            // The snackbar factory gets uiStateHolder, the State object, so each snackbar reads
            // the latest UI state when it is shown.
            SnackbarHost(
                hostState = model.snackBarHostState, modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { ShareDeviceScreenShareDeviceScreenClosure2x2x1(uiStateHolder)(it) }
            )
        }
    }
}


/**
 * Modal sheet whose visibility is driven entirely by the view model's showBottomSheet flag.
 */
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class
)
@Composable
private fun BottomSheet(
    model: DevicesOptionViewModel,
    state: DevicesOptionUiState,
    data: DevicesData?
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-open position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet stays in composition only while this flag is true, so closing it means clearing
    // the flag in the model.
    if (state.showBottomSheet.value) {
        // Swiping down or tapping the scrim calls toggleBottomSheet(null); the null argument
        // leaves no share entry attached to the sheet.
        ModalBottomSheet(
            onDismissRequest = {
                model.toggleBottomSheet(null)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp

        ) {
            val keyboard by keyboardAsState()
            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp.dp
            val halfScreenHeight = screenHeight / 2
            // Sheet content is 110dp shorter than the screen; on an 800dp-tall screen the box is
            // 690dp.
            Box(
                modifier = Modifier.height(screenHeight - 110.dp)

            ) {
                // The sheet's body gets the same model, state and device as the main list.
                BottomSheetDevicesOptionScreen(model, state, data)
                // A second host on the same hostState, so snackbars posted while the sheet is open
                // appear inside it rather than hidden behind it.
                SnackbarHost(
                    hostState = model.snackBarHostState, modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = ShareDeviceScreenBottomSheetClosure2x1x1(state)
                )

            }
        }

    }
}

/**
 * Connects the device to its paged share list.
 */
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class
)
@Composable
private fun ListEventDevices(
    model: DevicesOptionViewModel,
    state: DevicesOptionUiState,
    data: DevicesData?
) {
    // The flow is remembered per device id, so recomposition reuses it and only a new id builds a
    // new one; when data is null, toString() on the null id yields the text "null".
    val flow = remember(data?.id) { model.getListShareDevices(data?.id.toString()) }
    // Collects the paging flow into LazyPagingItems, which recomposes this subtree as pages and
    // load states change.
    val lazyPagingItems = flow.collectAsLazyPagingItems()
    listMessages(model, lazyPagingItems, state, data)

}

/**
 * Draws the paged list with status rows and starts a lifecycle-bound collector.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
private fun listMessages(
    model: DevicesOptionViewModel,
    lazyPagingItems: LazyPagingItems<DevicesShareData>,
    state: DevicesOptionUiState,
    data: DevicesData?
) {
    // Not read anywhere in this function.
    val context = LocalContext.current

    // Keyed on the lifecycle owner, so the effect restarts only if the owner changes, not on every
    // recomposition.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        // repeatOnLifecycle launches the block in a new coroutine every time the
        // lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ShareDeviceScreenListMessagesClosure1x1(model, lazyPagingItems)
        )
    }
    // Read as a bare expression; it affects nothing except that, if it is Compose state, the read
    // makes this composable recompose when it changes.
    state.updatedUiState

    // Row order is fixed: prepend status, refresh status, the items, then append status.
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A prepend in progress shows a spinner above the items; NotLoading adds no row, and its
        // false value is discarded.
        lazyPagingItems.loadState.apply {
            when (prepend) {
                is LoadState.NotLoading -> false
                is LoadState.Loading -> {
                    this@LazyColumn.Loading()
                }

                is LoadState.Error -> {
                    // A prepend failure shows its throwable's message, or an empty string when the
                    // throwable has none, which also hides the retry icon.
                    this@LazyColumn.Error(model, state, lazyPagingItems, message = (prepend as LoadState.Error).error.message ?: "")
                }
            }
        }


        // The refresh state covers the initial load and reloads, so a first load shows a spinner
        // above an empty item range.
        lazyPagingItems.loadState.apply {
            when (refresh) {
                is LoadState.NotLoading -> {}
                is LoadState.Loading -> {
                    this@LazyColumn.Loading()
                }
                is LoadState.Error -> {
                    // A refresh failure adds an error row; the items that were already loaded stay
                    // below it.
                    this@LazyColumn.Error(model, state, lazyPagingItems, message = (refresh as LoadState.Error).error.message ?: "")
                }
            }
        }

        // One slot per loaded or placeholder index; the key lambda keeps slots stable across
        // reloads, and the content lambda gets the item scope and the index.
        items(
            count = lazyPagingItems.itemCount,
            key = ShareDeviceScreenListMessagesClosure2x1,
            itemContent = { ShareDeviceScreenListMessagesClosure2x2(lazyPagingItems, model, state, data)(this, it) }
        )

        // A spinner or error row at the bottom while the next page loads or fails.
        lazyPagingItems.loadState.apply {
            when (append) {
                is LoadState.NotLoading -> false
                is LoadState.Loading -> {
                    this@LazyColumn.Loading()
                }

                is LoadState.Error -> {
                    this@LazyColumn.Error(model, state, lazyPagingItems, message = (append as LoadState.Error).error.message ?: "")
                }

            }
        }

    }
}

/**
 * Adds one item with no content.
 */
private fun LazyListScope.EmptyData() {
    item {}
}

/**
 * One full-width row with a centred 60dp spinner, used for whichever load state is in progress.
 */
private fun LazyListScope.Loading() {
    item {

        Box(

            modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(60.dp), color = appSecondaryLightColor, strokeWidth = 3.dp
            )
        }
    }
}

/**
 * Error row for any load state; tapping anywhere on it runs the handler built from
 * lazyPagingItems.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun LazyListScope.Error(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    lazyPagingItems: LazyPagingItems<DevicesShareData>,
    message: String
) {
    item {
        // The clickable spans the full row width, so the tap target is not just the icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ShareDeviceScreenErrorClosure1x1(lazyPagingItems)), contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {

                // Shown even when message is empty, in which case only an empty text line remains.
                Text(
                    text = message, color = Color.Gray, fontSize = 16.sp
                )

                // The refresh icon appears only when there is a message, so an error with no
                // message shows neither text nor icon.
                if (message != "") {
                    Icon(
                        imageVector = Icons.Default.Refresh, contentDescription = "contentDescription", tint = appSecondaryLightColor
                    )
                }

            }
        }
    }
}

/**
 * One share entry as a swipeable card; deleteCallBack is called with this entry's index once a
 * delete is confirmed.
 */
@OptIn(
    ExperimentalFoundationApi::class, ExperimentalMaterialApi::class
)
@Composable
internal fun CardComponent(
    model: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    data: DevicesData?,
    item: DevicesShareData,
    index: Int,
    seenCallBack: (position: Int) -> Unit,
    deleteCallBack: (position: Int) -> Unit
) {
    // Holds the swipe offset; the card click and the delete coroutine both receive it.
    val swipeState = rememberRevealState()
    // Menu flag shared between the card's click handler, its content and the delete coroutine.
    val menuExpanded = remember {
        mutableStateOf(false)
    }

    // Scope tied to this card, so coroutines launched from the click or the dialog are cancelled
    // when the card leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Drives the confirmation dialog at the bottom; false means no dialog is shown.
    val deletedDialog = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 5.dp)
    ) {

        // Only an end-to-start swipe is allowed, revealing at most 60dp; tapping the card closes
        // the reveal, tapping the revealed area does not.
        RevealSwipe(
            closeOnContentClick = true,
            closeOnBackgroundClick = false,
            maxRevealDp = 60.dp,
            directions = setOf(RevealDirection.EndToStart),
            backgroundCardStartColor = appSecondaryLightColor,
            backgroundCardEndColor = appSecondaryLightColor,

            hiddenContentEnd = {

                Box(
                    modifier = Modifier.padding(horizontal = 15.dp)
                ) {

                    Column {

                        // Delete action; its handler receives deletedDialog, the flag that shows
                        // the confirmation dialog below.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .background(Color(0xFFFDF1F1), shape = RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Rounded.Delete,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(2.dp)
                                    .clickable(onClick = ShareDeviceScreenCardComponentClosure1x1x1x1x1x1x1(deletedDialog)),
                                tint = Color(0xFFE23030)

                            )
                        }
                        // SMS action; the whole row of icon and label is the tap target, and its
                        // handler receives the state, the entry and the model.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .background(Color(0xFFEDF5FD), shape = RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center
                        ) {
                            Row(
                                Modifier.clickable(onClick = ShareDeviceScreenCardComponentClosure1x1x1x1x2x1(uiState, item, model)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.sms),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(2.dp),
                                    tint = Color(0xFF1960E9)

                                )
                                Text(text = stringResource(R.string.sms), color = Color(0xFF1960E9))
                            }
                        }
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .background(Color(0xFFF2FFF7), shape = RoundedCornerShape(5.dp)), contentAlignment = Alignment.Center
                        ) {
                            // Edit action, built from the same three values as the SMS action.
                            Icon(
                                imageVector = Icons.Rounded.Edit,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(2.dp)
                                    .clickable(onClick = ShareDeviceScreenCardComponentClosure1x1x1x1x3x1(uiState, item, model)),
                                tint = Color(0xFF20B057)

                            )
                        }
                    }
                }
            },
            state = swipeState,
            content = {
                Card(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clickable(onClick = ShareDeviceScreenCardComponentClosure1x2x1(scope, swipeState, menuExpanded)),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                    content = ShareDeviceScreenCardComponentClosure1x2x2(item, scope, swipeState, menuExpanded, context)
                )
            }
        )

    }
    // Any dialog result closes the dialog, but only the "delete" result launches the deletion.
    if (deletedDialog.value) {
        CustomArcShapeDialog(title = stringResource(R.string.delete_user_dialog_text), "", onClick = { result ->
            if (result == "delete") {
                // Runs in the card's scope with the swipe state, model, device, entry, callback,
                // index and menu flag, so leaving the screen cancels it.
                scope.launch(
                    block = ShareDeviceScreenCardComponentClosure2x1(swipeState, model, data, item, deleteCallBack, index, menuExpanded)
                )
            }
            deletedDialog.value = false
        }
        )
    }

}
