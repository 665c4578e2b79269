package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.devices.DevicesData
import kotlinx.coroutines.CoroutineScope

internal class DevicesOptionViewModelInitializeViewModelClosure1x2(
    private val viewModel: DevicesOptionViewModel,
    private val deviceModel: DevicesData,
    private val type: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.primaryRequestAndInitialize(deviceModel, type)
    }
}
