/*
 * Builds the sub-user detail screen from a view model's ui state: a spinner while the sub-user
 * record is null, then a two-tab pager, four dialogs and a snackbar host once the record has
 * loaded. The screen keeps one remembered Boolean flag per dialog and passes each flag both to its
 * dialog, which shows itself only while the flag is true, and, wrapped in AtomicReference, to the
 * closures that build the pager pages and the close handlers. Dialog fields and the profile fields
 * read and write MutableState values held inside UserActivityUiState, so the shared state object
 * carries typed text, the generated password and the price between compositions. Actions go back
 * to the view model, such as editSubUser from the edit button and deleteSubUSer from the delete
 * dialog, with the sub-user id turned into a string.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.lazy.LazyItemScope
import co.welralio.app.ui.component.common.AppSimpleCheckBox
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.component.common.AppDropDownMenuSubUser
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.GoogleSansMedium
import co.welralio.app.ui.theme.appFontFamily
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.appSnackBarBackgroundError
import co.welralio.app.ui.theme.appSnackBarBackgroundSuccess
import co.welralio.app.utils.extension.findActivity
import co.welralio.app.utils.generator.GenerateNumber
import co.welralio.app.utils.keyboard.Keyboard
import co.welralio.app.utils.keyboard.keyboardAsState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Collects the view model's state, keeps the four dialog flags and the pager state, and switches
 * between the loading spinner and the full screen. The coroutine scope is only launched from tab
 * clicks, not during composition itself.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserDetailScreen(model: UserActivityViewModel = hiltViewModel()) {
    val context = LocalContext.current

    // The State object is kept alongside the delegated value so closures that receive it read
    // .value when they run, getting the latest ui state rather than the snapshot from this
    // composition.
    val uiStateState = model.uiState.collectAsState()
    val uiState by uiStateState

    // The scope is tied to this composable, so a tab animation still running is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Tab order is page order: index 0 is the information page and index 1 the operations page,
    // and the size must match the pager's page count.
    val tabs = listOf(
        stringResource(id = R.string.subuser_information),
        stringResource(id = R.string.operations),
    )

    // Plain remember keeps each flag across recompositions but not across a configuration change,
    // so an open dialog closes on rotation. Each flag is read by its dialog below and handed,
    // wrapped in AtomicReference, to the closures built around it.
    var openDialogResetPassword = remember { mutableStateOf(false) }
    var openDialogUserTransfer = remember { mutableStateOf(false) }
    var openDialogUserDelete = remember { mutableStateOf(false) }
    var openUserPriceDialog = remember { mutableStateOf(false) }
    // The page count lambda returns 2 and must stay equal to tabs.size; a page with no tab would
    // make tabPositions[pagerState.currentPage] in the indicator index past the end of the list.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) { 2 }
    Scaffold(
        containerColor = Color.White,
        content = {
            if (uiState.itemSubUsersData == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = Color.Blue,
                    )
                }
            } else {
                // zIndex 100 keeps this content below the snackbar box, which uses 201, so a
                // snackbar draws over the pager rather than under it.
                Box(
                    modifier = Modifier
                        .padding(it)
                        .zIndex(100f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        TabRow(
                            // Our selected tab is our current page
                            selectedTabIndex = pagerState.currentPage,
                            containerColor = appSecondaryLightColor,
                            // Override the indicator, using the provided pagerTabIndicatorOffset modifier
                            indicator = { tabPositions: List<TabPosition> ->
                                TabRowDefaults.Indicator(
                                    // Make the indicator match the tab that is currently selected
                                    color = if (pagerState.currentPage == 0) {
                                        // Page 0 uses the first color and every other page the
                                        // second. The tab text colors below repeat the same choice
                                        // so the selected title matches its indicator.
                                        Color(0xff39a1f9)
                                    } else {
                                        Color(0xff35c943)
                                    },
                                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                )
                            },
                            tabs = {
                                // Add tabs for all of our pages
                                tabs.forEachIndexed { index, title ->
                                    Tab(
                                        text = {
                                            Text(
                                                text = title,
                                                style = TextStyle(
                                                    fontFamily = GoogleSansMedium,
                                                    color = if (pagerState.currentPage == index) {
                                                        // Only the selected tab is colored: on page 1, tab
                                                        // 0's title is black and tab 1's takes the second
                                                        // color.
                                                        if (pagerState.currentPage == 0) {
                                                            Color(0xff39a1f9)
                                                        } else {
                                                            Color(0xff35c943)
                                                        }
                                                    } else {
                                                        Color.Black
                                                    }
                                                )
                                            )
                                        },
                                        selected = pagerState.currentPage == index,
                                        onClick = {
                                            coroutineScope.launch {
                                                // Animate to the selected page when clicked
                                                pagerState.animateScrollToPage(index)
                                            }
                                        },
                                    )
                                }
                            },
                        )
                        // The page content lambda receives the page index as it. The closure is
                        // built from the model, the raw State and the four flags, then invoked
                        // with the pager scope and that index. A new AtomicReference is made on
                        // each recomposition, but it wraps the same remembered MutableState, so
                        // writes through it reach the flags the dialogs read.
                        HorizontalPager(
                            state = pagerState,
                        ) {
                            UserDetailScreenUserDetailScreenClosure1x2x1x3(
                                model,
                                uiStateState,
                                AtomicReference(openDialogResetPassword),
                                AtomicReference(openDialogUserTransfer),
                                AtomicReference(openDialogUserDelete),
                                AtomicReference(openUserPriceDialog)
                            )(this, it)
                        }
                    }
                }
                // The dialogs sit outside the pager so they overlay the whole screen and stay
                // available whichever page is showing. The string template turns a null id into
                // the text "null"; in this branch only the record itself is known to be non-null.
                ResetPasswordDialog(
                    openDialog = openDialogResetPassword,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}",
                    closeClick = UserDetailScreenUserDetailScreenClosure1x3(AtomicReference(openDialogResetPassword))
                )
                TransferUser(
                    openDialogUserTransfer,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}",
                    closeClick = UserDetailScreenUserDetailScreenClosure1x4(AtomicReference(openDialogUserTransfer))
                )
                // ChangePrice also receives the loaded record so it can seed its price field from
                // the record's perUnitPrice each time it opens.
                ChangePrice(
                    openUserPriceDialog,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}",
                    result = uiState.itemSubUsersData,
                    onClose = UserDetailScreenUserDetailScreenClosure1x5(AtomicReference(openUserPriceDialog))
                )
                DeleteUser(
                    openDialogUserDelete,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}",
                    closeClick = UserDetailScreenUserDetailScreenClosure1x6(AtomicReference(openDialogUserDelete))
                )
                // fillMaxSize makes BottomCenter alignment place the snackbar at the bottom of the
                // scaffold's content area, inside its padding.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(201f)
                        .padding(it),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The snackbar lambda passes the raw State to its closure, so the closure
                    // reads the ui state current when a snackbar is shown, together with the
                    // SnackbarData it is given.
                    SnackbarHost(
                        hostState = model.snackBarHostState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        snackbar = { UserDetailScreenUserDetailScreenClosure1x7x1(uiStateState)(it) }
                    )
                }
            }
        }
    )
}

// Profile sections in a lazy list, with a bottom-aligned row holding the edit button for the sub-user.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun UserInfo(
    model: UserActivityViewModel,
    uiState: UserActivityUiState,
    responseProfile: ProfileResult?,
) {
    // The controller can be null when no software keyboard is available, which is why the button
    // uses ?.hide().
    val keyboardController = LocalSoftwareKeyboardController.current
    keyboardAsState()
    // The list and the bottom-aligned button share one Box, so the button is drawn over the lower
    // part of the list instead of taking its own space below it.
    Box(
        modifier = Modifier.padding(vertical = 10.dp), contentAlignment = Alignment.TopStart
    ) {
        // Items render in this fixed order: name field, account rows, permission checkboxes, then
        // the account details item.
        LazyColumn {
            item {
                UserInfoItemOne(uiState)
            }
            item {
                UserInfoItemTwo(uiState)
            }
            item {
                UserInfoItemThree(uiState)
            }
            item {
                UserAccountDetailsItem()
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, top = 0.dp, end = 25.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The keyboard is hidden first so the field being edited loses its keyboard before
                // the save starts. A null responseProfile passes the string "null" to editSubUser,
                // because toString on a null value returns "null".
                Button(
                    onClick = {
                        keyboardController?.hide()
                        model.editSubUser(responseProfile?.id.toString())
                    },
                    modifier = Modifier.weight(1f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appPrimaryLightColor,
                    ),
                    content = {
                        Text(
                            text = "EDIT",
                            color = Color.Black,
                            fontFamily = appFontFamily,
                            fontWeight = FontWeight.Medium,
                        )
                    },
                )
            }
        }
    }
}

// Shows a generated password inside a custom arc-shaped dialog.
@Composable
fun ResetPasswordDialog(openDialog: MutableState<Boolean>, viewModel: UserActivityViewModel, uiState: UserActivityUiState, idUser: String, closeClick: () -> Unit) {
    // Everything below is composed only while the flag is true, so closing the dialog drops it and
    // its effect from composition.
    if (openDialog.value) {
        // A Unit key runs the effect once each time the dialog enters composition, so every
        // reopening writes a new password and a recomposition while open does not.
        LaunchedEffect(Unit) {
            // The effect runs after the first frame is composed, so that frame still shows the
            // previous value of resetPasswordGenerated, and the Text further down recomposes once
            // this write lands.
            uiState.resetPasswordGenerated.value = GenerateNumber.generateRandomNumberWithSixDigit().toString()
        }
        // Title and description are empty strings; all visible content comes from body. Whatever
        // string the dialog reports to onClick, closeClick runs, so every action closes it; the
        // "delete" branch adds nothing.
        CustomArcShapeDialog(
            "",
            "",
            colorBackgroundIcon = Color.Blue,
            icon = Icons.Rounded.Info,
            iconColor = Color.White,
            type = "info",
            body = {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(id = R.string.reset_password_dialog_text),
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.DarkGray),
                            )
                        }
                        Spacer(Modifier.height(10.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.new_password_is),
                                style = MaterialTheme.typography.bodyMedium.copy(color = Color.DarkGray)
                            )
                            Spacer(Modifier.width(5.dp))
                            Box(
                                Modifier.background(appPrimaryLightColor, RoundedCornerShape(5.dp)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Reads the shared MutableState directly, so the shown password is
                                // always the one most recently written by the effect above.
                                Text(
                                    text = uiState.resetPasswordGenerated.value,
                                    modifier = Modifier.padding(5.dp),
                                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                                )
                            }
                        }
                        // fillMaxSize with BottomCenter pushes the closure's content to the bottom
                        // of the 300 dp dialog, below the message rows.
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                            // The value returned by AppDirection.appDirectionLayoutProperty("en")
                            // is provided only to the closure's content, not to the rest of the
                            // dialog body.
                            CompositionLocalProvider(
                                AppDirection.appDirectionLayoutProperty(
                                    "en")) {
                                // The closure is built from the dialog flag, the view model and
                                // the user id, then invoked right away so its content is composed
                                // in place.
                                UserDetailScreenResetPasswordDialogClosure1x1x1x3x1(openDialog, viewModel, idUser)()
                            }
                        }
                    }
                }
            },
            height = 300.dp,
            onClick = {
                if (it == "delete") {
                    // nothing extra to do on delete
                }
                closeClick.invoke()
            }
        )
    }
}

// Arc-shaped dialog for moving a user to another sub-user group; shown while openDialog is true.
@Composable
fun TransferUser(
    openDialog: MutableState<Boolean>,
    viewModel: UserActivityViewModel,
    uiState: UserActivityUiState,
    idUser: String,
    closeClick: () -> Unit,
) {
    // Shown only while the flag is true. Like the reset dialog, every result reported to onClick
    // ends in closeClick, and "delete" has an empty branch.
    if (openDialog.value) {
        CustomArcShapeDialog(
            title = "",
            des = "",
            colorBackgroundIcon = Color.Blue,
            icon = Icons.Rounded.Info,
            iconColor = Color.White,
            type = "info",
            body = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 12.dp)
                    ) {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.user),
                                    color = Color.DarkGray,
                                    style = MaterialTheme.typography.titleSmall
                                )

                                // The menu takes the group and the sub-user list straight from the
                                // ui state. onClick is passed as a ready-made closure object,
                                // while onItemSelected is built from uiState so the selection can
                                // be handled against the shared state.
                                AppDropDownMenuSubUser(
                                    subUserGroup = uiState.subUserGroup,
                                    listSubUser = uiState.listSubUserResult,
                                    backgroundColor = Color(0xFFEEEEEE),
                                    textColor = Color.White,
                                    iconColor = Color.Gray,
                                    onClick = UserDetailScreenTransferUserClosure1x1x1x1x1x1,
                                    onItemSelected = UserDetailScreenTransferUserClosure1x1x1x1x1x2(uiState)
                                )
                            }
                        }

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // Same as the reset dialog: only the closure's content gets the value
                            // provided for "en", and it is laid out at the bottom of the dialog.
                            CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                                UserDetailScreenTransferUserClosure1x1x1x2x1(openDialog, viewModel, idUser)()
                            }
                        }
                    }
                }
            },
            height = 300.dp,
            onClick = {
                when (it) {
                    "delete" -> {}
                }
                closeClick()
            }
        )
    }
}

/**
 * Shows a confirmation dialog titled with the delete text while the flag is true. On "delete" it
 * asks the view model to delete the sub-user and then leaves the screen through the activity's
 * back dispatcher.
 */
