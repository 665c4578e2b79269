package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FenceDeviceScreenFenceDeviceScreenClosure1x1x1x1(
    private val uiState: State<DevicesOptionUiState>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyList: LazyListScope) {
        
        if (uiState.value.listGeoFenceDevice.isNotEmpty()) {
            lazyList.items(uiState.value.listGeoFenceDevice.size) { index ->
                CardFence(
                    uiState.value.listGeoFenceDevice[index],
                    uiState.value
                )
            }
            
            
        } else {
            lazyList.item(content = ComposableSingletons.FenceDeviceScreenKt.lambda_1)
        }
        lazyList.item(content = ComposableSingletons.FenceDeviceScreenKt.lambda_2)
        
        
    }
}
