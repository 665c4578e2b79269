/*
 * Shows a device's reminders as a paged list of swipeable cards, with a floating add button and a
 * modal bottom sheet, all driven by DevicesOptionViewModel. ReminderDeviceScreen collects the view
 * model's ui state once and passes the same state object to BottomSheet, to ListEventDevices and
 * to the click closures. ListEventDevices builds one paging flow per device id, and listMessages
 * lays out load-state rows around the reminder rows. CardComponent draws a single reminder with
 * swipe-revealed delete and edit actions and a confirmation dialog before deletion. The screen and
 * the sheet share the view model's snackBarHostState, and the sheet's visibility lives in
 * showBottomSheet.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import co.welralio.app.R
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.keyboard.Keyboard
import androidx.compose.material3.CircularProgressIndicator
import co.welralio.app.utils.keyboard.keyboardAsState

import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.RevealValue
import de.charlex.compose.rememberRevealState

import kotlinx.coroutines.launch

@Composable
fun ReminderDeviceScreen(
    data: DevicesData?,
    model: DevicesOptionViewModel = viewModel()
) {
    // Kept as the State object rather than its value, so the closures built from it can read the
    // current value when they run instead of the value captured during this composition.
    val uiStateHolder = model.uiState.collectAsState()
    // The delegated read subscribes this composable to ui state changes, so every new state
    // recomposes both the sheet and the list.
    val bottomSheetState by uiStateHolder

    // ModalBottomSheet draws in its own window above the screen, so calling it before the Scaffold
    // does not put it underneath the list.
    BottomSheet(model, bottomSheetState, data)
    Scaffold(
        floatingActionButton = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(200f)
            ) {
                // The wrapping Box fills the whole area so that align(BottomStart) can pin the
                // button to the bottom-left corner with a 25dp inset; the text slot is empty, so
                // only the Add icon shows.
                ExtendedFloatingActionButton(
                    text = { },
                    onClick = ReminderDeviceScreenReminderDeviceScreenClosure1x1x1(model, uiStateHolder),
                    modifier = Modifier
                        .padding(25.dp, 2.dp)
                        .align(Alignment.BottomStart),
                    icon = {
                        Icon(Icons.Default.Add, "FloatingActionButton")
                    },
                    backgroundColor = appPrimaryLightColor
                )
            }
        },
        containerColor = Color.White,
        content = { padding ->
            Box(
                modifier = Modifier.padding(padding),
            ) {
                Column(
                    modifier = Modifier.padding(15.dp, 15.dp)
                ) {
                    // The list gets the same ui state value as the sheet, so rows and sheet react
                    // to the same state changes.
                    ListEventDevices(model, bottomSheetState, data)
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(201f)
                    .padding(padding)
            ) {
                // This Box has zIndex 201, one above the button's 200, so snackbars are drawn over
                // the floating button rather than hidden by it.
                SnackbarHost(hostState = model.snackBarHostState, Modifier.align(Alignment.BottomCenter)) {
                    // Each SnackbarData is rendered by a closure built from uiStateHolder, so its
                    // look can follow the current ui state.
                    ReminderDeviceScreenReminderDeviceScreenClosure2x2x1(uiStateHolder)(it)
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    model: DevicesOptionViewModel,
    bottomSheetState: DevicesOptionUiState,
    data: DevicesData?
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The flag is the only thing that keeps the sheet in composition, so a dismiss (swipe down or
    // outside tap) has no effect unless toggleBottomSheet(null) clears it.
    if (bottomSheetState.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                model.toggleBottomSheet(null)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
        )
        {
            val kotlinState: Keyboard by keyboardAsState()
            val configuration = LocalConfiguration.current
            // Despite its name this holds the full screen height in dp, not a third of it.
            val heightThird = configuration.screenHeightDp.dp
            val heightHalf = heightThird / 2
            // Content height is the screen height minus 110dp; for example, an 800dp-tall screen
            // gives a 690dp sheet body.
            Box(
                modifier = Modifier
                    .height(heightThird - 110.dp)
            ) {
                // The sheet body gets the same model, ui state and device as the list, so edits
                // made there go through the same view model the list reads.
                BottomSheetDevicesOptionScreen(
                    model,
                    bottomSheetState,
                    data
                )
                // The sheet covers the screen's own snackbar host, so it draws its own host on the
                // same snackBarHostState to keep messages visible while it is open.
                SnackbarHost(hostState = model.snackBarHostState, Modifier.align(Alignment.BottomCenter)) {
                    ReminderDeviceScreenBottomSheetClosure2x1x1(bottomSheetState)(it)
                }
            }
        }
    }
}

@Composable
private fun ListEventDevices(
    model: DevicesOptionViewModel,
    bottomSheetState: DevicesOptionUiState,
    data: DevicesData?
) {
    // remember keyed on data?.id creates the paging flow once per device id; without it, each
    // recomposition would request a new flow and restart loading. When data or its id is null,
    // toString() passes the string "null" as the id.
    val lazyItems = remember(data?.id) { model.getListEventDevices(data?.id.toString()) }.collectAsLazyPagingItems()
    listMessages(model, lazyItems, bottomSheetState, data)
}


@Composable
private fun listMessages(
    model: DevicesOptionViewModel,
    lazyItems: LazyPagingItems<DeviceReminderData>,
    bottomSheetState: DevicesOptionUiState,
    data: DevicesData?
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, the effect starts once. repeatOnLifecycle runs the closure
    // each time the screen reaches STARTED, cancels it when the screen drops below STARTED, and
    // runs it again on the next start.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ReminderDeviceScreenListMessagesClosure1x1(model, lazyItems))
    }
    when (val state = bottomSheetState.updatedUiState) {
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three when blocks and items() set the layout order: the prepend indicator at the
        // top, then the refresh indicator, then the rows, then the append indicator at the bottom.
        // Each block adds at most one item.
        when (lazyItems.loadState.prepend) {
            is LoadState.NotLoading -> Unit
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                // The state is read again and cast because the when has no bound subject to
                // smart-cast. A throwable with no message becomes "", which hides the refresh icon
                // in Error.
                val message = (lazyItems.loadState.prepend as LoadState.Error).error.message
                Error(model, bottomSheetState, lazyItems, message ?: "")
            }
        }
        // Refresh covers the first load and reloads. Its spinner or error sits above any rows
        // already held, so old rows stay visible below it.
        when (lazyItems.loadState.refresh) {
            is LoadState.NotLoading -> Unit
            is LoadState.Loading -> {
                Loading()
            }
            is LoadState.Error -> {
                val message = (lazyItems.loadState.refresh as LoadState.Error).error.message
                Error(model, bottomSheetState, lazyItems, message ?: "")
            }
        }
        // Each row gets a key from the key closure, and itemContent passes the LazyItemScope
        // (this) and the row index (it) to a closure built from the paging items, model, ui state
        // and device.
        items(
            count = lazyItems.itemCount,
            key = ReminderDeviceScreenListMessagesClosure2x1,
            itemContent = { ReminderDeviceScreenListMessagesClosure2x2(lazyItems, model, bottomSheetState, data)(this, it) }
        )
        // Append state shows at the bottom, after all rows, while further pages load or fail.
        when (lazyItems.loadState.append) {
            is LoadState.NotLoading -> Unit
            is LoadState.Loading -> {
                Loading()
            }
            is LoadState.Error -> {
                val message = (lazyItems.loadState.append as LoadState.Error).error.message
                Error(model, bottomSheetState, lazyItems, message ?: "")
            }
        }
    }
}

private fun LazyListScope.EmptyData() {
    item {
    }
}

/**
 * Adds one full-width list item with a centred 60dp spinner. Calling it from several load states
 * can stack more than one spinner at once.
 */
