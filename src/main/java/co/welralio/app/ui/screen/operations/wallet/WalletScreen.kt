/*
 * Renders the wallet screen: a gradient top bar, a balance card, a paged list of wallet records,
 * bottom-left action buttons and a modal bottom sheet. WalletScreen collects the view model's
 * uiState and hands that snapshot, together with the view model, to each section. Sections act
 * only by calling view-model methods such as toggleBottomSheet with a mode string, which changes
 * the state that BottomSheet reads. WalletBody picks either a custom filtered paging flow or the
 * default one. listWalletRecord then places Paging load-state rows around the records: prepend and
 * refresh rows before them, append rows after.
 */
package co.welralio.app.ui.screen.operations.wallet

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Wallet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.wallet.WalletData
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.utils.extension.mirror
import co.welralio.app.utils.keyboard.keyboardAsState

/**
 * Entry composable; onBackClick is only forwarded to the top bar's back icon, and the view model
 * defaults to the Hilt-provided instance for this navigation destination.
 */
@Composable
fun WalletScreen(
    viewModel: WalletViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
) {
    // Each new uiState emission recomposes the screen, so every section below always draws from
    // the same snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // The floating action button slot is filled with a full-size box so that both buttons can be
    // laid out at the bottom-left instead of the scaffold's default end position.
    Scaffold(
        floatingActionButton = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 25.dp, vertical = 2.dp)
                    .zIndex(200f)
            ) {
                // BottomStart alignment pins the button row to the bottom edge of the full-size
                // box.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Read into a local so the null check below smart-casts before parent.id
                        // is accessed.
                        val parent = uiState.parent

                        // && binds tighter than ||, so the first button shows for an end_user
                        // whose parent has id 1, or for any distributor or sales role; for
                        // example, an end_user with no parent or with parent id 2 does not see it.
                        if ((uiState.role == "end_user" && parent != null) && (parent.id == 1)
                            || (uiState.role == "distributor" || uiState.role == "sales")
                        ) {

                            Box {
                                ExtendedFloatingActionButton(
                                    text = { Text(fabText1()) },
                                    onClick = {
                                        fabAction1(viewModel)
                                    },
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .align(Alignment.BottomStart),
                                    icon = { fabIcon2() },
                                    backgroundColor = appPrimaryLightColor,
                                )
                            }
                        }

                        // The spacer is outside the condition, so it stays even when the first
                        // button is hidden, and the second button keeps a 4dp left shift.
                        Spacer(modifier = Modifier.width(4.dp))

                        // The transfer button is shown for every role.
                        Box {
                            ExtendedFloatingActionButton(
                                text = { Text(fabText3()) },
                                onClick = {
                                    fabAction2(viewModel)
                                },
                                modifier = Modifier
                                    .padding(5.dp)
                                    .align(Alignment.BottomStart),
                                icon = { fabIcon4() },
                                backgroundColor = appPrimaryLightColor,
                            )
                        }
                    }
                }
            }
        },
        containerColor = Color.White,
        content = { paddingValues ->
            BottomSheet(viewModel, state = uiState)
            Box(modifier = Modifier.padding(paddingValues)) {
                // SubHeader and WalletBody use negative y offsets, so they are drawn over the
                // bottom of the 100dp top bar inside this column.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TopBar(
                        title = stringResource(R.string.wallet),
                        model = viewModel,
                        onBackClick = onBackClick,
                    )
                    SubHeader(model = viewModel, state = uiState)
                    WalletBody(model = viewModel, state = uiState)
                }
            }
        },
    )
}

/**
 * The sheet is composed only while showBottomSheet is true; dismissing it calls
 * toggleBottomSheet(null), which is how the view model learns the sheet has closed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    model: WalletViewModel,
    state: WalletUiState,
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (state.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                model.toggleBottomSheet(null)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
            content = {
                val configuration = LocalConfiguration.current
                val screenHeight = configuration.screenHeightDp.dp
                val halfScreenHeight = screenHeight / 2

                val keyboard by keyboardAsState()

                Box(
                    modifier = Modifier.height(
                        screenHeight - 110.dp,
                    )
                ) {
                    // The snackbar host is placed inside the sheet's box, so its messages show
                    // above the sheet content instead of behind the modal.
                    BottomSheetWalletScreen(model, state)

                    // Uses the view model's shared host state; the text shown comes from
                    // state.status and state.message, not from the snackbar data.
                    SnackbarHost(
                        hostState = model.snackBarHostState,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        snackbar = { snackbarData ->
                            snackbarContent(snackbarData = snackbarData, state = state)
                        }
                    )
                }
            }
        )
    }
}


/**
 * The corner radius is a Float turned into dp, so only the two bottom corners are rounded by 20dp.
 */
