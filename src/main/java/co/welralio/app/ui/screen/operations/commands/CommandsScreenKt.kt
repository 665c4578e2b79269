/*
 * Shows a paged list of commands, titled with the orders string, under a gradient top bar, with a
 * filter bottom sheet and a snackbar. CommandsScreen collects the view model's uiState and passes
 * its current value down to every child. The filter row in the top bar and the sheet's dismiss
 * both call toggleBottomSheet, and state.showBottomSheet decides whether the sheet is composed at
 * all. CommandsBody picks the paging source, and listCommandsRecord builds one LazyColumn where
 * Loading and Error add rows for the prepend, refresh and append load states around the data rows.
 */
package co.welralio.app.ui.screen.operations.commands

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import co.welralio.app.data.model.commands.CommandsData
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror

@Composable
fun CommandsScreen(
    model: CommandsViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    // Reading state.value here makes the whole screen recompose on each new uiState, so the sheet,
    // top bar and body always see the same snapshot.
    val state = model.uiState.collectAsState()
    Scaffold(
        containerColor = Color.White
    ) { paddingValues ->
        BottomSheet(model, state.value)
        // The high zIndex keeps the top bar and list drawn above any sibling in the Scaffold
        // content.
        Box(modifier = Modifier
            .padding(paddingValues)
            .zIndex(100f)
        ) {
            Column(modifier = Modifier) {
                TopBar(stringResource(id = R.string.orders), model, onBackClick)
                CommandsBody(model, state.value)
            }
        }
    }
}

@Composable
private fun BottomSheet(model: CommandsViewModel, state: CommandsUiState) {
    // Skipping the partially expanded state means the sheet opens straight to full height.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists in composition only while this flag is true, so closing it goes through the
    // view model, not through sheetState.
    if (state.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                model.toggleBottomSheet(null)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
        ) {

            // The sheet's content is sized from the screen height; for example, an 800dp screen
            // gives 800 − 110 = 690dp.
            Box(
                modifier = Modifier
                    .height(LocalConfiguration.current.screenHeightDp.dp - 110.dp)

            ) {
                BottomSheetCommandsScreen(model, state)

                // The snackbar host sits inside the sheet, aligned to the bottom, so messages stay
                // visible while the modal covers the main screen.
                SnackbarHost(
                    model.snackBarHostState, modifier = Modifier
                        .align(Alignment.BottomCenter),
                    snackbar = { data ->

                        BottomSheetSnackbar(state, data)

                    }
                )
            }
        }
    }
}

@Composable
private fun TopBar(title: String, model: CommandsViewModel, onBackClick: () -> Unit) {
    //Top bar
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(
                brush = gradientBrushAppBar,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 15.dp,
                    bottomStart = 15.dp
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween puts the back icon at the start, the title in the middle and the filter row
        // at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                imageVector = (Icons.Default.ChevronLeft),
                "ArrowBack", modifier = Modifier
                    .size(28.dp)
                    .mirror()
                    .clickable { onBackClick() },
                tint = Color.White
            )

            Text(
                text = title,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // The whole icon-and-label row is one click target for opening the filter sheet.
            Row(Modifier.clickable { model.toggleBottomSheet("") }, verticalAlignment = Alignment.CenterVertically) {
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

@Composable
private fun CommandsBody(model: CommandsViewModel, state: CommandsUiState) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The custom list is used only when the flag is set and the view model returns a flow; the
        // second call with !! relies on it still returning non-null.
        if (state.enableCustomSearchFilterList && model.getCustomFilteredCommands() != null) {
            val lazyPagingItems = model.getCustomFilteredCommands()!!.collectAsLazyPagingItems()
            listCommandsRecord(model, state, lazyPagingItems)
        } else {
            // When there is no custom list and lazyPagingCommand is null, the column stays empty.
            state.lazyPagingCommand?.let { commands ->

                val lazyPagingItems = commands.collectAsLazyPagingItems()

                listCommandsRecord(model, state, lazyPagingItems)
            }
        }

    }
}

@Composable
private fun listCommandsRecord(
    model: CommandsViewModel,
    state: CommandsUiState,
    items: LazyPagingItems<CommandsData>
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The prepend state adds its loading or error row above the data rows.
        when (val prepend = items.loadState.prepend) {
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> {
                Loading(this)
            }

            is LoadState.Error -> {
                Error(this, model, state, items, prepend.error.message ?: "")
            }
        }

        // The refresh state also adds its row above the data, so a full reload shows its spinner
        // or error at the top.
        when (val refresh = items.loadState.refresh) {
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> {
                Loading(this)
            }

            is LoadState.Error -> {
                Error(this, model, state, items, refresh.error.message ?: "")
            }
        }

        // Each row is keyed by its position, and CommandRecordItem draws nothing for a position
        // whose item is still null.
        items(items.itemCount, key = { index -> index }) { index ->
            items.CommandRecordItem(index)
        }

        // The append state adds its row after the last data row, where the next page loads.
        when (val append = items.loadState.append) {
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> {
                Loading(this)
            }

            is LoadState.Error -> {
                Error(this, model, state, items, append.error.message ?: "")
            }
        }

    }
}

/**
 * Loading is a plain function, not a composable, because it only adds a row to the LazyListScope
 * it is given.
 */
private fun Loading(lazyListScope: LazyListScope) {
    lazyListScope.item {
        LoadingIndicator()
    }
}

private fun Error(
    lazyListScope: LazyListScope,
    viewModel: CommandsViewModel,
    uiState: CommandsUiState,
    lazyPagingItems: LazyPagingItems<CommandsData>,
    message: String
) {
    // The whole row is clickable and calls retry on the paging items, whatever the message is.
    lazyListScope.item {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { lazyPagingItems.retry() },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = message, color = Color.Gray, fontSize = 16.sp)
                // A missing error message becomes "" at the call site, so the refresh icon is
                // hidden, but tapping the row still retries.
                if (message != "")
                    Icon(
                        imageVector = (Icons.Default.Refresh), contentDescription =
                        "contentDescription", tint = appSecondaryLightColor
                    )
            }
        }
    }
}

@Composable
private fun BottomSheetSnackbar(state: CommandsUiState, data: SnackbarData) {
    // The snackbar shows the status and message from the current uiState with an empty click
    // handler, not the text carried by the snackbar data.
    AppSnackBarTertiaryResponseMessageTypeThree(state.status, state.message) {}
}

@Composable
private fun LazyItemScope.LoadingIndicator() = ComposableSingletons.CommandsScreenKt.lambda1(this)

@Composable
private fun LazyPagingItems<CommandsData>.CommandRecordItem(index: Int) {
    // Indexing the paging items can trigger loading of further pages, and a null placeholder at
    // that position draws no card.
    this[index]?.let { CommandsCardComponent(index, it) }
}
