/*
 * Builds the monitor screen's bottom sheet. It has a header that opens and collapses the sheet,
 * and a body with three tabs (devices, group, barrier) that share one pager. The sheet position
 * lives in viewModel.bottomSheetScaffoldState. The scaffold collects viewModel.uiState itself and
 * passes that value down, so every child reads the same snapshot. User actions call view model
 * methods such as getDevices, clear and TabManagementMonitorDeviceStatus. The UI only shows their
 * effect through the uiState values it reads on the next recomposition.
 */
package co.welralio.app.ui.screen.base.monitor.component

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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppDropDownMenuDevicesGroup
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode
import co.welralio.app.ui.theme.appPrimaryLightColor
import kotlinx.coroutines.launch

/**
 * Draws the 60dp header strip with an arrow icon and title. A tap anywhere on the strip switches
 * the sheet between partially expanded and expanded, and the icon shows which way the next tap
 * will move it.
 */
@Composable
fun MonitorBottomSheetDragHandle(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState
) {
    // expand() and partialExpand() are suspend functions, so the click handler needs a coroutine
    // scope. This scope is tied to the composition, so any running sheet animation is cancelled if
    // the header leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable {
                coroutineScope.launch {
                    // Chooses the target from currentValue. PartiallyExpanded goes to expand,
                    // Expanded goes to partialExpand, and any other value (such as Hidden) also
                    // goes to partialExpand. So a tap always lands on one of the two visible
                    // states and never hides the sheet.
                    if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue
                        == SheetValue.PartiallyExpanded
                    )
                        viewModel.bottomSheetScaffoldState.bottomSheetState.expand()

                    else if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue
                        == SheetValue.Expanded
                    )
                        viewModel.bottomSheetScaffoldState.bottomSheetState.partialExpand()

                    else
                        viewModel.bottomSheetScaffoldState.bottomSheetState.partialExpand()
                }
            }
            .background(Color(0xFF25262B)),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Repeats the same three-way check as the click handler, so the arrow always
                // matches what a tap will do. ExpandLess appears when the sheet will open further,
                // and ExpandMore appears when it is fully expanded. currentValue is read during
                // composition, so the icon updates when the sheet state changes.
                Icon(
                    imageVector = if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue
                        == SheetValue.PartiallyExpanded
                    ) Icons.Rounded.ExpandLess
                    else if (viewModel.bottomSheetScaffoldState.bottomSheetState.currentValue
                        == SheetValue.Expanded) Icons.Rounded.ExpandMore else Icons.Rounded.ExpandLess ,
                    contentDescription = "",
                    modifier = Modifier.size(25.dp),
                    tint = Color.LightGray
                )
                // The negative y offset pulls the title 5dp up, tucking it under the arrow icon.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .offset(y = (-5).dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.device_management) ,
                        color = Color.LightGray,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )

                }
            }
        }
    }
}

/**
 * Root of the sheet body. It draws a full-size white box with a dark column inside and hands the
 * current UI state to BottomSheetContent.
 */
@Composable
fun MonitorBottomSheetScaffold(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState,
    changeScreen: (String) -> Unit
) {
    // collectAsState subscribes to the view model's state flow. state.value is read in this
    // composable, so each new emission recomposes it and passes the fresh state to every tab.
    val state = viewModel.uiState.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(Color(0xFF33363C))
                .fillMaxWidth()
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetContent(viewModel, state.value ,changeScreen)
        }
    }
}

/**
 * Links the tab row and the pager through one shared pagerState. Tapping a tab scrolls the pager,
 * and swiping the pager changes currentPage, which the tab row reads to move its selection and
 * indicator. The tabs and the pager always agree because they use the same state object.
 */