@Composable
fun DeleteUser(
    openDialog: MutableState<Boolean>, viewModel: UserActivityViewModel,
    uiState: UserActivityUiState, idUser: String,
    closeClick: () -> Unit
) {
    // The context is read during composition because composition locals cannot be read inside the
    // dialog's callback, where it is used to find the activity.
    val context = LocalContext.current
    if (openDialog.value) {
        // stringResource is composable, so the title is resolved here rather than inside the
        // CustomArcShapeDialog arguments' callback.
        val titre = stringResource(id = R.string.delete_user_dialog_text)
        if (openDialog.value) {
            // The dialog reports "delete" when the user confirms the deletion
            CustomArcShapeDialog(title = titre, des = "") {
                // Deletion is requested before the back press, so the request is issued even as
                // the screen closes. The cast requires the activity found from the context to be a
                // ComponentActivity; any other type throws ClassCastException.
                if (it == "delete") {
                    viewModel.deleteSubUSer(idUser)
                    // the screen closes, as the activity it was once did
                    (context.findActivity() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                }
                // Every result, confirm or dismiss, clears the flag, so the dialog leaves
                // composition on the next recomposition.
                openDialog.value = false
            }
        }
    }

}

private fun currentUiState(state: State<UserActivityUiState>) = state.value

private fun currentKeyboard(state: State<Keyboard>) = state.value

/** The sub-user's name, which the edit button saves. */
@Composable
private fun UserInfoItemOne(uiState: UserActivityUiState) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)) {
        Text(text = stringResource(R.string.name), color = Color.Gray)
        // The field is bound to the subUserName MutableState, and edits are handed to a closure
        // built with uiState, so the typed name stays in the shared state until the edit button
        // sends it.
        AppPrimaryBasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = uiState.subUserName,
            singleLine = true,
            onValueChange = UserDetailScreenUserInfoClosure1x1x1x1x1x1x1(uiState)
        )
    }
}