@Composable
private fun TopBar(
    title: String,
    model: WalletViewModel,
    onBackClick: () -> Unit,
) {
    // Fully qualified reference to the theme's app bar gradient, used as the box background.
    val gradientBrushAppBar = co.welralio.app.ui.theme.gradientBrushAppBar
    val cornerRadius = 20f

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(
                brush = gradientBrushAppBar,
                shape = RoundedCornerShape(
                    bottomStart = cornerRadius.dp,
                    bottomEnd = cornerRadius.dp,
                    topEnd = 0.dp,
                    topStart = 0.dp
                )
            )
    ) {

        // SpaceBetween places the back icon at the start, the title in the middle and the filter
        // control at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back Icon
            Icon(
                imageVector = Icons.Default.ChevronLeft,
                contentDescription = "ArrowBack",
                modifier = Modifier
                    .size(28.dp)
                    .mirror()
                    .clickable { onBackClick() },
                tint = Color.White
            )

            // Title
            Text(
                text = title,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // Filter Icon
            Row(Modifier.clickable { model.toggleBottomSheet("filter") }, verticalAlignment = Alignment.CenterVertically) {
                // Both the icon and the label sit inside the clickable row, so a tap on either
                // opens the sheet in "filter" mode.
                Icon(
                    painter = painterResource(id = R.drawable.slider),
                    contentDescription = "Filter",
                    modifier = Modifier
                        .size(25.dp),
                    tint = Color.White
                )
                Text(text = stringResource(R.string.filter), color = Color.White)
            }

        }
    }
}

/**
 * The model parameter is not read here; the card only shows the balance from state.
 */
@Composable
private fun SubHeader(
    model: WalletViewModel,
    state: WalletUiState,
) {
    val cornerRadius = 20f
    // The order of modifiers matters: padding is applied before shadow and background, so the
    // white card is inset 20dp on each side, and the -35dp offset lifts it over the top bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .offset(y = (-35).dp)
            .padding(horizontal = cornerRadius.dp, vertical = 0.dp)
            .shadow(4.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(5.dp)
            )
    ) {
        // Header Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = cornerRadius.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Wallet,
                contentDescription = "Wallet",
                tint = Color.Gray
            )
            Spacer(modifier = Modifier.width(7.dp))

            // Title
            Text(
                text = stringResource(R.string.wallet_balance),
                color = Color.DarkGray,
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.width(7.dp))
            // Subtitle

            Text(
                text = stringResource(R.string.unit_formatter, state.balance),
                color = Color.Gray,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The content appears only after paging data exists: when neither flow is available, the column
 * stays empty.
 */
@Composable
private fun WalletBody(
    model: WalletViewModel,
    state: WalletUiState,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = (-30).dp)
            .padding(horizontal = 15.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The custom filtered flow is used only when the state flag is set and the view model
        // returns a flow; otherwise the default list is shown.
        if (state.enableCustomSearchFilterList && model.getCustomFilteredWallet() != null) {
            // Each branch collects its own flow, so switching between filtered and default gives
            // the list a separate set of paging items.
            val customFilteredUserData = model.getCustomFilteredWallet()!!.collectAsLazyPagingItems()
            listWalletRecord(model, state, customFilteredUserData)
        } else {

            // Default List
            if (state.lazyPagingWallet != null) {
                // state.lazyPagingWallet is checked for null just above, which allows the call
                // without a null assertion.
                val userData = state.lazyPagingWallet.collectAsLazyPagingItems()
                listWalletRecord(model, state, lazyPagingItems = userData)
            }
        }
    }
}