private fun LazyListScope.Loading() {
    item {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(60.dp), color = appSecondaryLightColor, strokeWidth = 3.dp)
        }
    }
}

/**
 * Adds one list item showing a load error message. The whole item is clickable, and its handler is
 * built from the paging items.
 */
private fun LazyListScope.Error(
    model: DevicesOptionViewModel,
    bottomSheetState: DevicesOptionUiState,
    lazyItems: LazyPagingItems<DeviceReminderData>,
    message: String,
) {
    item {
        // The clickable modifier covers the full item width, so a tap anywhere on the error row
        // triggers the handler, even when the message is empty.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ReminderDeviceScreenErrorClosure1x1(lazyItems)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = message,
                    color = Color.Gray,
                    fontSize = 16.sp
                )
                // The refresh icon appears only when there is a message to show. With an empty
                // message the row is blank but can still be tapped.
                if (message != "") {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "contentDescription",
                        tint = appSecondaryLightColor,
                    )
                }
            }
        }
    }
}

/**
 * Draws one reminder card. The card content sits on top of a RevealSwipe, and swiping from end to
 * start reveals the delete and edit buttons. Delete only raises a confirmation dialog; the index,
 * deleteCallBack and shared state reach the deletion closure only after the user confirms.
 */
@Composable
fun CardComponent(
    model: DevicesOptionViewModel,
    bottomSheetState: DevicesOptionUiState,
    data: DevicesData?,
    item: DeviceReminderData,
    index: Int,
    seenCallBack: (Int) -> Unit,
    deleteCallBack: (Int) -> Unit
) {
    // One reveal state is shared by the card click, the pill click and the deletion closure, so
    // each of them can open or close the revealed actions.
    val revealState = rememberRevealState()
    // Starts false and drives the pill's colour and label. Being remembered inside a lazy row, it
    // resets to false when the row leaves composition, for example after scrolling away.
    val status = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // While true, the confirmation dialog at the end of this function is shown.
    val deletedDialog = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 5.dp)
    ) {
        // Only the end-to-start swipe is enabled, and it reveals at most 60dp. A tap on the card
        // content closes the reveal, but a tap on the revealed background does not.
        RevealSwipe(
            closeOnContentClick = true,
            closeOnBackgroundClick = false,
            maxRevealDp = 60.dp,
            directions = setOf(
                RevealDirection.EndToStart,
            ),
            backgroundCardStartColor = appSecondaryLightColor,
            backgroundCardEndColor = appSecondaryLightColor,
            state = revealState,
            hiddenContentEnd = {
                Box(
                    modifier = Modifier.padding(horizontal = 15.dp)
                ) {
                    Column() {
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .background(Color(0xFFFDF1F1), RoundedCornerShape(5.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The delete handler is built only from deletedDialog, which the
                            // confirmation dialog below watches. Nothing is deleted until the user
                            // confirms there.
                            Icon(
                                imageVector = Icons.Rounded.Delete,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(2.dp)
                                    .clickable(onClick = ReminderDeviceScreenCardComponentClosure1x1x1x1x1x1x1(deletedDialog)),
                                tint = Color(0xFFE23030),
                            )
                        }
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .background(Color(0xFFF2FFF7), RoundedCornerShape(5.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // The edit handler gets the ui state, this item and the model, so it
                            // can act on this reminder through the view model.
                            Icon(
                                imageVector = Icons.Rounded.Edit,
                                contentDescription = null,
                                modifier = Modifier.padding(2.dp)
                                    .clickable(onClick = ReminderDeviceScreenCardComponentClosure1x1x1x1x2x1(bottomSheetState, item, model)),
                                tint = Color(0xFF20B057),
                            )
                        }

                    }
                }
            },
        ) {
            // The card's click handler gets the same scope, revealState and status as the pill
            // below, so tapping the card body and tapping the pill go through the same kind of
            // handler.
            Card(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clickable(onClick = ReminderDeviceScreenCardComponentClosure1x2x1(scope, revealState, status)),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 2.dp
                )
            ) {
                Box(modifier = Modifier.padding(start = 4.dp)) {
                    // The badge row has zIndex 11, so the bell and id badges draw over the content
                    // row that shares this Box.
                    Box(
                        modifier = Modifier
                            .padding(start = 5.dp, top = 2.dp)
                            .fillMaxWidth()
                            .zIndex(11f)
                    ) {
                        // The bell badge shows only when isRemindMe is exactly 1; 0, null or any
                        // other value hides it.
                        if (item.isRemindMe == 1L) {
                            Box(
                                modifier = Modifier
                                    .shadow(10.dp)
                                    .background(
                                        Color(0xffbafe67),
                                        RoundedCornerShape(15.dp)
                                    )
                                    .align(Alignment.CenterStart)
                                    .padding(5.dp, 2.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Notifications,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(20.dp)
                                        .height(20.dp),
                                    tint = Color(
                                        0xff67a407
                                    )
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .shadow(6.dp)
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(15.dp)
                                )
                                .padding(5.dp, 2.dp)
                                .align(Alignment.CenterEnd)
                        ) {
                            // Shows the id with a leading hash; an id of 42 reads "#42", and a
                            // null id reads "#null".
                            Text(
                                text = "#${item?.id}",
                                color = Color(0xffe0a111),
                                fontSize = 15.sp,
                                fontFamily = FontFamily(Font(R.font.nato_sans)),
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(4.dp)
                                .width(50.dp)
                                .height(50.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(color = Color(0xffFEF5E3)),
                            contentAlignment = Alignment.Center
                        ) {
                            // An isSeen of exactly 1 picks the noise icon; any other value,
                            // including 0, shows the danger icon.
                            val imageResId = if (item.isSeen == 1L) R.drawable.device_remind_noise_icon
                            else R.drawable.device_remind_danger_icon
                            // Crop scaling fills the rounded 50dp tile, and the tile's clip trims
                            // whatever falls outside its corners.
                            Image(
                                painter = painterResource(id = imageResId),
                                contentDescription = "",
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .padding(2.dp)
                                    .width(60.dp)
                                    .height(60.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(5.dp, 2.dp)
                        ) {
                            // A null name shows as empty text and is limited to one line, so a
                            // long name cannot push the rows below it down.
                            Text(
                                text = item.name.orEmpty(),
                                modifier = Modifier.padding(2.dp),
                                style = TextStyle(
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamily(Font(R.font.nato_sans))
                                ),
                                maxLines = 1,
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = item.description.orEmpty(),
                                    color = Color(0xff8e8e8e),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    modifier = Modifier.padding(1.dp, 0.dp),
                                )
                            }
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.DateRange,
                                    contentDescription = null,
                                    tint = Color(0xff8e8e8e),
                                    modifier = Modifier.size(14.dp)
                                )
                                // When type is "date", eventTime is converted with
                                // CalendarController.gregorianToPersian. Any other type shows the
                                // distance followed by the localized distance word: a distance of
                                // 150 reads "150 " plus that word, and a null distance leaves only
                                // a leading space before the word.
                                Text(
                                    text = if (item.type == "date") CalendarController.gregorianToPersian(item.eventTime.orEmpty(), true)
                                    else "${item.distance ?: ""} ${stringResource(R.string.distance)}",
                                    color = Color(0xff8e8e8e),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    modifier = Modifier.padding(1.dp, 0.dp),
                                )
                            }
                        }
                    }
                    // A 30dp strip at the bottom of the card holds a "..." marker on the right
                    // and, on top of it, the status pill aligned to the same right edge.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 0.dp)
                            .height(30.dp)
                    ) {
                        Text(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .align(Alignment.CenterEnd),
                            color = Color(0xfffea700),
                            text = "...",
                        )
                        // The pill is green with the see_ label when status is true, and grey with
                        // the info_ label otherwise. indication = null removes the ripple, and its
                        // handler gets the same values as the card's click handler.
                        Row(
                            modifier = Modifier
                                .padding(5.dp, 2.dp)
                                .width(80.dp)
                                .background(
                                    if (status.value) Color(0xff00c400) else Color(0xff8e8e8e),
                                    RoundedCornerShape(
                                        topEnd = 0.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 20.dp,
                                        topStart = 20.dp
                                    )
                                )
                                .clickable(
                                    indication = null, // Remove background hover effect
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = ReminderDeviceScreenCardComponentClosure1x2x2x1x1x1x2(scope, revealState, status)
                                )
                                .padding(5.dp, 3.dp)
                                .align(Alignment.CenterEnd),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = "",
                                modifier = Modifier.width(18.dp),
                                tint = Color.White
                            )
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
                                    text =
                                    if (status.value) stringResource(id = R.string.see_)
                                    else stringResource(id = R.string.info_),
                                    color = Color.White
                                )
                            }
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = "",
                                modifier = Modifier
                                    .width(20.dp)
                                    .height(20.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
    // The dialog shows only while deletedDialog is true. Any result closes it, because the flag is
    // reset after every click.
    if (deletedDialog.value) {
        // The dialog title comes from delete_user_dialog_text and its description is empty.
        CustomArcShapeDialog(
            title = stringResource(id = R.string.delete_user_dialog_text),
            des = "",
            onClick = {
                if (it == "delete") {
                    // Only the "delete" result launches the deletion closure, inside the card's
                    // coroutine scope; the closure receives that CoroutineScope as this, together
                    // with the reveal state, ui state, item, model, device, callback, index and
                    // status.
                    scope.launch {
                        ReminderDeviceScreenCardComponentClosure2x1(revealState, bottomSheetState, item, model, data, deleteCallBack, index, status)(this)
                    }
                }
                deletedDialog.value = false
            }
        )
    }
}