/** The sub-user's account: username, mobile, email and role. */
@Composable
private fun UserInfoItemTwo(uiState: UserActivityUiState) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)) {
        // Each value is read through .value during composition, so a change to any of the four
        // states recomposes this block. The pairs set the row order, and SpaceBetween puts the
        // label at the left edge and the value at the right.
        listOf(
            R.string.username to uiState.subUserUserName.value,
            R.string.mobile_number to uiState.subUserMobile.value,
            R.string.email to uiState.subUserEmail.value,
            R.string.role to uiState.roleEditSubUser.value
        ).forEach { (label, value) ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(label), color = Color.Gray)
                Text(text = value, color = Color.DarkGray)
            }
        }
    }
}

/** The sub-user's permissions, which the edit button saves. */
@Composable
private fun UserInfoItemThree(uiState: UserActivityUiState) {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)) {
        // Each checkbox reads its checked value from the same MutableState its callback writes, so
        // a toggle, for example login from false to true, updates the box and the state that the
        // edit button later saves.
        AppSimpleCheckBox(label = stringResource(R.string.login), checkedState = uiState.loginPermission) {
            uiState.loginPermission.value = it
        }
        AppSimpleCheckBox(label = stringResource(R.string.edit), checkedState = uiState.editPermission) {
            uiState.editPermission.value = it
        }
        AppSimpleCheckBox(label = stringResource(R.string.command), checkedState = uiState.commandPermission) {
            uiState.commandPermission.value = it
        }
    }
}