@Composable
private fun listWalletRecord(
    model: WalletViewModel,
    state: WalletUiState,
    lazyPagingItems: LazyPagingItems<WalletData>,
) {
    // Logs the item count on every recomposition of this list.
    Log.i("ASHKDASKHDASJ", lazyPagingItems.itemCount.toString())
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Adds the prepend and refresh status rows to the list scope first, so a loading or error
        // row shows above the records.
        loadStates(lazyPagingItems)?.let {
            it(this)
        }

        // Keys are positions, so an item's key is its index in the current snapshot rather than an
        // id taken from WalletData.
        items(
            count = lazyPagingItems.itemCount,
            key = { index -> index }
        ) { index ->
            val item = lazyPagingItems[index]
            // Null entries, which Paging gives for placeholders not yet loaded, render nothing;
            // every loaded item becomes a card.
            when (item) {
                else -> item?.let {
                    WalletRecordItem(
                        item = item,
                        index = index,
                    )
                }
            }
        }

        // The append state drives a row after the records: a spinner while the next page loads, or
        // a tappable error row if it fails.
        when (val appendState = lazyPagingItems.loadState.append) {
            is LoadState.Loading -> {
                Loading(this)
            }

            is LoadState.Error -> {
                Error(this, lazyPagingItems, appendState.error.message ?: "")
            }

            is LoadState.NotLoading -> {}
        }
    }
}



/**
 * Returns an extension lambda that is run later on the LazyColumn's scope; the refresh and prepend
 * states are read only when it runs.
 */
private fun loadStates(lazyPagingItems: LazyPagingItems<WalletData>): LazyListScope.() -> Unit =
    {
        when (val prependState = lazyPagingItems.loadState.prepend) {
            is LoadState.Loading -> {
                Loading(this)
            }

            is LoadState.Error -> {
                Error(this, lazyPagingItems, prependState.error.message ?: "")
            }

            is LoadState.NotLoading -> {}
        }

        when (val refresh = lazyPagingItems.loadState.refresh) {
            is LoadState.NotLoading -> {}

            is LoadState.Loading -> {
                Loading(this)
            }

            is LoadState.Error -> {
                Error(this, lazyPagingItems, refresh.error.message ?: "")
            }
        }
    }

/**
 * Adds a single list item that shows the shared loading content.
 */
private fun Loading(lazyListScope: LazyListScope) {
    lazyListScope.item {
        loadingContent()
    }
}

/**
 * Adds one full-width list item, and a tap anywhere on it calls retry on the paging items, which
 * retries the failed load.
 */
private fun Error(
    lazyListScope: LazyListScope,
    lazyPagingItems: LazyPagingItems<WalletData>,
    message: String,
) = lazyListScope.item {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { lazyPagingItems.retry() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null exception message arrives here as an empty string, so the row then shows empty
        // text and no refresh icon, yet it can still be tapped to retry.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier,
                text = message,
                color = Color.Gray,
                fontSize = 16.sp
            )

            if (message != "") {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = "contentDescription",
                    tint = appSecondaryLightColor
                )
            }
        }

    }
}

/**
 * Label for the first button, which is shown only to the roles allowed by the check in
 * WalletScreen.
 */
@Composable
private fun fabText1() = stringResource(R.string.increase)

/**
 * Icon for the first button, taken from a shared composable lambda.
 */
@Composable
private fun fabIcon2() = ComposableSingletons.WalletScreen.lambda_2()

@Composable
private fun fabText3() = stringResource(R.string.transfer)

@Composable
private fun fabIcon4() = ComposableSingletons.WalletScreen.lambda_4()

/** Charge the wallet. */
private fun fabAction1(viewModel: WalletViewModel) = viewModel.toggleBottomSheet("buy")

/** Transfer to a sub-user. */
private fun fabAction2(viewModel: WalletViewModel) = viewModel.toggleBottomSheet("transfer")

/**
 * Loading row content, drawn by a shared composable lambda that receives the item scope.
 */
@Composable
private fun LazyItemScope.loadingContent() = ComposableSingletons.WalletScreen.lambda_5(this)

/**
 * The snackbarData parameter is ignored; the message type and text come from the state.
 */
@Composable
private fun snackbarContent(snackbarData: SnackbarData, state: WalletUiState) {
    AppSnackBarTertiaryResponseMessageTypeThree(state.status, state.message) {}
}

/**
 * Note that the argument order is reversed: WalletCardComponent takes the index first and the item
 * second.
 */
@Composable
private fun WalletRecordItem(item: WalletData, index: Int) = WalletCardComponent(index, item)
