/*
 * Renders the body of a device-options bottom sheet by choosing one of six panels from the string
 * in uiState.typeOfBottomSheet. Every panel receives the same viewModel, uiState and nullable
 * deviceModel. Each panel draws a scrollable list and, over it, a two-button row pinned to the
 * bottom: a gray dismiss button on the left and a primary-colored action button on the right. List
 * content and click handlers come from the named closure builders, which are fed uiState,
 * viewModel, the keyboard controller and, for action buttons, deviceModel or the context. Five
 * panels add 220 dp of bottom padding to their list while the keyboard is reported open, and the
 * wallet panel seeds a text state from the current charge amount.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.profile.format
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.keyboard.keyboardAsState

/**
 * Entry composable for the sheet. It fills the available space and composes at most one panel,
 * picked by an exact, case-sensitive match of uiState.typeOfBottomSheet.value against "edit",
 * "sms", "add", "addReminder", "editReminder" or "wallet". Any other string leaves the Box with no
 * children. deviceModel may be null and is passed through unchanged to whichever panel is chosen.
 */
@Composable
fun BottomSheetDevicesOptionScreen(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    // rememberCoroutineScope returns a scope bound to this call's place in the composition, and
    // coroutines launched in it are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // Half the current screen height in dp, read from LocalConfiguration: a 780 dp tall screen
    // gives 390 dp. Reading LocalConfiguration here ties the value to configuration changes such
    // as rotation, which recompose this function.
    val lazyHeight = configuration.screenHeightDp.dp / 2
    // Each panel emits its list and its button Box as siblings inside this Box. TopStart places
    // the list at the top, while the button Box fills the same area and pins its row to the
    // bottom, drawing over the lower part of the list.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The checks are separate ifs rather than a when. A single string can equal only one
        // literal, so at most one panel is composed per recomposition, and a new value swaps the
        // panel shown.
        if (uiState.typeOfBottomSheet.value == "edit") {
            EditShareDevice(viewModel = viewModel, uiState = uiState, deviceModel = deviceModel)
        }

        if (uiState.typeOfBottomSheet.value == "sms") {
            SmsShareDevice(viewModel = viewModel, uiState = uiState, deviceModel = deviceModel)
        }

        if (uiState.typeOfBottomSheet.value == "add") {
            AddShareDevices(viewModel = viewModel, uiState = uiState, deviceModel = deviceModel)
        }

        if (uiState.typeOfBottomSheet.value == "addReminder") {
            AddReminder(viewModel = viewModel, uiState = uiState, deviceModel = deviceModel)
        }

        if (uiState.typeOfBottomSheet.value == "editReminder") {
            EditReminder(viewModel = viewModel, uiState = uiState, deviceModel = deviceModel)
        }

        if (uiState.typeOfBottomSheet.value == "wallet") {
            ChargeWallet(viewModel = viewModel, uiState = uiState, deviceModel = deviceModel)
        }

    }
}


/**
 * Wallet top-up panel. Unlike the other five, it has no keyboard-dependent padding and wraps its
 * list in a Column. Its list item and both button handlers are built from viewModel, the
 * remembered amount text and the keyboard controller. The charge handler also receives the Android
 * context.
 */