/**
 * As an extension on LazyItemScope it can only be called from inside a lazy list item, and it
 * hands that scope to ComposableSingletonsUserDetailScreenKtClosure.
 */
@Composable
private fun LazyItemScope.UserAccountDetailsItem() {
    ComposableSingletonsUserDetailScreenKtClosure(this)
}

/** The operations on the sub-user: reset its password, transfer it, delete it, set its per-unit price. */
@Composable
internal fun UserOperations(
    resetPasswordClick: () -> Unit,
    transferClick: () -> Unit,
    deleteClick: () -> Unit,
    priceClick: () -> Unit,
    uiState: UserActivityUiState
) {
    // The pair order sets the button order: reset password, transfer, price, delete. The price
    // label passes perUnitPrice as a string into the formatter, so a price of 12 fills it with
    // "12", and a null record or null price fills it with "0". Each button's onClick is the passed
    // lambda itself.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        listOf(
            stringResource(R.string.user_reset_password) to resetPasswordClick,
            stringResource(R.string.transfer) to transferClick,
            stringResource(R.string.per_unit_price_formatter, "${uiState.itemSubUsersData?.perUnitPrice ?: 0}") to priceClick,
            stringResource(R.string.delete) to deleteClick
        ).forEach { (label, click) ->
            Button(
                onClick = click,
                modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
            ) {
                Text(text = label, color = Color.White)
            }
        }
    }
}

