/*
 * Fills the fence list from the current UI state. It shows one CardFence per geofence device, or a
 * single fixed item when there are none, and adds one more fixed item in both cases.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class FenceDeviceScreenFenceDeviceScreenClosure1x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        
        if (uiState.value.listGeoFenceDevice.isNotEmpty()) {
            lazyList.items(uiState.value.listGeoFenceDevice.size) { index ->
                CardFence(
                    uiState.value.listGeoFenceDevice[index],
                    uiState.value
                )
            }
            
            
        } else {
            lazyList.item(content = ComposableSingletonsFenceDeviceScreenKt.lambda_1)
        }
        // This item sits outside the if/else, so it is always the last item in the list.
        lazyList.item(content = ComposableSingletonsFenceDeviceScreenKt.lambda_2)
        
        
    }
}