@Composable
private fun ChargeWallet(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    // The controller is nullable in Compose when no software keyboard controller is available. It
    // is handed to both click-handler builders as it is, null included.
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    val amountOfCharge = uiState.amountOfCharge
    // The remember key is the amountOfCharge holder itself, not its value. The text state is
    // therefore created once and rebuilt only when uiState supplies a holder that is not equal to
    // the previous one, so later changes to amountOfCharge.value do not reset amountOfChargeText.
    // If the value is a Double, toLong drops the fraction before format runs: 1500.75 becomes
    // 1500.
    val amountOfChargeText = remember(amountOfCharge) {
        mutableStateOf(
            uiState.amountOfCharge.value.toLong().format()
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn() {
            item {
                // Closure1x1x1 is called with viewModel and the text state, and the value it
                // returns is invoked with this, the LazyItemScope of the item. Passing the
                // MutableState object rather than its string lets that content read and write text
                // that survives recomposition.
                BottomSheetDevicesOptionScreenChargeWalletClosure1x1x1(
                    viewModel,
                    amountOfChargeText
                )(this)
            }
        }
    }

    // Button overlay: it fills the whole area and aligns its row to BottomCenter, so it is drawn
    // on top of the Column emitted just before it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter

    ) {
        // The row is composed under the locals supplied by appDirectionLayoutProperty("en").
        // Arrangement.Start and the Back-then-Charge order are resolved under that setting rather
        // than the surrounding one.
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            // With 25 dp side padding and a 5 dp spacer, weights 2f and 3f split the remaining
            // width 2:3. On a 360 dp wide sheet, 360 - 50 - 5 = 305 dp, which gives 122 dp to Back
            // and 183 dp to Charge wallet.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 25.dp,
                        top = 0.dp,
                        end = 25.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The Back handler is built from the keyboard controller and viewModel. The
                // builder is called inline without remember, so a new handler value is produced on
                // every recomposition of this panel.
                Button(
                    onClick = BottomSheetDevicesOptionScreenChargeWalletClosure2x1x1x1(
                        keyboardController,
                        viewModel
                    ),
                    modifier = Modifier
                        .weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = Color.Gray)
                ) {
                    // maxLines 1 with Ellipsis keeps the label on one line. When the narrower
                    // 2-weight button cannot fit the text, the label ends in an ellipsis instead
                    // of wrapping and making the button taller.
                    Text(
                        text = "Back",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // The charge handler gets the same controller and viewModel plus the context from
                // LocalContext. It is the only handler in this file that receives a context.
                Button(
                    onClick = BottomSheetDevicesOptionScreenChargeWalletClosure2x1x1x2(
                        keyboardController,
                        viewModel,
                        context
                    ),
                    modifier = Modifier
                        .weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = "Charge wallet",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Panel for the "add" value: a full-size list whose bottom padding follows keyboard state, with a
 * Cancel and Share row laid over it. Cancel receives only viewModel. Share receives the keyboard
 * controller, viewModel and deviceModel.
 */
@Composable
private fun AddShareDevices(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // status is a delegated State from keyboardAsState. Reading it during composition makes this
    // panel recompose whenever the reported keyboard state changes, which moves the list's bottom
    // padding.
    val status by keyboardAsState()

    // Bottom padding is 220 dp only when status.name equals exactly "Opened", and any other name
    // gives 0 dp. On a 700 dp tall area, the list viewport shrinks to 480 dp while the keyboard is
    // open, so its last rows can scroll clear of the keyboard area.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (status.name == "Opened") 220.dp else 0.dp
            )
    ) {
        // The function value returned by Closure1x1(uiState) is passed directly as the item's
        // content. It is given only uiState, so anything it shows or edits comes through that
        // state object.
        item(content = BottomSheetDevicesOptionScreenAddShareDevicesClosure1x1(uiState))
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter

    ) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            // This row has 15 dp side padding, against 25 dp in the wallet panel. On a 360 dp wide
            // sheet, 360 - 30 - 5 = 325 dp split 2:3 gives 130 dp to Cancel and 195 dp to Share.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Unlike the action button, this builder is not given the keyboard controller or
                // deviceModel, only viewModel.
                Button(
                    onClick = BottomSheetDevicesOptionScreenAddShareDevicesClosure2x1x1x1(viewModel),
                    modifier = Modifier
                        .weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = Color.Gray)
                ) {
                    Text(
                        text = "Cancel",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // deviceModel is forwarded exactly as this panel received it, null included, so
                // the handler builder sees the same reference the entry composable was given.
                Button(
                    onClick = BottomSheetDevicesOptionScreenAddShareDevicesClosure2x1x1x2(
                        keyboardController,
                        viewModel,
                        deviceModel
                    ),
                    modifier = Modifier
                        .weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = "Share",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Panel for the "edit" value. Its structure matches the "add" panel: a padded list plus Cancel and
 * Save. It differs only in the closure builders used for the list content and the two handlers.
 */
@Composable
private fun EditShareDevice(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard state is read separately in each panel. Switching panels starts a fresh
    // keyboardAsState call in the new one.
    val status by keyboardAsState()

    // The list fills the area and shrinks from the bottom by 220 dp while status.name is "Opened".
    // Because the button Box overlays the same area, the padding also decides how much of the list
    // lies behind the button row.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (status.name == "Opened") 220.dp else 0.dp
            )
    ) {
        // Only one item is added, so the whole body from Closure1x1(uiState) is laid out and
        // scrolled as a single block rather than row by row.
        item(content = BottomSheetDevicesOptionScreenEditShareDeviceClosure1x1(uiState))
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter

    ) {
        // The Cancel and Save row is composed under the same "en" locals as every other panel's
        // button row.
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = BottomSheetDevicesOptionScreenEditShareDeviceClosure2x1x1x1(viewModel),
                    modifier = Modifier
                        .weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = Color.Gray)
                ) {
                    Text(
                        text = "Cancel",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Save is built from the keyboard controller, viewModel and the nullable
                // deviceModel, in the same argument order as the other non-wallet action buttons.
                Button(
                    onClick = BottomSheetDevicesOptionScreenEditShareDeviceClosure2x1x1x2(
                        keyboardController,
                        viewModel,
                        deviceModel
                    ),
                    modifier = Modifier
                        .weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = "Save",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Panel for the "sms" value: the same padded list and overlay layout, with Cancel on the left and
 * Send on the right. Its content builder sees only uiState.
 */
@Composable
private fun SmsShareDevice(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard controller here is passed only to the Send builder. Cancel is not given it.
    val status by keyboardAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (status.name == "Opened") 220.dp else 0.dp
            )
    ) {
        // The content comes from Closure1x1(uiState). Like the other non-wallet panels, the value
        // is passed as the content argument instead of being called inside an item lambda.
        item(content = BottomSheetDevicesOptionScreenSmsShareDeviceClosure1x1(uiState))
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter

    ) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = BottomSheetDevicesOptionScreenSmsShareDeviceClosure2x1x1x1(viewModel),
                    modifier = Modifier
                        .weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = Color.Gray)
                ) {
                    Text(
                        text = "Cancel",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Send takes the keyboard controller, viewModel and deviceModel. A null
                // deviceModel reaches the builder unchanged.
                Button(
                    onClick = BottomSheetDevicesOptionScreenSmsShareDeviceClosure2x1x1x2(
                        keyboardController,
                        viewModel,
                        deviceModel
                    ),
                    modifier = Modifier
                        .weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = "Send",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Panel for the "addReminder" value: the same padded list and overlay layout, with Cancel and Add
 * buttons.
 */
@Composable
private fun AddReminder(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // When status.name is anything other than "Opened", the list keeps zero bottom padding and
    // extends to the bottom edge, under the button row.
    val status by keyboardAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (status.name == "Opened") 220.dp else 0.dp
            )
    ) {
        // The reminder form body is supplied by Closure1x1(uiState). Like the other non-wallet
        // panels, it receives no viewModel directly.
        item(content = BottomSheetDevicesOptionScreenAddReminderClosure1x1(uiState))
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter

    ) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = BottomSheetDevicesOptionScreenAddReminderClosure2x1x1x1(viewModel),
                    modifier = Modifier
                        .weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = Color.Gray)
                ) {
                    Text(
                        text = "Cancel",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Add takes the keyboard controller, viewModel and deviceModel. Of the two
                // buttons, it is the only one given deviceModel.
                Button(
                    onClick = BottomSheetDevicesOptionScreenAddReminderClosure2x1x1x2(
                        keyboardController,
                        viewModel,
                        deviceModel
                    ),
                    modifier = Modifier
                        .weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = appPrimaryLightColor)
                ) {
                    Text(
                        text = "Add",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Panel for the "editReminder" value: the same padded list and overlay layout as the other
 * non-wallet panels, with Cancel and Edit buttons.
 */
@Composable
private fun EditReminder(
    viewModel: DevicesOptionViewModel,
    uiState: DevicesOptionUiState,
    deviceModel: DevicesData?
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val status by keyboardAsState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (status.name == "Opened") 220.dp else 0.dp
            )
    ) {
        // The content comes from Closure1x1(uiState) as this list's only item.
        item(content = BottomSheetDevicesOptionScreenEditReminderClosure1x1(uiState))
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter

    ) {
        CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 15.dp,
                        top = 0.dp,
                        end = 15.dp,
                        bottom = 10.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel gets only viewModel. Its 2f weight against Edit's 3f gives it two fifths
                // of the row width left after padding and spacer.
                Button(
                    onClick = BottomSheetDevicesOptionScreenEditReminderClosure2x1x1x1(viewModel),
                    modifier = Modifier
                        .weight(2f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = Color.Gray)
                ) {
                    Text(
                        text = "Cancel",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                // Edit receives the keyboard controller, viewModel and the nullable deviceModel,
                // in the same order as the other action-button builders.
                Button(
                    onClick = BottomSheetDevicesOptionScreenEditReminderClosure2x1x1x2(
                        keyboardController,
                        viewModel,
                        deviceModel
                    ),
                    modifier = Modifier
                        .weight(3f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors
                        (backgroundColor = appPrimaryLightColor)
                ) {
                    // The label is forced to white on the primary light color and truncated with
                    // an ellipsis if the 3-weight button is too narrow.
                    Text(
                        text = "Edit",
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 0.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