@Composable
private fun BottomSheetContent(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState,
    changeScreen: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current

        // The order here must match the page mapping in the pager below: 0 is devices, 1 is group
        // and 2 is barrier. Reordering only this list would put the wrong titles over the pages.
        val tabs = listOf(
            stringResource(R.string.devices_tab),
            stringResource(R.string.group_tab),
            stringResource(R.string.barrier_tab)
        )

        // Set PageCount Of Pager State In Remember Pager State
        val pagerState = rememberPagerState(
            initialPage = 0,
            pageCount = { 3 }
        )

        // Tab Row
        TabRow(
            // selected tab index
            selectedTabIndex = pagerState.currentPage,
            // tab row background color
            containerColor = Color.White,
            // Custom Tab Indicator
            indicator = { tabPositions ->
                Box(
                    modifier = with(TabRowDefaults) {
                        // Indexes tabPositions with the pager's current page. tabPositions has one
                        // entry per tab, so the tab list and pageCount must both stay at 3. If
                        // they differ, this lookup can go out of range.
                        Modifier
                            .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                            .height(2.dp)
                            .background(
                                color = appPrimaryLightColor,
                                shape = RoundedCornerShape(8.dp)
                            )
                    }
                )
            }
        ) {
            // Add a tab per title
            tabs.forEachIndexed { index, title ->
                Tab(
                    // checking whether the current tab index is
                    // equal to the pager state current page
                    selected = pagerState.currentPage == index,
                    // update pager state current page when tab
                    // title is clicked and animate scroll to
                    // passed page index
                    onClick = {
                        coroutineScope.launch {
                            // Runs as a coroutine because animateScrollToPage suspends until the
                            // scroll finishes. currentPage changes during the scroll, so the
                            // selected tab styling follows the animation.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    // tab text
                    text = {
                        Text(
                            text = title,
                            fontSize = 14.sp,
                            fontWeight = if (pagerState.currentPage == index) FontWeight.SemiBold else FontWeight.Normal,
                            color = if (pagerState.currentPage == index) Color.DarkGray else appPrimaryLightColor
                        )
                    },
                    selectedContentColor = Color.DarkGray,
                    unselectedContentColor = appPrimaryLightColor
                )
            }
        }

        HorizontalPager(
            state = pagerState
        ) { index ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // Maps each pager index to its page content. Any index other than 0, 1 or 2 falls
                // back to the devices page.
                when (index) {
                    0 -> DeviceBody(
                        uiState = uiState,
                        viewModel = viewModel,
                        changeScreen = changeScreen
                    )

                    1 -> GroupBody(viewModel = viewModel , uiState = uiState)
                    2 -> BarrierBody(viewModel = viewModel , uiState = uiState)
                    else -> DeviceBody(
                        uiState = uiState,
                        viewModel = viewModel,
                        changeScreen = changeScreen
                    )
                }
            }
        }
    }
}

/**
 * Devices tab: the device picker, then the status filter chips, then the expandable device list,
 * stacked top to bottom with 15dp gaps.
 */
@Composable
private fun DeviceBody(
    uiState: MonitorScreenUiState,
    viewModel: MonitorScreenViewMode,
    changeScreen: (String) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DeviceSelected(uiState, viewModel)

        Spacer(modifier = Modifier.height(15.dp))

        DeviceStatus(uiState, viewModel)

        Spacer(modifier = Modifier.height(15.dp))

        CategoryCollapsableList(viewModel, uiState, changeScreen)
    }
}

/**
 * Shows the device and group picker. uiState.defaultDevicesText is the label, and listGroupDevices
 * is the set of choices.
 */
@Composable
private fun DeviceSelected(
    uiState: MonitorScreenUiState,
    viewModel: MonitorScreenViewMode
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.device),
            color = Color.DarkGray,
            style = MaterialTheme.typography.titleSmall
        )
        // onItemSelected reloads devices with a null id, and onDeviceSelected reloads with the
        // chosen id. Both return early when there is exactly one group holding exactly one device,
        // so choosing in that case triggers no reload. Example: one group with one device returns
        // early; one group with two devices calls getDevices(id); two groups always call
        // getDevices.
        AppDropDownMenuDevicesGroup(
            selectedItem = uiState.defaultDevicesText,
            selectedGroups = uiState.listGroupDevices,
            backGroundColor = Color(0xFFEEEEEE),
            txtColor = Color.DarkGray,
            iconColor = Color.Gray,
            onItemSelected = {
                if (uiState.listGroupDevices.size == 1) {
                    // If the first group's devices list is null, the ?. chain gives null, and null
                    // == 1 is false. So a null list does not block the reload.
                    if (uiState.listGroupDevices.firstOrNull()?.devices?.size == 1)
                        return@AppDropDownMenuDevicesGroup
                }
                viewModel.getDevices(null)
            },
            onDeviceSelected = { txt, id ->
                if (uiState.listGroupDevices.size == 1) {
                    if (uiState.listGroupDevices.firstOrNull()?.devices?.size == 1)
                        return@AppDropDownMenuDevicesGroup
                }
                viewModel.getDevices(id)
            }
        )
    }
}

/**
 * Draws three filter chips (all, online, offline) with live device counts, followed by a refresh
 * button. The selected chip is whichever index equals uiState.tabIndexDrawableMonitorDeviceStatus,
 * and tapping a chip sends its index to TabManagementMonitorDeviceStatus.
 */