/** A dialog for the sub-user's per-unit price. */
@Composable
fun ChangePrice(
    openDialog: MutableState<Boolean>,
    viewModel: UserActivityViewModel,
    uiState: UserActivityUiState,
    idUser: String,
    result: ProfileResult?,
    onClose: () -> Unit
) {
    // The dialog and its effect exist only while the flag is true, so the seeding below repeats on
    // every opening.
    if (openDialog.value) {
        // price is a MutableState held in the shared ui state, so the text field, its change
        // closure and the closure at the bottom all work on the same value.
        val price = uiState.perUnitPrice
        // Seeding on each opening overwrites any unsaved text left from a previous opening with
        // the record's price, or with an empty string when the record or its price is null.
        LaunchedEffect(Unit) {
            price.value = result?.perUnitPrice?.toString() ?: ""
        }
        CustomArcShapeDialog(
            colorBackgroundIcon = Color.Blue,
            icon = Icons.Rounded.Info,
            iconColor = Color.White,
            type = "info",
            height = 300.dp,
            body = {
                Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                    Text(text = stringResource(R.string.per_unit_price), color = Color.DarkGray)
                    // The field shows and edits the shared price state and requests a number
                    // keyboard. Changes go through a closure built around the same state.
                    AppPrimaryBasicTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = price,
                        singleLine = true,
                        keyboardType = KeyboardType.Number,
                        onValueChange = UserDetailScreenChangePriceClosure1x1x1x1x1x1x1x1(price)
                    )
                }
                Box(Modifier.fillMaxSize().padding(10.dp), contentAlignment = Alignment.BottomCenter) {
                    // The closure is built from the flag, the view model, the user id and the
                    // price state, then invoked at the bottom of the dialog. Any result the dialog
                    // reports through onClick calls onClose.
                    UserDetailScreenChangePriceClosure1x1x1x2x1(openDialog, viewModel, idUser, price)()
                }
            },
            onClick = { onClose() }
        )
    }
}
