/*
 * Builds the lazy-list content of the device edit screen: a 25 dp top spacer, two items filled by
 * separate composable classes given the same uiState, a four-column grid of transportation icons
 * and a 10 dp bottom spacer. Each grid cell reads uiState when it composes to decide whether it is
 * highlighted, and a click passes the cell's name and uiState to a handler class.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.welralio.app.R
import co.welralio.app.data.local.AppListDevices
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.utils.extension.gridItems

import kotlin.collections.toList

internal class EditDeviceScreenEditDeviceScreenClosure1x1x1x1(private val uiState: State<DevicesOptionUiState>) :
    Function1<LazyListScope, Unit> {
    /**
     * Items appear in the order these calls run, so reordering the calls reorders the screen from
     * top to bottom.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            content = {
                Spacer(modifier = Modifier.height(25.dp))
            }
        )
        lazyListScope.item {
            EditDeviceScreenEditDeviceScreenClosure1x1x1x1x1(uiState)(this)
        }
        lazyListScope.item {
            EditDeviceScreenEditDeviceScreenClosure1x1x1x1x2(uiState)(this)
        }
        // Map.toList turns each entry into a name-to-icon Pair in the map's iteration order, and
        // the lambda parameter destructures that Pair.
        lazyListScope.gridItems(
            AppListDevices.deviceTransportationIcon.toList(),
            iconType = "fa",
            nColumns = 4,
            itemContent = { (deviceName, deviceIcon) ->
                val icon = AppListDevices.deviceTransportationIcon[deviceName]
                Box(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                ) {
                    // A cell is selected when its name equals the icon value held in uiState.
                    // Selected cells get a blue background with a white icon and label, and other
                    // cells get the reverse, so all three colour checks must stay in step.
                    Box(
                        modifier = Modifier
                            .clickable(onClick = remember(uiState, deviceName) {
                                // remember, keyed on uiState and deviceName, keeps the same click
                                // handler across recompositions and builds a new one only when
                                // either key changes.
                                EditDeviceScreenEditDeviceScreenClosure1x1x1x1x3x1x1x1(deviceName, uiState)
                            })
                            .clip(RoundedCornerShape(5.dp))
                            .background(if (deviceName == uiState.value.devicesTransactionTypeIcon.value) Color(0XFF339AF0) else Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // A name with no drawable in the map shows the car drawable instead.
                            Icon(
                                modifier = Modifier
                                    .size(50.dp)
                                    .padding(8.dp),
                                painter = painterResource(
                                    id = icon ?: R.drawable.car
                                ),
                                contentDescription = "",
                                tint = if (deviceName == uiState.value.devicesTransactionTypeIcon.value) Color.White else Color(
                                    0XFF339AF0
                                )
                            )
                            // The label comes from the context-localized type map and falls back
                            // to the raw name when that map has no entry.
                            Text(
                                text = AppListDevices.deviceTransportationType(LocalContext.current)[deviceName] ?: deviceName,
                                fontSize = 10.sp,
                                color = if (deviceName == uiState.value.devicesTransactionTypeIcon.value) Color.White else Color(0XFF339AF0)
                            )
                        }
                    }
                }
            }
        )
        lazyListScope.item(
            content = {
                Spacer(modifier = Modifier.height(10.dp))
            }
        )
    }

}