@Composable
private fun DeviceStatus(
    uiState: MonitorScreenUiState,
    viewModel: MonitorScreenViewMode
) {
    val tabs = listOf(
        stringResource(R.string.all),
        stringResource(R.string.online),
        stringResource(R.string.offline)
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.device_status),
            color = Color.DarkGray,
            style = MaterialTheme.typography.titleSmall
        )
        Row(
            modifier = Modifier
                .height(45.dp)
                .background(Color(0xFFEEEEEE))
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each chip gets weight(1f), so the three chips share the row's width equally after
            // the refresh button's fixed 30dp.
            tabs.forEachIndexed { index, title ->
                Box(
                    modifier = Modifier
                        .clickable { viewModel.TabManagementMonitorDeviceStatus(index) }
                        .weight(1f)
                        .height(25.dp)
                        .clip(shape = RoundedCornerShape(7.dp))
                        .background(
                            when (index) {
                                // Each chip has its own fill color when its index is the selected
                                // one and is transparent otherwise, so only the active chip is
                                // highlighted.
                                0 -> if (uiState.tabIndexDrawableMonitorDeviceStatus == index) Color(
                                    0xFF2C2E33
                                ) else Color.Transparent

                                1 -> if (uiState.tabIndexDrawableMonitorDeviceStatus == index) Color(
                                    0xFF51CF66
                                ) else Color.Transparent

                                2 -> if (uiState.tabIndexDrawableMonitorDeviceStatus == index) Color(
                                    0xFFADB5BD
                                ) else Color.Transparent

                                else -> if (uiState.tabIndexDrawableMonitorDeviceStatus == index) Color(
                                    0xFFADB5BD
                                ) else Color.Transparent
                            }
                        )
                    ,
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(18.dp)
                                .clip(shape = CircleShape)
                                .background(color = Color.White),
                            contentAlignment = Alignment.Center
                        ) {
                            // The counts come from listGroupDevicesFilterable. All groups' devices
                            // are flattened into one list, and a group with a null devices list
                            // counts as empty. Devices are then matched on the exact
                            // connection_status string.
                            if (index == 2){
                                val devices = uiState.listGroupDevicesFilterable?.flatMap { it.devices?: listOf() }
                                ?.filter { it.data?.connection_status == "offline" }
                                ?: listOf()
                                Text(text = devices.size.toString() , color = Color(0xFF84888D) , fontSize = 9.sp)
                            }
                            // A device whose data is null matches neither online nor offline, so
                            // it appears only in the all count. Example: devices with online,
                            // offline and null data give all 3, online 1 and offline 1.
                            if (index == 1){
                                val devices = uiState.listGroupDevicesFilterable?.flatMap { it.devices?: listOf() }
                                    ?.filter { it.data?.connection_status == "online" }
                                    ?: listOf()
                                Text(text = devices.size.toString() , color = Color(0xFF51CF66) , fontSize = 9.sp)
                            }
                            // The all count applies no status filter, so it counts every flattened
                            // device across all groups. If listGroupDevicesFilterable is null,
                            // every count falls back to 0 through the empty list.
                            if (index == 0) {
                                val devices = uiState.listGroupDevicesFilterable?.flatMap { it.devices?: listOf() }
                                    ?: listOf()
                                Text(text = devices.size.toString() , color = Color(0xFF2C2E33) , fontSize = 9.sp)
                            }
                        }
                        Spacer(modifier = Modifier.width(2.dp))
                        // The label turns white only on the selected chip, to contrast with that
                        // chip's filled background. Unselected labels stay gray on the transparent
                        // background.
                        Text(
                            text = title,
                            color = if (uiState.tabIndexDrawableMonitorDeviceStatus == index) Color.White else Color.Gray ,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(2.dp))
            // The refresh button calls clear() first and then getDevices(null). This order resets
            // the view model before a full reload that is not tied to any single device.
            Card(
                modifier = Modifier
                    .clickable {
                        viewModel.clear()
                        viewModel.getDevices(null)
                    }
                    .height(30.dp)
                    .width(30.dp)
                    .padding(vertical = 2.dp, horizontal = 2.dp)
                ,
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(0xFF1971C2)
                ),
                content = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ){
                        Icon(
                            imageVector = Icons.Rounded.Refresh,
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                }
            )
        }
    }
}

/**
 * Gives the expandable devices-by-group list the full width of the tab. The changeScreen callback
 * is passed through so items in the list can trigger navigation.
 */
@Composable
private fun CategoryCollapsableList(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState,
    changeScreen : (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
        ,
        contentAlignment = Alignment.TopStart
    ){
        ExpandableList_DevicesGroupInMonitorScreen(viewModel , uiState , Modifier, changeScreen = changeScreen)
    }
}

/**
 * Group tab: an input field for adding a device category, followed by the category list.
 */
@Composable
private fun GroupBody(viewModel: MonitorScreenViewMode, uiState: MonitorScreenUiState) {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 15.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField_InsertDevicesCategoryInMonitorScreen(viewModel , uiState)
        Spacer(modifier = Modifier.height(10.dp))
        ListCategory(viewModel = viewModel , uiState = uiState)
    }
}

/**
 * Builds one row per entry in listGroupDevicesFilterable. Each row gets only its index, and
 * listCategoryItem looks up the entry from uiState itself. A final 50dp spacer adds scrollable
 * space after the last row.
 */
@Composable
private fun ListCategory(viewModel: MonitorScreenViewMode, uiState: MonitorScreenUiState) {
    LazyColumn() {
        items(uiState.listGroupDevicesFilterable.size){
            listCategoryItem(viewModel , uiState , it)
        }
        item() {
            Spacer(Modifier.height(50.dp))
        }
    }
}

/**
 * Barrier tab: a lazy list with one barrierItem per entry in uiState.listBarrier, looked up by
 * index, followed by the same 50dp trailing spacer as the group tab.
 */
@Composable
private fun BarrierBody(
    viewModel: MonitorScreenViewMode,
    uiState: MonitorScreenUiState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 15.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        LazyColumn(){
            items(uiState.listBarrier.size){
                barrierItem(uiState, viewModel, it)
            }
            item(){
                Spacer(Modifier.height(50.dp))
            }
        }
    }
}
