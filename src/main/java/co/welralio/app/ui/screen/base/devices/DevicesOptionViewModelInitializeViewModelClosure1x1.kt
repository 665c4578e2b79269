package co.welralio.app.ui.screen.base.devices

import co.welralio.app.data.model.devices.DevicesData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Keeps the device the screen was opened for, once the stored user is read
internal class DevicesOptionViewModelInitializeViewModelClosure1x1(
    private val viewModel: DevicesOptionViewModel,
    private val deviceModel: DevicesData?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userData.join()
        viewModel._uiState.update { it.copy(deviceModel = deviceModel) }
    }
}
