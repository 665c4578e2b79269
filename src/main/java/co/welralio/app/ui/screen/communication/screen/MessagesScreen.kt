package co.welralio.app.ui.screen.communication.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.communication.message.MessagesData
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import co.welralio.app.ui.theme.appSecondaryLightColor
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessagesScreen(
    viewModel: CommunicationViewModel,
    uiState: CommunicationUiState
) {
    val coroutineScope = rememberCoroutineScope()
    val tabItems = listOf(
        stringResource(R.string.today),
        stringResource(R.string.this_week),
        stringResource(R.string.this_month),
        stringResource(R.string.all)
    )

    val pagerState = rememberPagerState( initialPage = 3){
        4
    }

    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            when(page){
                0->viewModel.setMessageRange("Today")
                1->viewModel.setMessageRange("This_Week")
                2->viewModel.setMessageRange("This_Month")
                3->viewModel.setMessageRange("all")
            }
        }
    }

    Column (
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        if (uiState.enableCustomSearchFilterList && viewModel.customFilteredMessages != null){
            //Custom search filter results
            listMessages(
                model = viewModel,
                items = viewModel.customFilteredMessages!!.collectAsLazyPagingItems(),
                uiState = uiState
            )
        }else{
            //Range Header
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color.White,
                indicator = { tabPositions ->
                    Box(
                        Modifier
                            .tabIndicatorOffset( tabPositions[pagerState.currentPage] )
                            .height(2.dp) // Adjust the height of the indicator as needed
                            .padding(horizontal = 40.dp)
                            .background(
                                color = Color(0xFF0B3B68), // Color of the indicator
                                shape = RoundedCornerShape(8.dp)   // Shape of the indicator
                            )
                    )
                },
                divider = {} // Empty divider
            ) {
                tabItems.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                if (pagerState.canScrollForward || pagerState.canScrollBackward){
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        },
                        text = {
                            Text(
                                modifier = Modifier.padding(bottom = 5.dp),
                                text = title,
                                fontWeight = FontWeight.Bold
                            )
                        },
                        selectedContentColor = Color(0xFF0B3B68),
                        unselectedContentColor = Color.Gray
                    )
                }
            }
            HorizontalPager(
                state = pagerState
            ) { page ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart,
                ) {
                    if (uiState.lazyPagingMessages != null){
                        when (pagerState.currentPage) { //TODO MAKE IT CORRECT WHEN ALL WORK ON MESSAGE
                            0 -> { //Today
                                listMessages(
                                    model = viewModel,
                                    items = uiState.lazyPagingMessages.collectAsLazyPagingItems(),
                                    uiState = uiState
                                )
                            }
                            1 -> { //This_Week
                                listMessages(
                                    model = viewModel,
                                    items = uiState.lazyPagingMessages.collectAsLazyPagingItems(),
                                    uiState = uiState
                                )
                            }
                            2 -> { //This_Month
                                listMessages(
                                    model = viewModel,
                                    items = uiState.lazyPagingMessages.collectAsLazyPagingItems(),
                                    uiState = uiState
                                )
                            }
                            3 -> { //All
                                listMessages(
                                    model = viewModel,
                                    items = uiState.lazyPagingMessages.collectAsLazyPagingItems(),
                                    uiState = uiState
                                )
                            }
                            else -> {
                                listMessages(
                                    model = viewModel,
                                    items = uiState.lazyPagingMessages.collectAsLazyPagingItems(),
                                    uiState = uiState
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun listMessages(model: CommunicationViewModel, items: LazyPagingItems<MessagesData>,uiState: CommunicationUiState) {
    Log.i("SPEEECIALASHKDASKHDASJ","listMessages")
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (val loading = items.loadState.prepend) {
            LoadState.Loading -> Loading(this)
            is LoadState.Error -> Error(this,model,uiState,items,error = loading.error.message?:"")
            is LoadState.NotLoading -> Unit
        }
        when (val loading = items.loadState.refresh) {
            LoadState.Loading -> {
                Loading(this)
            }
            is LoadState.Error -> {
                Error(this,model,uiState,items,error = loading.error.message?:"")
            }
            is LoadState.NotLoading -> {
            }
        }

        items(
            count = items.itemCount,
            key = { index -> index },
            itemContent = { index ->
                items[index]?.let { message ->
                    if (index == 0) {
                        uiState.totalMessage.value = message.totalMessages ?: 0
                        uiState.unreadMessage.value = message.unreadMessages ?: 0
                        uiState.readMessage.value = uiState.totalMessage.value - uiState.unreadMessage.value
                    }
                    SwipeCardView_ListMessages(model, uiState, message, index,
                        seenCallBack = {
                            items.peek(0)?.let { first -> first.unreadMessages = (first.unreadMessages ?: 0) - 1 }
                            uiState.unreadMessage.value -= 1
                            uiState.readMessage.value += 1
                        },
                        deleteCallBack = {
                            items.peek(0)?.let { first ->
                                first.totalMessages = (first.totalMessages ?: 0) - 1
                                if (message.readAt == null) first.unreadMessages = (first.unreadMessages ?: 0) - 1
                            }
                            uiState.totalMessage.value -= 1
                            if (message.readAt == null) uiState.unreadMessage.value -= 1 else uiState.readMessage.value -= 1
                        })
                }
            }
        )

        when (val loading = items.loadState.append) {
            LoadState.Loading -> Loading(this)
            is LoadState.Error -> Error(this,model,uiState,items,error = loading.error.message?:"")
            is LoadState.NotLoading -> Unit
        }
    }
}

private fun EmptyData(EmptyData: LazyListScope) {
    EmptyData.item {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "There is no information!",
                color = Color.Gray,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
    }
}
private fun Loading(loading: LazyListScope) {
    loading.item {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
private fun Error(Error: LazyListScope, viewModel: CommunicationViewModel, uiState: CommunicationUiState, lazyPagingItems: LazyPagingItems<MessagesData>, error :String) {
    uiState.totalMessage.value = 0
    uiState.unreadMessage.value = 0
    uiState.readMessage.value = 0

    Error.item {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                lazyPagingItems.refresh()
            },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = error,
                    color = Color.Gray,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                if (error != ""){
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "contentDescription",
                        tint = appSecondaryLightColor
                    )
                }
            }
        }
    }
}
